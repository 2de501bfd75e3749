// Stand-in for the SlidingMenu library (not served by any registry): a FrameLayout holding the content and,
// laid over it, the behind (menu) view. The menu is VISIBLE when open and GONE when closed; it leaves the
// behind offset of the content uncovered, and a touch there closes it. Swipe gestures and fading are not
// implemented, so the touch mode and fade degree are not kept.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout content;
    private final FrameLayout behind;
    private int mode = LEFT;
    private int behindOffset;

    public SlidingMenu(Context context) {
        super(context);
        content = new FrameLayout(context);
        behind = new FrameLayout(context);
        behind.setClickable(true); // touches on the menu do not reach the content below
        behind.setVisibility(GONE);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getContent() {
        return content;
    }

    public void setContent(View view) {
        content.removeAllViews();
        content.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMode(int mode) {
        this.mode = mode;
        layoutBehind();
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        layoutBehind();
    }

    public void setFadeDegree(float degree) {
    }

    public boolean isMenuShowing() {
        return behind.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        behind.setVisibility(VISIBLE);
    }

    public void showContent() {
        behind.setVisibility(GONE);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    private void layoutBehind() {
        LayoutParams params = (LayoutParams) behind.getLayoutParams();
        params.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
        params.leftMargin = mode == RIGHT ? behindOffset : 0;
        params.rightMargin = mode == RIGHT ? 0 : behindOffset;
        behind.setLayoutParams(params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isMenuShowing() && outsideMenu(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isMenuShowing() && outsideMenu(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                showContent();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean outsideMenu(MotionEvent event) {
        return event.getX() < behind.getLeft() || event.getX() > behind.getRight();
    }
}
