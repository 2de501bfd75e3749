package cn.jallevel.app.ui.activity;

import android.content.Intent;
import android.net.Uri;

import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

/**
 * 更新提示框：右键打开新版本的下载地址
 */
class MainActivityClosure implements ComfirmListener {
    private final MainActivity activity;
    private final String appUrl;

    MainActivityClosure(MainActivity activity, String appUrl) {
        this.activity = activity;
        this.appUrl = appUrl;
    }

    @Override
    public final void onLeftClick() {
    }

    @Override
    public final void onRightClick() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
    }
}
