package cn.jallevel.app.ui.activity;

import android.content.Intent;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.manager.UserManager;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

class LoginRedirectListener implements ComfirmListener {
    private UserInfoCallback callback;

    LoginRedirectListener(UserInfoCallback u) {
        callback = u;
    }

    @Override
    public final void onLeftClick() {
        new UserManager(callback.activity.activityContext, new User()).logout();
        AppConfig.saveUser(callback.activity.activityContext, null);

        Intent intent = new Intent(callback.activity.activityContext, LoginActivity.class);
        callback.activity.startActivity(intent);
    }

    @Override
    public final void onRightClick() {
    }
}
