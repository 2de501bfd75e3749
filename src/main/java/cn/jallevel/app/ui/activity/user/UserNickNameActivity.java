/*
 * Lets the signed-in user edit their nickname. onCreate hides the back arrow and split line and
 * shows a save label, and the overridden onBackPressed makes system back do nothing. Saving trims
 * the input, rejects an empty value with a toast and posts nick_name to the edit endpoint.
 * NickNameCallback shows a loading dialog while the request runs. On a 200 reply with data, it
 * updates AppConfig.currentUser, stores it, returns RESULT_OK and finishes.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.dialog.LoadingDialog;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 编辑用户昵称
 */
public class UserNickNameActivity extends Activity {

	/**
	 * Set in onCreate; the callback reads it to persist the updated user, so it must exist before
	 * any save.
	 */
	UserStore userInfoStore;
	private String pageName = "用户昵称";
	
	@Bind(R.id.head_tv_title)
	TextView titleView;
	
	@Bind(R.id.head_iv_back)
	View backView;
	
	@Bind(R.id.head_split_line)
	View splitLine;
	
	@Bind(R.id.et_user_nicname)
	EditText nickEdit;
	
	@Bind(R.id.head_tv_content)
	TextView saveView;
	
	@OnClick(R.id.clear_iv)
	public final void onClearClick(){
		nickEdit.setText("");
	}
	
	@OnClick(R.id.head_tv_content)
	public final void onSaveClick(){
		// Trimmed first, so input of only spaces counts as empty; for example "  abc " is sent as
		// "abc".
		final String nick = nickEdit.getText().toString().trim();
		if(AppUtils.isEmpty(nick)){
			AppUtils.showToast(this, "昵称不能为空");
		}else{
			RequestParams params  = AppUtils.createParams();
			params.put("nick_name", nick);
			AppUtils.post(AppConfig.baseUrl+"/Api/User/editNickName", params, new NickNameCallback(this));
		}
	}
	
	@Override
	public void onBackPressed() {
		return ;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_nicname);
		ButterKnife.bind(this);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);
		userInfoStore = new UserStore(this, new User());
		titleView.setText(R.string.user_nicname_title);
		saveView.setText("保存");
		saveView.setVisibility(View.VISIBLE);
		// Together with the empty onBackPressed, hiding this leaves save as the only on-screen way
		// out.
		backView.setVisibility(View.GONE);
		splitLine.setVisibility(View.GONE);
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
	 * Handles the response of the nickname update request.
	 */
	static class NickNameCallback extends HttpCallback {
		/**
		 * Created in onStart and dismissed in onFinish, so onStart has to run first.
		 */
		private LoadingDialog loadingDialog;
		private UserNickNameActivity activity;

		NickNameCallback(UserNickNameActivity activity) {
			this.activity = activity;
		}

		public final void onFailure(Throwable error) {
			AppUtils.showToast(this.activity, AppUtils.getString(this.activity, R.string.login_failure));
		}

		public final void onFinish() {
			this.loadingDialog.dismiss();
		}

		public final void onStart() {
			this.loadingDialog = new LoadingDialog(this.activity, "提交中");
			this.loadingDialog.show();
		}

		public final void onSuccess(String response) {
			try {
				JSONObject json = new JSONObject(response);
				int code = json.getInt("code");
				// Success needs both code 200 and a non-null data object; a 200 with null data
				// falls through to the relogin check and then to the msg toast.
				if (code == 200 && !json.isNull("data")) {
					JSONObject data = json.getJSONObject("data");
					AppConfig.currentUser.setNickName(data.getString("nick_name"));
					this.activity.userInfoStore.save(AppConfig.currentUser);
					this.activity.setResult(UserNickNameActivity.RESULT_OK);
					this.activity.finish();
				} else if (AppConfig.reloginCodes.contains(code)) {
					// The session is no longer valid: clear the logged-in user and ask for login again
					AppConfig.setCurrentUser(this.activity, null);
					Intent intent = new Intent(this.activity, LoginActivity.class);
					this.activity.startActivity(intent);
				} else {
					// Any other code shows the server's msg text; a missing msg throws and lands
					// in the catch.
					AppUtils.showToast(this.activity, json.getString("msg"));
				}
			} catch (Exception e) {
				AppUtils.showToast(this.activity, AppUtils.getString(this.activity, R.string.login_failure));
			}
		}
	}
}
