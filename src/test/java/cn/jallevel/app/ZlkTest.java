/*
 * Drives the football database screens against the server from AppTest: cup and league activities
 * are opened directly with a UnionBean extra, while the continent grid and the main window's tab
 * are reached as a user would reach them. Helpers find views by exact text, tap them, pick rows of
 * the latest dialog, and find ViewPager pages by the tag FragmentPagerAdapter gives them,
 * android:switcher:<pager id>:<position>. Assertions compare each list's rows as text with the
 * server's data, and faults set on a request path drive the no-data views.
 */
package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.GridView;

import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.zlk.CupMatchActivity;
import cn.jallevel.app.ui.activity.zlk.LeagueMatchActivity;
import cn.jallevel.app.ui.activity.zlk.UnionListActivity;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.zlk.ZlkContinentFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The football database tab (zlk): continents, countries, leagues and cups. */
public class ZlkTest extends AppTest {

    /**
     * Clicks by view id in the activity's own tree; the waitFor that follows has a condition true
     * from the start, so it waits on no state of the screen.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Picks the row of the dialog that is open, as a user taps it. */
    static void pick(int row) {
        // Takes the most recently shown dialog, so pick must come right after the click that
        // opened it; a row made fresh by getView reaches only a click listener the adapter set on
        // the row itself, not the ListView's item-click listener.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_zlk_listview);
        list.getAdapter().getView(row, null, list).performClick();
        waitFor(() -> true);
    }

