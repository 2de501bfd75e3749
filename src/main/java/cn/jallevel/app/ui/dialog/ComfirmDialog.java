/*
 * Shows a modal dialog with a title, scrollable content, a close button and one or two action
 * buttons, and reports left and right taps to a ComfirmListener. The constructor sets the layout
 * and binds the views at once, so the text setters and setSingleButton work before show. The back
 * key and outside touches do not close it; only its buttons dismiss it.
 */
package cn.jallevel.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

public class ComfirmDialog extends Dialog {
    /**
     * These fields are package-visible because the ViewBinder assigns them directly from the same
     * package.
     */
    @Bind(R.id.dialog_comfirm_title)
    TextView titleView;
    @Bind(R.id.dialog_comfirm_close_btn)
    View closeBtn;
    @Bind(R.id.dialog_comfirm_content)
    TextView contentView;
    @Bind(R.id.dialog_comfirm_left_btn)
    TextView leftBtn;
    @Bind(R.id.dialog_comfirm_right_btn)
    TextView rightBtn;
    private ComfirmListener listener;

    public ComfirmDialog(
            Context context,
            ComfirmListener listener) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.setContentView(R.layout.dialog_comfirm);
        // Binding must follow setContentView and come before the next line, which would otherwise
        // dereference a null contentView.
        ButterKnife.bind(this);
        // Lets the content TextView scroll by touch when its text is longer than the view.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        this.listener = listener;
    }

    /**
     * 隐藏关闭按钮
     */
    public final void hideCloseBtn(int visibility) {
        closeBtn.setVisibility(View.GONE);
    }

    /**
     * 设置标题
     */
    public final void setTitleText(String title) {
        // Input that AppUtils.isEmpty reports as empty leaves the current text in place. The other
        // three text setters follow the same rule, so none of them can clear a text.
        if (AppUtils.isEmpty(title))
            return;
        titleView.setText(title);
    }

    /**
     * 设置内容
     */
    public final void setContentText(String content) {
        if (AppUtils.isEmpty(content))
            return;
        contentView.setText(content);
    }

    /**
     * 设置左按钮文本
     */
    public final void setLeftBtnText(String title) {
        if (AppUtils.isEmpty(title))
            return;
        leftBtn.setText(title);
    }

    /**
     * 设置右按钮文本
     */
    public final void setRightBtnText(String title) {
        if (AppUtils.isEmpty(title))
            return;
        rightBtn.setText(title);
    }

    /**
     * 是否仅显示单按钮
     */
    public final void setSingleButton(boolean single) {
        // true gives the left button the full-width background and removes the right one; false
        // restores the left-side background and shows the right button. In both cases a left tap
        // still calls onLeftClick.
        if (single) {
            leftBtn.setBackgroundResource(R.drawable.drawable_dialog_full_btn);
            rightBtn.setVisibility(View.GONE);
        } else {
            leftBtn.setBackgroundResource(R.drawable.drawable_dialog_left_btn);
            rightBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.dialog_comfirm_close_btn)
    public final void onClickCloseBtn() {
        dismiss();
    }

    @OnClick(R.id.dialog_comfirm_left_btn)
    public final void onClickLeft() {
        // The listener may be null; the click then only dismisses the dialog.
        if (listener != null) {
            listener.onLeftClick();
        }
        dismiss();
    }

    @OnClick(R.id.dialog_comfirm_right_btn)
    public final void onClickRight() {
        if (listener != null) {
            listener.onRightClick();
        }
        dismiss();
    }

    public interface ComfirmListener {
        void onLeftClick();

        void onRightClick();
    }
}
