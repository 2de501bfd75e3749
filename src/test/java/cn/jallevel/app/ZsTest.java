package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.ui.activity.ChooseUnionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ZsTest extends AppTest {

    /** A user's tap; ButterKnife takes taps again once the main looper has run. */
    static void click(android.view.View view) {
        view.performClick();
        waitFor(() -> true);
    }

    private static CheckBoxBean union(String id, String name, String level, int count) {
        CheckBoxBean bean = new CheckBoxBean(id, name, true);
        bean.setLevel(level);
        bean.setCount(count);
        return bean;
    }

    @Test
    public void unionFilter() {
        ArrayList<CheckBoxBean> items = new ArrayList<>();
        items.add(union("36", "英超", "1", 2));
        items.add(union("60", "中超", "2", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseUnionActivity.class)
                .putExtra("CHOOSE_UNION_ITEM_LIST", items);
        ChooseUnionActivity activity = Robolectric.buildActivity(ChooseUnionActivity.class, intent).setup().get();
        TextView hide = activity.findViewById(R.id.union_choose_hide_tv);
        assertEquals("隐藏 0", hide.getText().toString());
        GridView grid = activity.findViewById(R.id.union_choose_gridview);
        click(grid.getChildAt(0));
        assertEquals("隐藏 2", hide.getText().toString());
        click(activity.findViewById(R.id.head_tv_content));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("[60]", result.getSerializableExtra("CHOOSE_UNION_RESULT_LIST").toString());
    }
}
