/*
 * A horizontal bar whose single child is stretched to a percentage of the bar's width. setProgress
 * stores the value and, once the bar has a width, resizes the child at once. animateProgress
 * instead posts ProgressRunnable, which grows the child from 0 to the stored value on the view's
 * message queue.
 */
package cn.jallevel.app.ui.comp;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import cn.jallevel.app.R;

public class MyProgressBar extends LinearLayout {

    private Runnable progressRunnable;
    LinearLayout winView;
    private int progress;
    LinearLayout.LayoutParams winParams;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.drawable_progressbar_bg);

        winParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);

        winView = new LinearLayout(context);
        winView.setBackgroundResource(R.drawable.drawable_progressbar_win);
        addView(winView, winParams);

    }

    public final void animateProgress() {
        progressRunnable = new ProgressRunnable(this, 0, progress, 200);
        post(progressRunnable);
    }

    public final void setWinBackground(int background) {
        winView.setBackgroundResource(background);
    }

    public final synchronized void setProgress(int value) {
        this.progress = value;

        if (getWidth() > 0) {
            // This is integer math: a 300 px bar at 45 gives 300 * 45 / 100 = 135 px. Before
            // layout the width is 0, so only the value is kept for a later animateProgress.
            winParams.width = getWidth() * value / 100;
            winView.requestLayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    static class ProgressRunnable implements Runnable {

        private DecelerateInterpolator interpolator;
        private long startTime;
        private long duration;
        private int targetProgress;
        private int currentProgress;
        private int startProgress;
        private int offset;

        private MyProgressBar bar;

        /**
         * The run always starts from 0 and lasts 200 ms; offset holds the negated target, so
         * subtracting the rounded delta counts upward.
         */
        public ProgressRunnable(MyProgressBar bar, int startProgress, int targetProgress, long duration) {
            this.bar = bar;
            this.interpolator = new DecelerateInterpolator();
            this.duration = 200;
            this.startProgress = 0;
            this.targetProgress = targetProgress;
            this.startTime = -1;
            this.offset = 0 - targetProgress;
            this.currentProgress = -1;

        }

        @Override
        public void run() {
            if (this.duration <= 0) {
                bar.winParams.width = bar.getWidth() * targetProgress / 100;
                bar.winView.requestLayout();
            } else {
                // The first run only records the start time and leaves the child's width
                // unchanged.
                if (this.startTime == -1) {
                    this.startTime = System.currentTimeMillis();
                } else {
                    long deltaTime = System.currentTimeMillis() - this.startTime;
                    // Elapsed time is scaled to 0..1000 and eased by DecelerateInterpolator. For
                    // example, target 60 at 100 ms scales to 500 and eases to 0.75, which gives
                    // delta -45 and progress 45.
                    long normalizedTime = Math.max(Math.min(1000 * deltaTime / this.duration, 1000), 0);
                    float delta = ((float) this.offset) * this.interpolator.getInterpolation(((float) normalizedTime) / 1000.0f);
                    this.currentProgress = this.startProgress - Math.round(delta);

                    bar.winParams.width = bar.getWidth() * currentProgress / 100;
                    bar.winView.requestLayout();
                }
                // Posts itself again every 8 ms until the target is reached; from 200 ms on the
                // easing is exactly 1, so progress equals the target and the loop ends.
                if (this.targetProgress != this.currentProgress) {
                    bar.postDelayed(this, 8);
                }
            }
        }
    }
}
