package cn.jallevel.app.ui.comp;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CircleBar$BarAnimation extends Animation {
    private CircleBar bar;

    public CircleBar$BarAnimation(CircleBar circleBar) {
        super();
        this.bar = circleBar;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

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
