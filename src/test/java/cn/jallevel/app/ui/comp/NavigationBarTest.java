package cn.jallevel.app.ui.comp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.jallevel.app.AppTest;
import cn.jallevel.app.R;
import cn.jallevel.app.ui.fragment.BaseFragment;
import cn.jallevel.app.util.common.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationBarTest extends AppTest {
    public static class TabFragment extends BaseFragment {
        public View createView(LayoutInflater inflater) { return new View(activity); }
        public void onShow() {}
        public void onHide() {}
    }

    private static NavigationItem item(Activity activity, String label, String fragmentClass) {
        NavigationItem item = new NavigationItem(activity, fragmentClass == null ? null
                : Robolectric.buildAttributeSet().addAttribute(R.attr.fragmentReference, fragmentClass).build());
        item.setText(label);
        return item;
    }

    @Test
    public void tabClickIsReportedAndEachTabMakesItsFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationBar bar = new NavigationBar(activity, null);
        NavigationItem[] items = {item(activity, "a", TabFragment.class.getName()), item(activity, "b", TabFragment.class.getName())};
        for (NavigationItem item : items) {
            bar.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        List<Integer> selected = new ArrayList<>();
        bar.setListener(selected::add);
        activity.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(bar.getFragments().get(0) instanceof TabFragment);
        assertNotSame(bar.getFragments().get(0), bar.getFragments().get(1));
        assertSame(bar.getFragments().get(1), items[1].getFragment());
        items[1].performClick();
        assertEquals(Arrays.asList(1), selected);
        bar.selectTab(1);
        assertEquals(AppUtils.getColor(activity, R.color.navbar_focus), items[1].getCurrentTextColor());
        assertEquals(AppUtils.getColor(activity, R.color.navbar_normal), items[0].getCurrentTextColor());

        assertNull(item(activity, "c", null).getFragment());
        assertEquals("【c】未配置fragmentReference属性", ShadowToast.getTextOfLatestToast());
    }
}
