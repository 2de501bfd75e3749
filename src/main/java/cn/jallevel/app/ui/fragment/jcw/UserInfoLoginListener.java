/*
 * Confirm button of the relogin dialog from UserInfoCallback: clears the stored user, sets the
 * current user to null and starts LoginActivity through the fragment itself, using the fragment's
 * context instead of its activity. onRightClick does nothing.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.content.Intent;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

class UserInfoLoginListener implements ComfirmListener {
	private UserInfoCallback handler;

	UserInfoLoginListener(UserInfoCallback handler) {
		this.handler = handler;
	}

	@Override
	public final void onLeftClick() {
		new UserStore(handler.fragment.context, new User()).clear();
		AppConfig.setCurrentUser(handler.fragment.context, null);
		
		Intent intent = new Intent(handler.fragment.context, LoginActivity.class);
		handler.fragment.startActivity(intent);
	}

	@Override
	public final void onRightClick() {
		
	}
}
