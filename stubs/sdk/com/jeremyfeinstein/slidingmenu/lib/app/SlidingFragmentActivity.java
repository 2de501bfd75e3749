// Stand-in for the SlidingMenu library (not served by any registry): a FragmentActivity whose window holds a
// SlidingMenu; setContentView/addContentView fill its content, setBehindContentView its menu. Views of both
// are found by findViewById. Back closes an open menu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;

    /**
     * Creates the menu on first use, so calls may come in any order; the SlidingMenu library
     * instead throws IllegalStateException after onCreate unless setContentView and
     * setBehindContentView were both called.
     */
    public SlidingMenu getSlidingMenu() {
        if (slidingMenu == null) {
            slidingMenu = new SlidingMenu(this);
            super.setContentView(slidingMenu);
        }
        return slidingMenu;
    }

    @Override
    public void setContentView(int layoutResId) {
        ViewGroup content = getSlidingMenu().getContent();
        content.removeAllViews();
        getLayoutInflater().inflate(layoutResId, content, true);
    }

    @Override
    public void setContentView(View view) {
        getSlidingMenu().setContent(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ViewGroup content = getSlidingMenu().getContent();
        content.removeAllViews();
        content.addView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getSlidingMenu().getContent().addView(view, params);
    }

    public void setBehindContentView(int layoutResId) {
        setBehindContentView(getLayoutInflater().inflate(layoutResId, getSlidingMenu(), false));
    }

    public void setBehindContentView(View view) {
        getSlidingMenu().setMenu(view);
    }

    public void toggle() {
        getSlidingMenu().toggle();
    }

    public void showContent() {
        getSlidingMenu().showContent();
    }

    @Override
    public void onBackPressed() {
        if (getSlidingMenu().isMenuShowing()) {
            showContent();
        } else {
            super.onBackPressed();
        }
    }
}
