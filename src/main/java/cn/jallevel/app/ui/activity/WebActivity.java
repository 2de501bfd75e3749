/*
 * Shows one web page in a WebView, taking the URL and an optional header title from the launching
 * Intent. If no title was passed, the page's own title replaces the header text whenever the
 * WebView reports it.
 */
package cn.jallevel.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.util2.StatusBarHelper;

/**
 * 网页显示（如用户注册协议）：EXTRA_URL 为地址，EXTRA_TITLE 为标题，标题为空时用网页自己的标题
 */
public class WebActivity extends Activity {

	public static final String EXTRA_TITLE = "EXTRA_TITLE";
	public static final String EXTRA_URL = "EXTRA_URL";

	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);

		titleView = (TextView) findViewById(R.id.head_tv_title);
		final String title = getIntent().getStringExtra(EXTRA_TITLE);
		titleView.setText(title);
		findViewById(R.id.head_iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		WebView webView = (WebView) findViewById(R.id.web_view);
		// Setting a plain WebViewClient keeps link navigation inside this WebView instead of
		// handing it to an external browser.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String pageTitle) {
				// title is captured as final so this callback sees the Intent value. A null or
				// empty extra lets every page-title report overwrite the header.
				if (AppUtils.isEmpty(title)) {
					titleView.setText(pageTitle);
				}
			}
		});
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
