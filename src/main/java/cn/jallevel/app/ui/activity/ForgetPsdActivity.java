/*
 * Runs the first half of password recovery. One click handler checks the phone number, then either
 * asks the server to text a reset code or sends the phone number and the typed code to be checked.
 * When the check returns 200, the returned resetToken is handed to NewPsdActivity and this screen
 * closes; every other outcome shows a toast and leaves the screen open. Both requests are built
 * from the same params object, so the code request carries only the phone number and the check
 * adds smsCode.
 */
package cn.jallevel.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.util2.StatusBarHelper;

import org.json.JSONObject;

/**
 * 找回密码：手机号收到验证码，验证后得到 resetToken，交给 NewPsdActivity 设置新密码
 */
public class ForgetPsdActivity extends Activity implements View.OnClickListener {

	private EditText mobileEdit;
	private EditText vercodeEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_psd);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);

		((TextView) findViewById(R.id.head_tv_title)).setText(R.string.forget_psd_title);
		mobileEdit = (EditText) findViewById(R.id.forget_mobile);
		vercodeEdit = (EditText) findViewById(R.id.forget_vercode);
		// All three buttons share onClick, which tells them apart by view id.
		findViewById(R.id.head_iv_back).setOnClickListener(this);
		findViewById(R.id.forget_vercode_btn).setOnClickListener(this);
		findViewById(R.id.forget_next_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.head_iv_back) {
			finish();
			return;
		}
		// The phone check runs before either request, so neither the code button nor the next
		// button posts with a number that isMobile rejects.
		String mobile = mobileEdit.getText().toString();
		if (!AppUtils.isMobile(mobile)) {
			AppUtils.showToast(this, R.string.mobile_error);
			return;
		}
		RequestParams params = AppUtils.createParams();
		params.put("mobile", mobile);
		if (v.getId() == R.id.forget_vercode_btn) {
			AppUtils.post(AppConfig.baseUrl + "/Api/UserLogin/sendResetCode", params, new HttpCallback() {
				@Override
				public void onSuccess(String content) {
					try {
						JSONObject json = new JSONObject(content);
						// Any code other than 200 shows the server's msg text. A reply that is not
						// JSON or lacks these fields lands in the catch and shows the generic
						// send-failed toast.
						if (json.getInt("code") == 200) {
							AppUtils.showToast(ForgetPsdActivity.this, R.string.send_vercode_success);
						} else {
							AppUtils.showToast(ForgetPsdActivity.this, json.getString("msg"));
						}
					} catch (Exception e) {
						AppUtils.showToast(ForgetPsdActivity.this, R.string.send_vercode_error);
					}
				}

				@Override
				public void onFailure(Throwable t) {
					AppUtils.showToast(ForgetPsdActivity.this, R.string.send_vercode_error);
				}
			});
			return;
		}
		String vercode = vercodeEdit.getText().toString();
		// A code of 0 to 3 characters is rejected locally: "123" fails and "1234" is posted. There
		// is no upper limit or digit check here.
		if (AppUtils.isEmpty(vercode) || vercode.length() < 4) {
			AppUtils.showToast(this, R.string.register_vercode_error);
			return;
		}
		params.put("smsCode", vercode);
		AppUtils.post(AppConfig.baseUrl + "/Api/UserLogin/checkResetCode", params, new HttpCallback() {
			@Override
			public void onSuccess(String content) {
				try {
					JSONObject json = new JSONObject(content);
					// The token is read only when code is 200 and data is present. finish()
					// follows startActivity, so Back from the new-password screen skips this one.
					if (json.getInt("code") == 200 && !json.isNull("data")) {
						Intent intent = new Intent(ForgetPsdActivity.this, NewPsdActivity.class);
						intent.putExtra("resetToken", json.getJSONObject("data").getString("resetToken"));
						startActivity(intent);
						finish();
					} else {
						AppUtils.showToast(ForgetPsdActivity.this, json.getString("msg"));
					}
				} catch (Exception e) {
					AppUtils.showToast(ForgetPsdActivity.this, R.string.change_psd_failure);
				}
			}

			@Override
			public void onFailure(Throwable t) {
				AppUtils.showToast(ForgetPsdActivity.this, R.string.change_psd_failure);
			}
		});
	}
}
