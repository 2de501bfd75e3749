/*
 * Offers a week, month or quarter choice, or cancel, in a full-width dialog pinned to the bottom
 * of the screen. The constructor keeps the context and listener and drops the title bar. onCreate
 * inflates the layout, styles the window and then binds the click methods. Each click method calls
 * the listener when present and then dismisses the dialog.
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

/**
 *  周/月/季度选择框
 */
public class JcwPhbDialog extends Dialog {
	private Context context;
	private JcwPhbListener listener;

	public JcwPhbDialog(Context context, JcwPhbListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;

		// requestWindowFeature must come before any content is set, so it runs here rather than
		// after setContentView in onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(false);
	}

	@OnClick(R.id.dialog_jcw_phb_week)
	public final void onClickWeek() {
		if (listener != null) {
			listener.onWeek();
		}
		dismiss();
	}

	@OnClick(R.id.dialog_jcw_phb_month)
	public final void onClickMonth() {
		if (listener != null) {
			listener.onMonth();
		}
		dismiss();
	}

	@OnClick(R.id.dialog_jcw_phb_quarter)
	public final void onClickQuarter() {
		if (listener != null) {
			listener.onQuarter();
		}
		dismiss();
	}

	@OnClick(R.id.dialog_jcw_phb_cancel)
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
				R.layout.dialog_jcw_phb, null);
		setContentView(view);
		// 获取当前对话框的窗体
		Window dialogWindow = this.getWindow();
		// 设置当前窗体的属性
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setBackgroundDrawableResource(R.color.transparent);
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
		// Binding must follow setContentView, since each required lookup fails on a missing ID.
		ButterKnife.bind(this);
	}

	public interface JcwPhbListener {

		void onWeek();

		void onMonth();

		void onQuarter();

		void onCancel();
	}
}
