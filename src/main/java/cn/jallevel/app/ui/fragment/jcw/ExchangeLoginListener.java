/*
 * Handles the single confirm button of the relogin dialog raised by ExchangeCallback: it clears
 * the stored user, sets the current user to null and opens LoginActivity from the fragment's
 * activity. onRightClick is left empty.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.content.Intent;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

class ExchangeLoginListener implements ComfirmListener {
	private DhzxFragment.ExchangeCallback handler;

	ExchangeLoginListener(DhzxFragment.ExchangeCallback handler) {
		this.handler = handler;
	}

	@Override
	public final void onLeftClick() {
		new UserStore(handler.fragment.activity, new User()).clear();
		AppConfig.setCurrentUser(handler.fragment.activity, null);
		
		Intent intent = new Intent(handler.fragment.activity, LoginActivity.class);
		handler.fragment.activity.startActivity(intent);
	}

	@Override
	public final void onRightClick() {
	}
}
