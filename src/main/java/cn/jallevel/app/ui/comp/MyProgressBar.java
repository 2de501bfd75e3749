package cn.jallevel.app.ui.comp;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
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
        progressRunnable = new MyProgressBar$ProgressRunnable(this, 0, progress, 200);
        post(progressRunnable);
    }

    public final void setWinBackground(int background) {
        winView.setBackgroundResource(background);
    }

    public final synchronized void setProgress(int value) {
        this.progress = value;

        if (getWidth() > 0) {
            winParams.width = getWidth() * value / 100;
            winView.requestLayout();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
