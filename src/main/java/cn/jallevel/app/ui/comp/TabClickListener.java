/*
 * Click handler that NavigationBar.addView gives each tab, along with its row index at the time of
 * adding. A click only passes that index to the bar's listener, when one is set.
 */
package cn.jallevel.app.ui.comp;

import android.view.View;

/**
 * 导航栏点击切换事件
 */
class TabClickListener implements View.OnClickListener {
    /**
     * 导航栏
     */
    private NavigationBar bar;
    /**
     * 位置
     */
    private final int position;

    /**
     * 构造方法
     */
    TabClickListener(NavigationBar nav, int position) {
        this.bar = nav;
        this.position = position;
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // 通知监听器选中了该位置
        if (bar.listener != null) {
            bar.listener.onTabSelected(position);
        }
    }
}
