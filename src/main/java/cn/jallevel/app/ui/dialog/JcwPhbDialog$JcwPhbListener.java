package cn.jallevel.app.ui.dialog;

public interface JcwPhbDialog$JcwPhbListener {

    void onWeek();

    void onMonth();

    void onQuarter();

    void onCancel();
}
