/*
 * A modal wait indicator that shows a spinning icon above a one-line label and cannot be closed by
 * the user. The constructor builds the whole view tree in code and prepares one endless rotation.
 * show starts that rotation on the icon before the window appears, and dismiss and hide clear it
 * before the window goes away, so the icon spins only while the dialog is visible. setMessage
 * replaces the label text and may be called before or after show.
 */
package cn.jallevel.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

/**
 * 加载旋转等待动画Dialog
 */
public class LoadingDialog extends Dialog {

    /**
     * Used as the context for building every view and for the dp-to-pixel conversions.
     */
    private Activity activity;

    private ImageView loadingIcon;
    private TextView messageView;
    private RotateAnimation rotateAnimation;

    public LoadingDialog(Activity activity) {
        super(activity);
        // The back key cannot cancel the dialog, and outside touches are also ignored, so it
        // closes only when code calls dismiss or hide.
        setCancelable(false);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        this.activity = activity;
        getWindow().setBackgroundDrawableResource(R.drawable.drawable_loading_dialog_bg);

        LinearLayout rootLayout = new LinearLayout(this.activity);
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        int windowWidth = AppUtils.dp2px(this.activity, 150.0F);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(windowWidth, windowWidth);

        int iconSize = AppUtils.dp2px(this.activity, 64.0F);
        loadingIcon = new ImageView(this.activity);
        loadingIcon.setImageResource(R.drawable.ic_loading_dialog);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        rootLayout.addView(loadingIcon, iconParams);

        messageView = new TextView(this.activity);
        messageView.setSingleLine(true);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText("加载中");
        messageView.setTextColor(Color.parseColor("#ecf0f1"));
        messageView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, this.activity.getResources().getDisplayMetrics()));
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The label sits 25 dp below the icon with 10 dp on each side, so inside the 150 dp box it
        // gets at most 150 - 20 = 130 dp of width.
        final int margin = AppUtils.dp2px(this.activity, 10.0F);
        labelParams.topMargin = AppUtils.dp2px(this.activity, 25.0F);
        labelParams.leftMargin = margin;
        labelParams.rightMargin = margin;
        rootLayout.addView(messageView, labelParams);

        setContentView(rootLayout, rootParams);

        // The pivot is half the icon's own width and height, so it turns about its center: one
        // full turn every 3000 ms, restarting at 0 degrees with no end, at constant speed.
        rotateAnimation = new RotateAnimation(0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    public LoadingDialog(Activity activity, String message) {
        this(activity);
        setMessage(message);
    }

    public final void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public void dismiss() {
        // Clears the rotation so it does not keep running on a view that is no longer shown; show
        // restarts it.
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
        super.dismiss();
    }

    @Override
    public void hide() {
        if (loadingIcon != null) {
            loadingIcon.clearAnimation();
        }
        super.hide();
    }

    @Override
    public void show() {
        // The rotation starts again on every show, so a hidden dialog that is shown again spins
        // from 0 degrees.
        if (loadingIcon != null) {
            loadingIcon.startAnimation(rotateAnimation);
        }
        super.show();
    }
}
