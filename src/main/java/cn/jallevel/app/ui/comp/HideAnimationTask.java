/*
 * Runnable that PlTextView posts five seconds after show() to fade its tip out.
 */
package cn.jallevel.app.ui.comp;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

/**
 * 隐藏动画任务
 */
class HideAnimationTask implements Runnable {
    /**
     * 评论提示视图
     */
    private PlTextView view;

    /**
     * 构造方法
     */
    HideAnimationTask(PlTextView view) {
        this.view = view;
    }

    /**
     * 任务实现
     */
    @Override
    public void run() {
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0.0f);
        PropertyValuesHolder colorHolder = PropertyValuesHolder.ofObject("labelColor", new ArgbEvaluator(), view.activeColor, view.normalColor);
        // ObjectAnimator calls PlTextView's setAlpha and setLabelColor. Alpha starts from
        // getAlpha, which is the background image's value, and the label color moves from
        // activeColor to normalColor over one second.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, alphaHolder, colorHolder);
        animator.setDuration(1000L).start();
    }
}