    /**
     * Builds the screen as a list would start it, with the UnionBean under EXTRA_UNIONBEAN; in
     * these tests kind "1" is a league and "2" a cup, and setup runs the activity through create,
     * start and resume.
     */
    private <T extends Activity> T open(Class<T> type, String id, String name, String season, String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("EXTRA_UNIONBEAN", new UnionBean(id, name, season, kind));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view showing this text, as a user finds a tab or a row. */
    static View find(View root, String label) {
        // Matches the whole text exactly and, unlike MainWindowTest.find, also searches hidden
        // views; the search is depth first and returns the first match.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // loop before any cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(Activity activity, String label) {
        // Throws NullPointerException when no view carries exactly this label.
        find(activity.getWindow().getDecorView(), label).performClick();
        waitFor(() -> true);
    }

    /** Taps a tab above a pager (null: none); the list of its page once loaded. */
    static AbsListView page(FragmentActivity activity, int pagerId, String tab, int listId) {
        // A null tab leaves the pager where it is, for a page reached by setCurrentItem as a swipe
        // would.
        if (tab != null) {
            tap(activity, tab);
        }
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        // The fragment is looked up once, before waiting, so it must already be added when the tap
        // returns; otherwise page is null and the wait below throws.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + pager.getCurrentItem());
        // Waits until the page has a view and its list holds at least one row; a page whose list
        // stays empty never satisfies this.
        waitFor(() -> page.getView() != null && ((AbsListView) page.getView().findViewById(listId)).getAdapter().getCount() > 0);
        return (AbsListView) page.getView().findViewById(listId);
    }

    static AbsListView page(LeagueMatchActivity league, String tab, int listId) {
        // League tabs all live in this one pager, so the tab label alone picks the page.
        return page(league, R.id.fragment_zlk_league_viewpager, tab, listId);
    }

    private ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    @Test
    public void cupGroupStageStandingsResultsAndStages() {
        // Cup 67 for season 2024 has a group stage, so the screen opens on it with the standings
        // pane shown.
        CupMatchActivity cup = open(CupMatchActivity.class, "67", "欧洲杯", "2024", "2");
        ListView integral = list(cup, R.id.cupmatch_integral_listview);
        waitFor(() -> integral.getAdapter().getCount() > 0);
        // The title is the season, a space, then the name.
        assertEquals("2024 欧洲杯", text(cup.findViewById(R.id.head_tv_title)));
        assertEquals("小组赛", text(cup.findViewById(R.id.cupmatch_group_tv)));
        // Each group's header row precedes its four teams; a team that has not played shows zeros
        // in every column.
        assertEquals("A组积分\n1 德国 1 1 0 0 3\n2 瑞士 1 1 0 0 3\n3 匈牙利 1 0 0 1 0\n4 苏格兰 1 0 0 1 0\n"
                + "B组积分\n1 西班牙 1 1 0 0 3\n2 意大利 0 0 0 0 0\n3 阿尔巴尼亚 0 0 0 0 0\n4 克罗地亚 1 0 0 1 0\n", rows(integral));

        // J12: the results pane, then back to the standings
        click(cup, R.id.cupmatch_result_btn);
        // The results pane replaces the standings rather than stacking under them.
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_integral).getVisibility());
        // A played match shows the full-time score then the half-time one in parentheses, each
        // team's group rank in brackets; an unplayed match shows no score, and rows keep the
        // server's order, so 03:00 precedes 00:00 on the same day.
        assertEquals("A组赛果\n06-15 03:00 [1]德国 5:1 (3:0) 苏格兰[4]\n06-15 21:00 [3]匈牙利 1:3 (0:2) 瑞士[2]\n"
                        + "B组赛果\n06-16 03:00 [1]西班牙 3:0 (3:0) 克罗地亚[4]\n06-16 00:00 [2]意大利 阿尔巴尼亚[3]\n",
                rows(list(cup, R.id.cupmatch_result_listview)));
        click(cup, R.id.cupmatch_integral_btn);
        // Switching back must both show the standings and hide the results; checking only one
        // would miss a pane left visible.
        assertEquals(View.VISIBLE, cup.findViewById(R.id.cupmatch_integral).getVisibility());
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_result).getVisibility());

        // J11: the stage picker, to the knockout stage
        click(cup, R.id.cupmatch_group);
        // The dialog's title and its rows joined on one line: two stages are offered.
        assertEquals("选择阶段\n小组赛 半决赛", text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zlk_title)) + "\n"
                + rows((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zlk_listview)).trim().replace('\n', ' '));
        // Row index 1 is the second stage; the label's change below is the sign the stage's data
        // has arrived.
        pick(1);
        waitFor(() -> "半决赛".equals(text(cup.findViewById(R.id.cupmatch_group_tv))));
        // Past the group stage there are no standings, so their button is hidden and knockout rows
        // carry no group ranks.
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_integral_btn).getVisibility());
        assertEquals("07-10 03:00 德国 西班牙\n07-11 03:00 瑞士 意大利\n", rows(list(cup, R.id.cupmatch_result_listview)));

        // J13: back closes the screen
        click(cup, R.id.head_iv_back);
        // The back arrow finishes the activity instead of only hiding its content.
        assertTrue(cup.isFinishing());
    }

    @Test
    public void cupWithoutGroupsShowsResultsOnly() {
        // Cup 87 has no group stage, so it opens straight on a knockout stage with results and no
        // standings.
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
        // The server answers cupMatch with status 500 and an empty body, so the screen's first
        // load fails.
        server.fault("/Home/Appdata/cupMatch", 500, "");
        CupMatchActivity cup = open(CupMatchActivity.class, "67", "欧洲杯", "2024", "2");
        waitFor(() -> cup.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        // On a failed load the stage bar and the standings stay hidden behind the no-data layout.
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_top).getVisibility());
        assertEquals(View.GONE, cup.findViewById(R.id.cupmatch_integral).getVisibility());
    }

    @Test
    public void continentCountriesAndTheirLeaguesAndCups() {
        // J4: a continent's countries, the page each continent tab of ZlkFragment makes
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // Hosted in a bare FragmentActivity as a page of the zlk tab would be; type 1 gives the
        // same countries as the Europe tab in the main-window test.
        ZlkContinentFragment europe = new ZlkContinentFragment();
        europe.setType(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, europe).commit();
        waitFor(() -> europe.getView() != null && ((GridView) europe.getView().findViewById(R.id.zlk_country_gridview)).getCount() > 0);
        GridView countries = (GridView) europe.getView().findViewById(R.id.zlk_country_gridview);
        assertEquals("英格兰\n西班牙\n德国\n", rows(countries));
        // Clicking the first country starts UnionListActivity through the host, whose started
        // intent is picked up next.
        countries.getAdapter().getView(0, null, countries).performClick();

        // J5: the country's leagues and cups; type 1 opens a league, 2 a cup, another type is refused
        UnionListActivity unions = Robolectric.buildActivity(UnionListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = list(unions, R.id.zlk_union_listview);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("英格兰", text(unions.findViewById(R.id.head_tv_title)));
        assertEquals("英超\n英足总杯\n英格兰友谊赛\n", rows(list));
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals(LeagueMatchActivity.class.getName(), shadowOf(unions).getNextStartedActivity().getComponent().getClassName());
        list.getAdapter().getView(1, null, list).performClick();
        Intent cup = shadowOf(unions).getNextStartedActivity();
        assertEquals(CupMatchActivity.class.getName(), cup.getComponent().getClassName());
        // The cup's bean reaches CupMatchActivity with id 87, the same cup the no-groups test
        // opens directly.
        assertEquals("87", ((UnionBean) cup.getSerializableExtra("EXTRA_UNIONBEAN")).getId());
        // The third entry's type is neither league nor cup: a toast is shown and nothing is
        // started, so getNextStartedActivity returns null.
        list.getAdapter().getView(2, null, list).performClick();
        assertEquals("未知赛事类型", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(unions).getNextStartedActivity());
    }

    @Test
    public void leagueStandingsHandicapOverUnderAndScorers() {
        // League 36 for 2023-2024, kind "1"; the title again joins season and name.
        LeagueMatchActivity league = open(LeagueMatchActivity.class, "36", "英超", "2023-2024", "1");
        assertEquals("2023-2024 英超", text(league.findViewById(R.id.head_tv_title)));
        // J9: the first tab, then the handicap and over/under tables
        assertEquals("1 曼城 2 1 1 0 4\n2 阿森纳 2 1 1 0 4\n3 利物浦 2 0 2 0 2\n4 切尔西 2 0 0 2 0\n",
                rows(page(league, "积分", R.id.league_table_listview)));
        // Each table tab fills a list with the same id; page looks it up on the pager's current
        // page after the tap, so the rows are those of the tab just chosen.
        assertEquals("阿森纳 2 1 1 0 1 1 0 1\n利物浦 2 0 1 1 1 1 0 1\n曼城 2 2 0 0 1 0 1 0\n切尔西 2 0 0 2 0 0 2 -2\n",
                rows(page(league, "让球", R.id.league_table_listview)));
        // The percentages follow the counts before them: 2 matches with 1, 0 and 1 give 50%, 0%
        // and 50%.
        assertEquals("阿森纳 2 2 0 0 100% 0% 0%\n切尔西 2 2 0 0 100% 0% 0%\n曼城 2 1 0 1 50% 0% 50%\n利物浦 2 1 0 1 50% 0% 50%\n",
                rows(page(league, "大小", R.id.league_table_listview)));
        // J8: the scorers; pulling the list down loads them again
        AbsListView scorers = page(league, "射手榜", R.id.league_ssb_listview);
        // Eight scorers in all, the top one first.
        assertEquals(8, scorers.getAdapter().getCount());
        assertTrue(rows(scorers).startsWith("1 哈兰德 曼城 3 1 2\n"));
        // Hits are counted before the pull so that exactly one more archer request shows the
        // reload happened; startRefresh on the XRefreshView wrapping the list stands in for the
        // pull gesture.
        int hits = server.hits("/Home/Appdata/archer");
        ((XRefreshView) scorers.getParent()).startRefresh();
        waitFor(() -> server.hits("/Home/Appdata/archer") == hits + 1);
        // J13
        click(league, R.id.head_iv_back);
        assertTrue(league.isFinishing());
    }

    @Test
    public void leagueRoundsFromTheLastToTheFirst() {
        LeagueMatchActivity league = open(LeagueMatchActivity.class, "36", "英超", "2023-2024", "1");
        AbsListView fixtures = page(league, "赛程", R.id.league_sc_listview);
        TextView round = (TextView) league.findViewById(R.id.round_tv);
        // Fixtures open on the last round, 3.
        assertEquals("3", round.getText().toString());
        // An unplayed match shows -:- for both scores, with an em space (U+2003) before the
        // half-time part.
        assertEquals("03-16 20:00 [2]阿森纳 -:-\u2003(-:-) 曼城[1]\n03-16 22:30 [3]利物浦 -:-\u2003(-:-) 切尔西[4]\n", rows(fixtures));
        click(league, R.id.round_next_iv);
        // At the last round the next arrow only shows a toast; the round stays 3.
        assertEquals("已经达到最后页，请往前翻", ShadowToast.getTextOfLatestToast());
        click(league, R.id.round_pre_iv);
        // Each step back loads a round, so the label is awaited before the next click.
        waitFor(() -> round.getText().toString().equals("2"));
        click(league, R.id.round_pre_iv);
        waitFor(() -> round.getText().toString().equals("1"));
        // The same list object now shows round 1's results, so the rows are replaced in place
        // rather than a new list being made.
        assertEquals("03-02 20:00 [2]阿森纳 2:1\u2003(1:0) 切尔西[4]\n03-02 22:30 [1]曼城 1:1\u2003(0:1) 利物浦[3]\n", rows(fixtures));
        click(league, R.id.round_pre_iv);
        // At round 1 the previous arrow only shows a toast.
        assertEquals("已经达到最前页，请往后翻", ShadowToast.getTextOfLatestToast());
        // the round picker
        click(league, R.id.round_tv);
        // Tapping the round label opens a picker listing every round from the first.
        ListView picker = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_zlk_listview);
        assertEquals("第 1 轮\n第 2 轮\n第 3 轮\n", rows(picker));
        // Row index 2 is the third round, so the label goes back to 3.
        pick(2);
        waitFor(() -> round.getText().toString().equals("3"));
    }

    @Test
    public void leagueFailedLoadShowsNoData() {
        // The server answers leagueMatch with status 500 and an empty body.
        server.fault("/Home/Appdata/leagueMatch", 500, "");
        LeagueMatchActivity league = open(LeagueMatchActivity.class, "36", "英超", "2023-2024", "1");
        tap(league, "赛程");
        // The no-data view exists only once the fixtures page is made, hence the null check inside
        // the wait.
        waitFor(() -> league.findViewById(R.id.no_data) != null && league.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        click(league, R.id.round_tv);
        // With no rounds loaded the picker is not opened; a toast says there is no data.
        assertEquals("暂时没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zlkTabContinentsMenuAndSwitching() {
        // Builds the main window fully; its tabs are clicked as a user would.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // J1: the tab shows the continents, Europe first, with its countries
        click(main, R.id.activity_main_tabitem_zlk);
        // The pager exists only once the zlk tab's fragment has made its view.
        waitFor(() -> main.findViewById(R.id.fragment_zlk_viewpager) != null);
        assertEquals("英格兰\n西班牙\n德国\n", rows(page(main, R.id.fragment_zlk_viewpager, "欧洲", R.id.zlk_country_gridview)));
        // J3: another continent by its tab, and by swiping
        assertEquals("日本\n", rows(page(main, R.id.fragment_zlk_viewpager, "亚洲", R.id.zlk_country_gridview)));
        ((ViewPager) main.findViewById(R.id.fragment_zlk_viewpager)).setCurrentItem(0);
        // After setCurrentItem(0), as a swipe would, a null tab makes page read the current page:
        // position 0 lists international events.
        assertEquals("国际赛事\n", rows(page(main, R.id.fragment_zlk_viewpager, null, R.id.zlk_country_gridview)));
        // The tab of the current page, found by its label, takes the navbar_focus colour, so
        // paging also moves the highlight.
        assertEquals(main.getResources().getColor(R.color.navbar_focus), ((TextView) find(main.getWindow().getDecorView(), "国际")).getCurrentTextColor());
        // J2: the menu button of the tab's bar
        click(main, R.id.actionbar_setting);
        // The bar's menu button opens the main window's sliding menu.
        assertTrue(main.getSlidingMenu().isMenuShowing());
    }
}
