/*
 * Receives badge broadcasts for one NavigationItem. The int extra PARAM_TIPS, or 0 if absent,
 * becomes its badgeCount, and invalidate() makes onDraw repaint it; the item registers this
 * receiver only while attached with showBadge set.
 */
package cn.jallevel.app.ui.comp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 角标数量广播接收器
 */
class FocusReceiver extends BroadcastReceiver {
    /**
     * 导航栏子tab视图
     */
    private NavigationItem item;

    /**
     * 构造方法
     */
    FocusReceiver(NavigationItem item) {
        this.item = item;
    }

    /**
     * 接收到广播
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取角标数量
        item.badgeCount = intent.getIntExtra("PARAM_TIPS", 0);
        // 重绘
        item.invalidate();
    }
}
