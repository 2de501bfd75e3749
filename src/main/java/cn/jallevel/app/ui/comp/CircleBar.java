/*
 * Draws a ring whose arc fills clockwise from the top to show a percentage, with the number near
 * the middle. setProgress either starts BarAnimation, which moves currentSweep and currentPercent
 * from zero to the targets and redraws at each step, or sets the current values at once. onDraw
 * reads currentSweep, currentPercent and state to paint the ring, and onMeasure keeps the view
 * square.
 */
package cn.jallevel.app.ui.comp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import cn.jallevel.app.util.common.AppUtils;

public class CircleBar extends View {
    private Paint progressPaint;
    private Paint bgPaint;
    private Paint labelPaint;
    private Paint percentPaint;
    private float labelTextSize;
    private float percentTextSize;
    private int labelOffset;
    private int percentOffset;
    /**
     * onDraw paints currentSweep and currentPercent; targetSweep and targetPercent are read only
     * by BarAnimation, as the values it ends at.
     */
    float currentSweep;
    float targetSweep;
    int currentPercent;
    int targetPercent;
    private float strokeWidth;
    private float innerSize;
    private int inset;
    private BarAnimation animation;
    private DisplayMetrics metrics;
    private RectF bounds = new RectF();
    /**
     * Picks the color set in onDraw: 1, 2 and 3 each have one, and any other value keeps the
     * colors already on the paints.
     */
    private int state;

    private int maxValue = 100;

    public CircleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CircleBar(Context context) {
        super(context);
        init();
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Converts the dp and sp sizes once with the display metrics, so onDraw only reads fields.
     */
    private void init() {
        metrics = getContext().getResources().getDisplayMetrics();

        strokeWidth = AppUtils.dp2px(getContext(), 6);
        labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, metrics);
        percentTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, metrics);
        labelOffset = AppUtils.dp2px(getContext(), 14);
        inset = AppUtils.dp2px(getContext(), 5);
        percentOffset = AppUtils.dp2px(getContext(), 10);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(0xFF29A6F6);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(0xFFEEEFEF);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);

        labelPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setTextSize(labelTextSize);

        percentPaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        percentPaint.setAntiAlias(true);
        percentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        percentPaint.setTextAlign(Paint.Align.LEFT);
        percentPaint.setTextSize(percentTextSize);

        targetPercent = 0;
        targetSweep = 0;

        animation = new BarAnimation(this);
        animation.setDuration(1000);
    }

    /**
     * A changed state animates from zero up to value over 1000 ms, while the same state jumps
     * straight there. Example: value 75 gives a sweep of 75 / 100 * 360 = 270 degrees, three
     * quarters of the ring.
     */
    public final void setProgress(int value, int state) {
        if (this.state != state) {
            startAnimation(animation);
            targetSweep = (float) value / 100 * 360;
            this.targetPercent = value;

            this.state = state;
        } else {
            currentPercent = value;
            currentSweep = (float) value / maxValue * 360;
        }
        postInvalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        int yCenter = this.getHeight() / 2;
        int xCenter = this.getWidth() / 2;

        int radius;
        // The radius is half of the shorter side, so the ring fits a view that is not square;
        // inset then draws the circle and the arc 5 dp inside that radius.
        radius = yCenter < xCenter ? yCenter : xCenter;

        canvas.drawCircle(xCenter, yCenter, radius - inset, bgPaint);

        // These bounds replace the ones set in onMeasure and put the arc on the same circle drawn
        // above.
        bounds.top = yCenter - radius + inset;
        bounds.bottom = yCenter + radius - inset;
        bounds.left = xCenter - radius + inset;
        bounds.right = xCenter + radius - inset;

        // Starting at -90 degrees puts the start of the arc at the top, and a positive sweep runs
        // clockwise.
        canvas.drawArc(bounds, -90, currentSweep, false, progressPaint);

        Rect textBouds = new Rect();

        String tips = "";
        String percent = String.valueOf(currentPercent) + "%";
        // The paints are recolored after the circle and arc above are drawn, so those take the new
        // colors on the next draw, while the percent text below uses them at once.
        if (state == 1) {
            tips = "";
            progressPaint.setColor(Color.rgb(235, 0, 0));
            bgPaint.setColor(Color.rgb(255, 221, 221));
            percentPaint.setColor(Color.rgb(255, 0, 0));
        } else if (state == 2) {
            tips = "";
            progressPaint.setColor(Color.rgb(255, 126, 0));
            bgPaint.setColor(Color.rgb(255, 225, 196));
            percentPaint.setColor(Color.rgb(255, 126, 0));
        } else if (state == 3) {
            tips = "";
            progressPaint.setColor(Color.rgb(0, 175, 98));
            bgPaint.setColor(Color.rgb(202, 239, 223));
            percentPaint.setColor(Color.rgb(0, 175, 98));
        }
        labelPaint.getTextBounds(tips, 0, tips.length(), textBouds);
        canvas.drawText(tips, bounds.centerX() - labelPaint.measureText(tips) / 2.0f, bounds.centerY() / 2.0f + labelOffset, labelPaint);

        percentPaint.getTextBounds(percent, 0, percent.length(), textBouds);
        // The text is centered horizontally by subtracting half its measured width; vertically it
        // sits at half the ring's center y plus a fixed offset.
        canvas.drawText(percent, bounds.centerX() - percentPaint.measureText(percent) / 2.0f, bounds.centerY() / 2.0f + percentOffset * 3, percentPaint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int min = Math.min(width, height);

        // Both sides get the smaller size, so the measured view is always square.
        setMeasuredDimension(min, min);
        innerSize = (float) min - strokeWidth;
        bounds.set(0.0f + strokeWidth, 0.0f + strokeWidth, innerSize, innerSize);
    }

    static class BarAnimation extends Animation {
        private CircleBar bar;

        public BarAnimation(CircleBar circleBar) {
            super();
            this.bar = circleBar;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Below 1.0 the values scale linearly with interpolatedTime: target 75 at 0.5 gives a
            // sweep of 135 and a percent of 37, because the int cast drops the .5. At 1.0 they are
            // set to the exact targets.
            if (interpolatedTime < 1.0f) {
                bar.currentSweep = bar.targetSweep * interpolatedTime;
                bar.currentPercent = (int) (bar.targetPercent * interpolatedTime);
            } else {
                bar.currentSweep = bar.targetSweep;
                bar.currentPercent = bar.targetPercent;
            }
            bar.postInvalidate();
        }

    }
}
