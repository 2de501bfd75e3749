/*
 * Dialog listener tied to an ExchangeCallback. Its left button clears the stored user through
 * UserStore, sets the current user to null and starts LoginActivity from the callback's activity;
 * the right button does nothing.
 */
package cn.jallevel.app.ui.activity;

import android.content.Intent;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

class ReLoginListener implements ComfirmListener {
    private ExchangeCallback callback;

    ReLoginListener(ExchangeCallback u) {
        callback = u;
    }

    @Override
    public final void onLeftClick() {
        new UserStore(callback.activity.activityContext, new User()).clear();
        AppConfig.setCurrentUser(callback.activity.activityContext, null);

        Intent intent = new Intent(callback.activity, LoginActivity.class);
        callback.activity.startActivity(intent);
    }

    @Override
    public final void onRightClick() {
    }
}
