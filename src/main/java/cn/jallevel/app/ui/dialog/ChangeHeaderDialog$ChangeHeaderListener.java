package cn.jallevel.app.ui.dialog;

public interface ChangeHeaderDialog$ChangeHeaderListener {

    void onTakePhoto();

    void onSelectPic();

    void onCancel();
}
