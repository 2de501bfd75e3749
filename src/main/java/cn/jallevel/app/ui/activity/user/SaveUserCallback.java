/*
 * Base callback for requests that return the user profile under data. onStart shows a
 * LoadingDialog and onFinish dismisses it, so the dialog covers the whole request. On code 200
 * with data, it updates AppConfig.currentUser from the JSON, saves it through UserStore, sets it
 * back as current, and only then calls onSaved. Other codes show msg, failures show net_error, and
 * parse errors are only logged.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.ui.dialog.LoadingDialog;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

/**
 * 返回用户资料（data）的请求：请求中显示加载框；成功后保存用户资料再调用onSaved，否则提示返回的msg
 */
abstract class SaveUserCallback extends HttpCallback {
	private final Activity activity;
	private LoadingDialog loadingDialog;

	SaveUserCallback(Activity activity) {
		this.activity = activity;
	}

	/** 用户资料已保存 */
	abstract void onSaved();

	@Override
	public void onStart() {
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();
	}

	@Override
	public void onSuccess(String response) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getInt("code") == 200 && !json.isNull("data")) {
				User user = AppConfig.currentUser;
				user.setUserInfoJson(json.getJSONObject("data"));
				new UserStore(activity, new User()).save(user);
				AppConfig.setCurrentUser(activity, user);
				onSaved();
			} else {
				AppUtils.showToast(activity, json.getString("msg"));
			}
		} catch (Exception e) {
			AppUtils.logError("", e);
		}
	}

	@Override
	public void onFailure(Throwable t) {
		AppUtils.showToast(activity, R.string.net_error);
	}

	@Override
	public void onFinish() {
		loadingDialog.dismiss();
	}
}
