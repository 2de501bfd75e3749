package cn.jallevel.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.dialog.LoadingDialog;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

/**
 * Handles the response of the nickname update request.
 */
class UserNickNameActivity$1 extends HttpCallback {
  private LoadingDialog loadingDialog;
  private UserNickNameActivity activity;

  UserNickNameActivity$1(UserNickNameActivity activity) {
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
      if (code == 200 && !json.isNull("data")) {
        JSONObject data = json.getJSONObject("data");
        AppConfig.currentUser.setNickName(data.getString("nick_name"));
        this.activity.userInfoStore.save(AppConfig.currentUser);
        this.activity.setResult(UserNickNameActivity.RESULT_OK);
        this.activity.finish();
      } else if (AppConfig.reloginCodes.contains(code)) {
        // The session is no longer valid: clear the logged-in user and ask for login again
        AppConfig.setCurrentUser((Context) this.activity, (User) null);
        Intent intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
      } else {
        AppUtils.showToast(this.activity, json.getString("msg"));
      }
    } catch (Exception e) {
      AppUtils.showToast(this.activity, AppUtils.getString(this.activity, R.string.login_failure));
    }
  }
}
