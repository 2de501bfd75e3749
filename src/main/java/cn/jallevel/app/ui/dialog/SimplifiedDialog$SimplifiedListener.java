package cn.jallevel.app.ui.dialog;

public interface SimplifiedDialog$SimplifiedListener {
    void onSimplified();

    void onTraditional();
}
