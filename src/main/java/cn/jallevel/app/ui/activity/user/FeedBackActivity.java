/*
 * Collects feedback text and posts it, with the device username, to the feedback endpoint. Empty
 * text is refused with a toast. A 200 reply thanks the user and closes the screen, any other code
 * shows the server's msg, and a network failure shows net_error. A reply that cannot be parsed is
 * only logged, so the screen stays open with no message.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.DeviceHelper;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

/**
 * 意见反馈：填写内容后提交（/Api/Index/feedback）
 */
public class FeedBackActivity extends Activity implements View.OnClickListener {

	/** 反馈内容 */
	EditText etContent;

	/**
	 * Set to this in onCreate; the anonymous callback uses it for its toasts.
	 */
	Context context;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feedback_back:// 返回
			finish();
			break;
		case R.id.feedback_submit:// 提交
			String content = etContent.getText().toString();
			if (AppUtils.isEmpty(content)) {
				AppUtils.showToast(context, "请填写反馈内容");
				return;
			}
			RequestParams params = AppUtils.createParams();
			// The username comes from DeviceHelper, not from a logged-in user object.
			params.put("username", DeviceHelper.getUsername(context));
			params.put("content", content);
			AppUtils.post(AppConfig.baseUrl + "/Api/Index/feedback", params, new HttpCallback() {

				@Override
				public final void onFailure(Throwable t) {
					AppUtils.showToast(context, R.string.net_error);
				}

				@Override
				public final void onSuccess(String t) {
					try {
						JSONObject jsonObject = new JSONObject(t);
						if (jsonObject.getInt("code") == 200) {
							AppUtils.showToast(context, "感谢您的反馈");
							finish();
						} else {
							AppUtils.showToast(context, jsonObject.getString("msg"));
						}
					} catch (Exception e) {
						AppUtils.logError("提交反馈失败", e);
					}
				}
			});
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		context = this;
		etContent = (EditText) findViewById(R.id.feedback_content);
		findViewById(R.id.feedback_back).setOnClickListener(this);
		findViewById(R.id.feedback_submit).setOnClickListener(this);
	}
}
