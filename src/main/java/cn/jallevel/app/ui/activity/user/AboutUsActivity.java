/*
 * Shows the about screen: the version label gets the app's version name after a fixed prefix, and
 * clicking the back view closes the screen.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

/**
 * 关于我们：应用名称、版本和简介
 */
public class AboutUsActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// Only the back view is registered with this listener; any other id does nothing.
		if (v.getId() == R.id.about_us_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		findViewById(R.id.about_us_back).setOnClickListener(this);
		((TextView) findViewById(R.id.about_us_version)).setText("版本 " + AppUtils.getVersionName(this));
	}
}
