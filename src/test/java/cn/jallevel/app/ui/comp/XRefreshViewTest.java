/*
 * Robolectric tests of the pull-to-refresh container and of two widgets built from code alone. The
 * first test wraps a ListView in XRefreshView and counts listener calls. It drives the view with
 * synthetic drags and checks the header's height and the footer's visibility after each refresh or
 * load-more and after each stop call.
 */
package cn.jallevel.app.ui.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import cn.jallevel.app.AppTest;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class XRefreshViewTest extends AppTest {
    /**
     * calls[0] counts onRefresh and calls[1] counts onLoadMore; JUnit makes a new instance for
     * each test, so each test starts from zero.
     */
    private final int[] calls = new int[2];

    /** A finger put down on the view, moved by dy and lifted. */
    private static void drag(View view, float dy) {
        // A positive dy drags downward and a negative one upward; the three events are 50 ms
        // apart, and idling the main looper afterwards runs whatever the view posted before the
        // caller asserts.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 400 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 400 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullDownRefreshesAndPullUpLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRefreshView view = new XRefreshView(activity, null);
        view.addView(new ListView(activity));
        view.setPullLoadEnable(true);
        view.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            public void onRefresh() { calls[0]++; }
            public void onLoadMore() { calls[1]++; }
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // These indices expect the header before the added ListView and the footer after it.
        View header = view.getChildAt(0), footer = view.getChildAt(2);

        drag(view, 20); // too short: springs back
        assertEquals(0, calls[0]);
        assertEquals(0, header.getHeight());
        drag(view, 300);
        assertEquals(1, calls[0]);
        assertTrue(header.getHeight() > 0);
        view.stopRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, header.getHeight());

        drag(view, -300);
        assertEquals(1, calls[1]);
        assertEquals(View.VISIBLE, footer.getVisibility());
        view.stopLoadMore();
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void pagerAndCircleBarMadeInCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(activity, new IndexViewPager(activity).getContext());
        CircleBar bar = new CircleBar(activity);
        bar.setProgress(50, 0);
        // The expected 180 degrees is half of a full 360-degree turn.
        assertEquals(180f, bar.currentSweep, 0f);
    }
}
