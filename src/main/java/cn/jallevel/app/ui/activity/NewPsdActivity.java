/*
 * Lets the user enter and confirm a new password, then submits it to the server's reset endpoint.
 * onCreate binds the views and sets the title, and the eye icons switch each field between hidden
 * and visible text. ResetPsd checks both entries and posts the password with an optional reset
 * token from the launching intent. ResetPasswordCallback then reports the outcome, returning
 * RESULT_OK and closing the screen on success. onResume and onPause bracket the page and session
 * for Umeng analytics.
 */
package cn.jallevel.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.util2.StatusBarHelper;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 密码重置页面
 */
public class NewPsdActivity extends Activity {

	@Bind(R.id.head_tv_title) TextView mTitle;

	@Bind(R.id.et_find_newpsd) EditText mNewPsd;

	@Bind(R.id.et_find_psdconfirm) EditText mConfirmNewPsd;

	@Bind(R.id.iv_find_password_eye2) ImageView neye;

	@Bind(R.id.iv_find_password_eye3) ImageView ceye;

	/**
	 * Assigned at the end of onCreate; ResetPsd and the callback use it for toasts, so it is null
	 * until onCreate has run.
	 */
	Context ctx;
	private String pageName = "";
	/**
	 * The toggles compare against this exact value, so a field whose input type carries any extra
	 * flag counts as visible, and the first tap hides it.
	 */
	private int passwordInputType = InputType.TYPE_CLASS_TEXT
			| InputType.TYPE_TEXT_VARIATION_PASSWORD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_psd);
		ButterKnife.bind(this);
		// 设置沉浸式状态栏
		StatusBarHelper mStatusBarHelper = new StatusBarHelper(this);
		mStatusBarHelper.setStatusBarVisible(true);
		mStatusBarHelper.setStatusBarResource(R.color.statebar_bg);
		mTitle.setText(R.string.changepsd_title);
		ctx = this;
	}

	/**
	 * 回退上一页
	 */
	@OnClick(R.id.head_iv_back)
	public final void onClickBack() {
		finish();
	}

	/**
	 * 切换密码显示
	 */
	@OnClick(R.id.iv_find_password_eye2)
	public final void onClickOldEye() {
		// Hidden switches to the visible-password variation, and any other type switches back to
		// hidden. Focus is requested afterwards so typing continues in this field.
		if (mNewPsd.getInputType() == passwordInputType) {
			neye.setImageResource(R.drawable.ic_passwor_openeye);
			mNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			neye.setImageResource(R.drawable.ic_passwor_closedeye);
			mNewPsd.setInputType(passwordInputType);
		}
		mNewPsd.requestFocus();
	}

	@OnClick(R.id.iv_find_password_eye3)
	public final void onClickNewEye() {
		// Same toggle, applied to the confirm field with its own icon, ceye.
		if (mConfirmNewPsd.getInputType() == passwordInputType) {
			ceye.setImageResource(R.drawable.ic_passwor_openeye);
			mConfirmNewPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			ceye.setImageResource(R.drawable.ic_passwor_closedeye);
			mConfirmNewPsd.setInputType(passwordInputType);
		}
		mConfirmNewPsd.requestFocus();
	}

	/**
	 * 密码重置提交
	 */
	@OnClick(R.id.new_psd_change_btn)
	public final void ResetPsd() {
		String psd = mNewPsd.getText().toString();
		String confpsd = mConfirmNewPsd.getText().toString();
		// Both entries must pass isValidPassword before they are compared, so a badly formed pair
		// reports the format error rather than a mismatch.
		if (!AppUtils.isValidPassword(psd) || !AppUtils.isValidPassword(confpsd)) {
			AppUtils.showToast(ctx, R.string.password_error);
			return;
		}
		if (!psd.equals(confpsd)) {
			AppUtils.showToast(ctx, R.string.change_psd_noequal);
		} else {
			RequestParams params = AppUtils.createParams();
			// The token comes from the intent that opened this screen; when it is absent or empty
			// the request carries only newPassword.
			String resetToken = getIntent().getStringExtra("resetToken");
			if(!AppUtils.isEmpty(resetToken)){
				params.put("resetToken", resetToken);
			}
			params.put("newPassword", psd);
			String url = AppConfig.baseUrl + "/Api/UserLogin/resetPassword";
			AppUtils.post(url, params, new ResetPasswordCallback(this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	/**
	 * Static, with the activity passed in explicitly; every toast goes through activity.ctx.
	 */
	static class ResetPasswordCallback extends HttpCallback {
		private NewPsdActivity activity;

		ResetPasswordCallback(NewPsdActivity act) {
			this.activity = act;
		}

		@Override public final void onFailure(Throwable t) {
			AppUtils.logError("", t);
			AppUtils.showToast(activity.ctx, R.string.change_psd_failure);
		}

		/**
		 * Success needs code 200 and a non-null data member. For example, {"code":200,"data":null}
		 * takes the else branch and shows the server's msg. A body that is not JSON, or that lacks
		 * code or msg, throws and ends in the generic failure toast below.
		 */
		@Override public final void onSuccess(String msg) {
			try {
				JSONObject json = new JSONObject(msg);
				int code = json.getInt("code");
				if (code == 200 && !json.isNull("data")) {
					AppUtils.showToast(activity.ctx, R.string.change_psd_sucess);
					activity.setResult(NewPsdActivity.RESULT_OK);
					activity.finish();
				} else {
					AppUtils.showToast(activity.ctx,
									json.getString("msg"));
				}
			} catch (Exception e) {
				AppUtils.logError("", e);
				AppUtils.showToast(activity.ctx, R.string.change_psd_failure);
			}
		}
	}
}
