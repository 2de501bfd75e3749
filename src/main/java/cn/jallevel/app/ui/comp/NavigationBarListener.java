package cn.jallevel.app.ui.comp;

/**
 * 选项卡点击系列事件
 */
public interface NavigationBarListener {
    /**
     * 点击事件
     */
    public void onTabSelected(int index);
}
