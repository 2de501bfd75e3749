package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.ui.activity.zlk.CupMatchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The football database tab (zlk): continents, countries, leagues and cups. */
public class ZlkTest extends AppTest {

    /** The texts a user sees in a view, blank-separated. */
    static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (!t.isEmpty()) {
                out.append(out.length() > 0 ? " " : "").append(t);
            }
        }
        return out.toString();
    }

    /** The rows of a list as the user sees them. */
    static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(text(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Picks the row of the dialog that is open, as a user taps it. */
    static void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_zlk_listview);
        list.getAdapter().getView(row, null, list).performClick();
        waitFor(() -> true);
    }

    private <T extends Activity> T open(Class<T> type, String id, String name, String season, String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("EXTRA_UNIONBEAN", new UnionBean(id, name, season, kind));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    @Test
    public void cupGroupStageStandingsResultsAndStages() {
        CupMatchActivity cup = open(CupMatchActivity.class, "67", "欧洲杯", "2024", "2");
        ListView integral = list(cup, R.id.cupmatch_integral_listview);
        waitFor(() -> integral.getAdapter().getCount() > 0);
        assertEquals("2024 欧洲杯", text(cup.findViewById(R.id.head_tv_title)));
        assertEquals("小组赛", text(cup.findViewById(R.id.cupmatch_group_tv)));
        assertEquals("A组积分\n1 德国 1 1 0 0 3\n2 瑞士 1 1 0 0 3\n3 匈牙利 1 0 0 1 0\n4 苏格兰 1 0 0 1 0\n"
                + "B组积分\n1 西班牙 1 1 0 0 3\n2 意大利 0 0 0 0 0\n3 阿尔巴尼亚 0 0 0 0 0\n4 克罗地亚 1 0 0 1 0\n", rows(integral));

        // J12: the results pane, then back to the standings
        click(cup, R.id.cupmatch_result_btn);
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_integral).getVisibility());
        assertEquals("A组赛果\n06-15 03:00 [1]德国 5:1 (3:0) 苏格兰[4]\n06-15 21:00 [3]匈牙利 1:3 (0:2) 瑞士[2]\n"
                        + "B组赛果\n06-16 03:00 [1]西班牙 3:0 (3:0) 克罗地亚[4]\n06-16 00:00 [2]意大利 阿尔巴尼亚[3]\n",
                rows(list(cup, R.id.cupmatch_result_listview)));
        click(cup, R.id.cupmatch_integral_btn);
        assertEquals(View.VISIBLE, cup.findViewById(R.id.cupmatch_integral).getVisibility());
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_result).getVisibility());

        // J11: the stage picker, to the knockout stage
        click(cup, R.id.cupmatch_group);
        assertEquals("选择阶段\n小组赛 半决赛", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zlk_title)) + "\n"
                + rows((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zlk_listview)).trim().replace('\n', ' '));
        pick(1);
        waitFor(() -> "半决赛".equals(text(cup.findViewById(R.id.cupmatch_group_tv))));
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_integral_btn).getVisibility());
        assertEquals("07-10 03:00 德国 西班牙\n07-11 03:00 瑞士 意大利\n", rows(list(cup, R.id.cupmatch_result_listview)));

        // J13: back closes the screen
        click(cup, R.id.head_iv_back);
        assertTrue(cup.isFinishing());
    }

    @Test
    public void cupWithoutGroupsShowsResultsOnly() {
        CupMatchActivity cup = open(CupMatchActivity.class, "87", "英足总杯", "2023-2024", "2");
        ListView results = list(cup, R.id.cupmatch_result_listview);
        waitFor(() -> results.getAdapter().getCount() > 0);
        assertEquals("八强", text(cup.findViewById(R.id.cupmatch_group_tv)));
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_integral_btn).getVisibility());
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_integral).getVisibility());
        assertEquals("03-17 00:30 曼城 1:0 (0:0) 切尔西\n", rows(results));
    }

    @Test
    public void cupFailedLoadShowsNoData() {
        server.fault("/Home/Appdata/cupMatch", 500, "");
        CupMatchActivity cup = open(CupMatchActivity.class, "67", "欧洲杯", "2024", "2");
        waitFor(() -> cup.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_top).getVisibility());
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_integral).getVisibility());
    }
}
