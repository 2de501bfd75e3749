package cn.jallevel.app.ui.adapter;

import android.content.Intent;

import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

class TodayGuessAdapter$FollowGambleHolder$2$1 implements ComfirmListener {
    private TodayGuessAdapter$FollowGambleHolder$2 outer;

    TodayGuessAdapter$FollowGambleHolder$2$1(TodayGuessAdapter$FollowGambleHolder$2 outer) {
        this.outer = outer;
    }

    @Override
    public final void onLeftClick() {
        new UserStore(outer.holder.adapter.activity, new User()).clear();
        AppConfig.setCurrentUser(outer.holder.adapter.activity, null);
        Intent intent = new Intent(outer.holder.adapter.activity,
                LoginActivity.class);
        outer.holder.adapter.activity.startActivity(intent);
    }

    @Override
    public final void onRightClick() {
    }
}
