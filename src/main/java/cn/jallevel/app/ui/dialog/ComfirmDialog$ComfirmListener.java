package cn.jallevel.app.ui.dialog;

public interface ComfirmDialog$ComfirmListener {
    void onLeftClick();

    void onRightClick();
}
