/*
 * A ViewPager that turns down every touch, so pages change only through setCurrentItem calls from
 * code.
 */
package cn.jallevel.app.ui.comp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * 自定义ViewPager,禁用滑动事件
 */
public class IndexViewPager extends ViewPager {

    //禁用滑动事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here as well stops the pager from taking gestures away from its child
        // pages.
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public IndexViewPager(Context context) {
        super(context);
    }

}
