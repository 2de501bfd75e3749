/*
 * Shows a dialog pinned to the bottom of the screen offering take photo, select picture or cancel,
 * and reports the choice to a ChangeHeaderListener. The constructor keeps the context and listener
 * and removes the title bar. onCreate inflates the layout, styles the window and then binds the
 * click methods. A tap calls the listener if one was given and then dismisses.
 */
package cn.jallevel.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.R;

public class ChangeHeaderDialog extends Dialog {


    private Context context;
    private ChangeHeaderListener listener;

    public ChangeHeaderDialog(Context context,
                              ChangeHeaderListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside touches do not close it, but the back key still cancels it, and that path calls
        // no listener method.
        this.setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.dialog_choose_header_take_photo)
    public final void onClickTakePhoto() {
        // The listener may be null; the tap then only dismisses the dialog.
        if (listener != null) {
            listener.onTakePhoto();
        }
        dismiss();
    }

    @OnClick(R.id.dialog_choose_header_select_pic)
    public final void onClickSelPic() {
        if (listener != null) {
            listener.onSelectPic();
        }
        dismiss();
    }

    @OnClick(R.id.dialog_choose_header_cancel)
    public final void onClickCancel() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_change_header, null);
        setContentView(view);
        // 获取当前对话框的窗体
        Window dialogWindow = this.getWindow();
        // 设置当前窗体的属性
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        // Gravity BOTTOM, width MATCH_PARENT and height WRAP_CONTENT make the window a full-width
        // strip along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Binding needs the content view set above; each lookup is required and fails on a missing
        // ID.
        ButterKnife.bind(this);
    }

    public interface ChangeHeaderListener {

        void onTakePhoto();

        void onSelectPic();

        void onCancel();
    }
}
