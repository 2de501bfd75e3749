/*
 * A full-width sheet at the bottom of the screen that asks the user to choose simplified or
 * traditional script. The constructor sets only window options. onCreate inflates the layout,
 * stretches the window from edge to edge and then binds the click handlers. Each handler notifies
 * the listener, records the choice in AppConfig.simplified and closes the dialog.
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

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;

/**
 * 简繁体选择Dialog
 */
public class SimplifiedDialog extends Dialog {

    private Context context;
    /**
     * May be null; both click handlers check it before calling.
     */
    private SimplifiedListener listener;

    public SimplifiedDialog(Context context, SimplifiedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.dialog_simplified)
    public final void onSimplifiedClick() {
        if (listener != null) {
            listener.onSimplified();
        }
        // The flag is written after the listener runs, so inside onSimplified it still holds the
        // previous choice.
        AppConfig.simplified = true;
        dismiss();
    }

    @OnClick(R.id.dialog_traditional)
    public final void onTraditionalClick() {
        if (listener != null) {
            listener.onTraditional();
        }
        AppConfig.simplified = false;
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_simplified, null);

        setContentView(layout);

        Window window = getWindow();
        // Removing the decor padding, together with the MATCH_PARENT width below, lets the layout
        // reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Binding must come after setContentView, since the ids are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
    }

    public interface SimplifiedListener {
        void onSimplified();

        void onTraditional();
    }
}
