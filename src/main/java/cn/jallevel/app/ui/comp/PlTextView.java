/*
 * Comment tip made of a centred background image and a label of the same size, with width and
 * height taken from attributes and 0 as the default. Alpha and background resource are redirected
 * to the image, so the frame itself and the label stay visible. show() turns the label
 * activeColor, shows an up or down image and schedules HideAnimationTask on the main looper five
 * seconds later. hide() resets the tip at once.
 */
package cn.jallevel.app.ui.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.StyleableAttrs;
import cn.jallevel.app.util.common.AppUtils;

/**
 * 评论通知textView
 */
public class PlTextView extends FrameLayout {
    /**
     * 上一次显示的评论数量
     */
    private String lastText;
    /**
     * 隐藏提示任务
     */
    private Runnable hideTask = new HideAnimationTask(this);
    /**
     * 任务轮询handler
     */
    private Handler handler;
    /**
     * 文字标签
     */
    private TextView label;
    /**
     * 背景视图
     */
    private ImageView background;
    /**
     * 提示时和默认状态下label颜色
     */
    int activeColor, normalColor;

    /**
     * 构造方法
     */
    public PlTextView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法
     */
    public PlTextView(Context context, AttributeSet attrs) {
        // The label is created with the same attributes as this frame, so text styling given in
        // XML applies to it.
        super(context, attrs);
        // 消息轮询handler
        handler = new Handler(Looper.getMainLooper());
        // 初始化选中颜色
        normalColor = AppUtils.getColor(context, R.color.bf_gq_item_normal);
        activeColor = AppUtils.getColor(context, R.color.main_white);
        // 从xml文件加载属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.VIEW_ATTRS);
        // 背景图宽度
        int width = (int) typedArray.getDimension(12, 0);
        // 背景图高度
        int height = (int) typedArray.getDimension(13, 0);
        // 回收附加属性
        typedArray.recycle();
        // 布局参数
        LayoutParams params = new LayoutParams(width, height);
        // 居中
        params.gravity = Gravity.CENTER;
        // 背景图
        background = new ImageView(context);
        // 初始化时隐藏
        background.setAlpha(0f);
        // 添加进布局
        this.addView(background, params);
        // label
        label = new TextView(context, attrs);
        // 添加进布局
        this.addView(label, params);
    }

    /**
     * 设置label文字颜色
     */
    public final void setLabelColor(int color) {
        label.setTextColor(color);
    }

    /**
     * 设置label文字
     */
    public final void setLabelText(String text) {
        label.setText(text);
    }

    /**
     * 消息提示为显示
     *
     * @param number 显示评论数量
     * @param isUp   true使用向上背景图，false使用向下背景图
     */
    public final void show(String number, boolean isUp) {
        // Runs only for a new number or when the image is fully transparent. Repeating the shown
        // number while visible is ignored and does not restart the timer. number must not be null.
        if (!number.equals(lastText) || !(getAlpha() > 0)) {
            // 显示的评论数量
            lastText = number;
            // 设置文字颜色
            setLabelColor(activeColor);
            // 显示消息提示
            setAlpha(1.0f);
            // 设置背景图
            if (isUp) {
                setBackgroundResource(R.drawable.drawable_pl_up);
            } else {
                setBackgroundResource(R.drawable.drawable_pl_down);
            }
            // 5秒后隐藏
            handler.removeCallbacks(hideTask);
            // Removing first leaves a single pending hide, so the latest show always gets the full
            // five seconds.
            handler.postDelayed(hideTask, 5000);
        }
    }

    /**
     * 设置文字默认颜色
     */
    public final void setNormalColor(int color) {
        normalColor = color;
    }

    /**
     * 隐藏消息提示
     *
     * @param number 最新的评论数量
     */
    public final void hide(String number) {
        // lastText is left unchanged. A hide with the number just shown does nothing and the tip
        // waits for the timer, while show("3") followed by hide("4") clears it at once.
        if (!number.equals(lastText)) {
            handler.removeCallbacks(hideTask);
            setLabelColor(normalColor);
            setAlpha(0f);
        }
    }

    /**
     * 获取透明度
     */
    @Override
    public float getAlpha() {
        // HideAnimationTask and show() read visibility through these two overrides, which act on
        // the background image only.
        return background.getAlpha();
    }

    /**
     * 设置透明度
     */
    @Override
    public void setAlpha(float alpha) {
        background.setAlpha(alpha);
    }

    /**
     * 设置视图背景图片
     */
    @Override
    public void setBackgroundResource(int resid) {
        background.setImageResource(resid);
    }
}
