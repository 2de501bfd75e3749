/*
 * Robolectric tests that run MainActivity against the base class's fake server, whose JSON lives
 * in server.data, whose requests are counted by hits and whose paths can be made to fail with
 * fault. Most tests change server.data before or after start and then use waitFor until the next
 * load or poll shows the change on screen. The helpers find a row by match id, open a tab of the
 * bf navigation bar and return its fragment's list, read the follow tab's badge, and take the
 * match bean from the next activity started. Tab indices, as used here: 0 滚球, 1 即时, 2 赛程, 3 完场, 4
 * 关注.
 */
package cn.jallevel.app.ui.fragment.bf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.MainWindowTest;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.js.Match;
import cn.jallevel.app.ui.activity.ChooseUnionActivity;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.ZsMatchActivity;
import cn.jallevel.app.ui.comp.NavigationBar;
import cn.jallevel.app.ui.comp.NavigationItem;
import cn.jallevel.app.ui.comp.PlTextView;
import cn.jallevel.app.util.DeviceHelper;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Live scores (比分): odds polling, odds columns, follow, league filter, row taps and the five lists. */
@Config(qualifiers = "w360dp-h800dp")
public class BfListsTest extends MainWindowTest {

    /** Starts the app as the README's start does; the instant list (即时) shows its four matches. */
    private ListView startList() {
        start();
        return rows(list(), 4);
    }

    private static ListView rows(ListView list, int count) {
        // The count must match exactly, so a list that has loaded more or fewer rows keeps
        // waiting.
        waitFor(() -> list.getChildCount() == count);
        return list;
    }

    /** The row of a match. */
    private static View row(ListView list, String matchId) {
        // Child i is paired with adapter position i, which holds only while the list is scrolled
        // to its top.
        for (int i = 0; i < list.getChildCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Rows whose item is not a Match are skipped, and so are split lines whose match id is
            // null, since equals(null) is false.
            if (item instanceof Match && matchId.equals(((Match) item).getMatchId())) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test here instead of returning null and failing later with a
        // less clear error.
        throw new AssertionError("no row " + matchId);
    }

    /** The arrow a PlTextView flashes: its drawable's colour, or 0 when none is shown. */
    private static int arrow(View row, int id) {
        // An alpha of 0 means no arrow is shown; otherwise the first child is an ImageView whose
        // ColorDrawable colour tells up from down.
        PlTextView v = row.findViewById(id);
        return v.getAlpha() > 0 ? ((ColorDrawable) ((ImageView) v.getChildAt(0)).getDrawable()).getColor() : 0;
    }

    private int colour(int drawable) {
        // The resource is resolved to its colour, so arrow() results can be compared by colour and
        // not by resource id.
        return ((ColorDrawable) activity.getResources().getDrawable(drawable)).getColor();
    }

    private NavigationItem tab(String label) {
        return (NavigationItem) find(activity.findViewById(R.id.fragment_bf_navbar), label);
    }

    /** The list of the bf tab with this label, after a click on the tab. */
    private ListView open(String label, int index) {
        // The click switches the bar's page, and the wait covers the fragment creating its view
        // after the switch.
        tab(label).performClick();
        waitFor(() -> fragment(index).getView() != null);
        // Only the instant list (index 1) uses its own list id; every other tab's fragment uses
        // bf_list_listView.
        return fragment(index).getView().findViewById(index == 1 ? R.id.bf_js_listView : R.id.bf_list_listView);
    }

    private Fragment fragment(int index) {
        // The bar's fragment list is in tab order, matching the indices given to open().
        return (Fragment) ((NavigationBar) activity.findViewById(R.id.fragment_bf_navbar)).getFragments().get(index);
    }

    private int badge() throws Exception {
        // badgeCount is private in NavigationItem, so it is read through reflection from the 关注
        // tab.
        java.lang.reflect.Field count = NavigationItem.class.getDeclaredField("badgeCount");
        count.setAccessible(true);
        return count.getInt(tab("关注"));
    }

    private JcExtraBean openedMatch() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next
        // activity started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZsMatchActivity.class.getName(), intent.getComponent().getClassName());
        return (JcExtraBean) intent.getSerializableExtra("JC_EXTRA_BEAN");
    }

    private JSONObject odds(String matchId) throws Exception {
        // Odds are keyed by match id; tests change this object in place, and the app's next poll
        // serves the new values.
        return server.data.getJSONObject("bf_odds").getJSONObject(matchId);
    }

    @Test
    public void changedOddsFlashTheirArrowWhileTheListIsShown() throws Exception {
        ListView list = startList();
        // The expected arrows show that 0.97 is above match 1001's previous home odds and 0.90 is
        // below its previous guest odds.
        odds("1001").put("rfplhome", "0.97").put("rfplguest", "0.90");
        // The row is looked up again on each check, because a poll can redraw the list.
        waitFor(() -> "0.97".equals(label(row(list, "1001"), R.id.item_bf_js_home_pl)));
        View row = row(list, "1001");
        assertEquals(colour(R.drawable.drawable_pl_up), arrow(row, R.id.item_bf_js_home_pl));
        assertEquals(colour(R.drawable.drawable_pl_down), arrow(row, R.id.item_bf_js_guest_pl));
        assertEquals("0.90", label(row, R.id.item_bf_js_guest_pl));
        // The handicap did not change, so it shows no arrow, and match 1002, whose odds were not
        // touched, shows none either.
        assertEquals(0, arrow(row, R.id.item_bf_js_pk));
        assertEquals(0, arrow(row(list, "1002"), R.id.item_bf_js_home_pl));

        // The sleep below uses real time, and the test expects the count of odds requests to stay
        // the same while the activity is stopped.
        controller.pause().stop(); // hidden: no more polling
        int polls = server.hits("/Home/Appdata/goal");
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(polls, server.hits("/Home/Appdata/goal"));
        // Returns the activity to the resumed state it had before.
        controller.start().resume();
    }

    @Test
    public void aListLoadedBeforeElevenThirtyIsReloadedOnceTheClockPassesIt() {
        startList();
        JsFragment js = (JsFragment) fragment(1);
        // The due time is today at 11:00:30, with the current milliseconds kept, and past records
        // whether the clock is already beyond it.
        Calendar due = Calendar.getInstance();
        due.set(Calendar.HOUR_OF_DAY, 11);
        due.set(Calendar.MINUTE, 0);
        due.set(Calendar.SECOND, 30);
        boolean past = System.currentTimeMillis() >= due.getTimeInMillis();
        int loads = server.hits("/Home/Appdata/fb"), polls = server.hits("/Home/Appdata/goal");
        // A lastRefreshTime of 1 ms after the epoch is earlier than any due time, so only the
        // clock decides the outcome.
        js.lastRefreshTime = 1; // loaded yesterday
        // At 14:00, past is true, and the test waits for one more list load; at 09:00, it waits
        // for the next odds poll and then expects no reload.
        waitFor(() -> server.hits(past ? "/Home/Appdata/fb" : "/Home/Appdata/goal") > (past ? loads : polls));
        assertEquals(past ? loads + 1 : loads, server.hits("/Home/Appdata/fb"));
    }

    @Test
    public void theFloatButtonSwitchesBetweenHandicapAndOverUnder() {
        ListView list = startList();
        TextView button = activity.findViewById(R.id.bf_js_float_view), title = activity.findViewById(R.id.bf_js_title_pk);
        // A single click switches the column title to 大小 and the button to 让分; the rows follow
        // only after the app refetches them, hence the wait.
        button.performClick();
        assertEquals("大小", title.getText().toString());
        assertEquals("让分", button.getText().toString());
        waitFor(() -> "2.5".equals(label(row(list, "1001"), R.id.item_bf_js_pk)));
        // After the switch, the home column shows the over/under price and no longer the handicap
        // price.
        assertEquals("0.88", label(row(list, "1001"), R.id.item_bf_js_home_pl));
        button.performClick();
        assertEquals("让分", title.getText().toString());
        waitFor(() -> "0.5".equals(label(row(list, "1001"), R.id.item_bf_js_pk)));
    }

    @Test
    public void aRowFollowsAndUnfollowsItsMatch() throws Exception {
        ListView list = startList();
        // Follows are kept on the server per user name, so the test reads them with the same name
        // the app uses.
        String user = DeviceHelper.getUsername(activity);
        ImageView icon = row(list, "1003").findViewById(R.id.item_bf_js_add_gz);
        ((View) icon.getParent()).performClick();
        waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // One click adds the match to the user's server list, sets the selected icon and raises
        // the badge from 0 to 1.
        assertEquals("[\"1003\"]", server.data.getJSONObject("follows").getJSONArray(user).toString());
        assertEquals(R.drawable.ic_select_attention, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(1, badge());

        ((View) icon.getParent()).performClick();
        // The same control toggles: a second click removes the match and puts back both the icon
        // and the badge.
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", server.data.getJSONObject("follows").getJSONArray(user).toString());
        assertEquals(R.drawable.ic_normal_attention, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(0, badge());
    }

    @Test
    public void aRefusedOrFailedFollowShowsWhyAndChangesNothing() throws Exception {
        ListView list = startList();
        // The server already lists 1001 for this user, so the click is answered with 已关注该赛事.
        server.data.getJSONObject("follows").put(DeviceHelper.getUsername(activity), new JSONArray().put("1001"));
        View follow = (View) row(list, "1001").findViewById(R.id.item_bf_js_add_gz).getParent();
        follow.performClick();
        waitFor(() -> "已关注该赛事".equals(ShadowToast.getTextOfLatestToast()));
        // A server error on the follow call shows 关注失败; in both cases the badge stays at 0.
        server.fault("/Api/Easemob/followGame", 500, "");
        shadowOf(Looper.getMainLooper()).idle();
        follow.performClick();
        waitFor(() -> "关注失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, badge());
    }

    @Test
    public void theLeagueFilterShowsTheChosenLeaguesOnly() {
        ListView list = startList();
        // The filter button starts ChooseUnionActivity for a result, and the test builds that
        // activity from the very same intent.
        activity.findViewById(R.id.actionbar_ssh).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ChooseUnionActivity choose = Robolectric.buildActivity(ChooseUnionActivity.class, pick).setup().get();
        choose.findViewById(R.id.union_choose_no_all).performClick();
        // Clearing every league hides all 4 matches.
        assertEquals("隐藏 4", ((TextView) choose.findViewById(R.id.union_choose_hide_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
        choose.findViewById(R.id.head_tv_content).performClick();
        // Confirming with nothing chosen shows a toast and leaves the chooser open.
        assertEquals("至少选择一个赛事", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        GridView grid = choose.findViewById(R.id.union_choose_gridview);
        // The grid lists the 3 leagues of the 4 matches; choosing 英超 leaves 2 hidden, so 英超 holds
        // the other 2.
        waitFor(() -> grid.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            if ("英超".equals(text(grid.getChildAt(i), R.id.item_checkbox_name))) {
                grid.getChildAt(i).performClick();
            }
        }
        assertEquals("隐藏 2", ((TextView) choose.findViewById(R.id.union_choose_hide_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        choose.findViewById(R.id.head_tv_content).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());

        // The chooser's result intent is handed back to the main activity as if the chooser had
        // returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        // Only the two 英超 matches stay in the list: 1001 and 1004.
        rows(list, 2);
        row(list, "1001");
        row(list, "1004");
    }

    @Test
    public void theFilterWaitsForTheFirstLoad() {
        // Every list load fails, so the app never gets its first data.
        server.fault("/Home/Appdata/fb", 500, "");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The wait ends once the failed load has been made, so the filter is tapped after it.
        waitFor(() -> server.hits("/Home/Appdata/fb") == 1);
        activity.findViewById(R.id.actionbar_ssh).performClick();
        assertEquals("数据未初始化，请稍后", ShadowToast.getTextOfLatestToast());
        // No chooser is started while the data is missing.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aTappedRowOpensItsMatch() {
        ListView list = startList();
        row(list, "1001").performClick();
        // The bean carries the tapped row's match: its id, team names and score.
        JcExtraBean bean = openedMatch();
        assertEquals("1001", bean.getMatchId());
        assertEquals("阿仙奴", bean.getHomeTeam());
        assertEquals("車路士", bean.getGuestTeam());
        assertEquals("1-0", bean.getScore());
    }

    @Test
    public void instantRowsLabelTheMatchState() throws Exception {
        JSONArray matches = server.data.getJSONArray("matches");
        matches.getJSONObject(0).put("kickoff", -50);  // 1001 first half, 50 minutes in
        matches.getJSONObject(1).put("kickoff", -110); // 1002 second half, 50 minutes into it
        matches.getJSONObject(2).put("state", 7);      // 1003 a state the config does not name
        ListView list = startList();
        // A first-half clock past 45 minutes shows 45'+ and not the running minute; a second half
        // past 90 shows 90'+.
        assertEquals("45'+", text(row(list, "1001"), R.id.item_bf_js_matching_time));
        assertEquals("90'+", text(row(list, "1002"), R.id.item_bf_js_matching_time));
        // A state the config has no name for is shown as 未知.
        assertEquals("未知", text(row(list, "1003"), R.id.item_bf_js_matching_time));
        assertEquals("完场", text(row(list, "1004"), R.id.item_bf_js_matching_time));
    }

    @Test
    public void theInPlayListShowsFullAndHalfOddsAndClosedMarketsSplitByDate() throws Exception {
        // 24 × 60 + 180 minutes is 27 hours ahead of now.
        server.data.getJSONArray("matches").getJSONObject(2).put("kickoff", 24 * 60 + 180); // 1003 tomorrow
        startList();
        ListView list = open("滚球", 0);
        // At least 4 rows are awaited, because the split line adds a row to the matches.
        waitFor(() -> list.getChildCount() >= 4);
        View live = row(list, "1002");
        assertEquals("55'", text(live, R.id.item_bf_gq_match_time));
        assertEquals("2 : 2", text(live, R.id.item_bf_gq_score));
        assertEquals("0.25", label(live, R.id.item_bf_gq_full_rf_pk));
        assertEquals("2.80", label(live, R.id.item_bf_gq_full_op_pk));
        // The closed half-time handicap shows 封 with an empty home price.
        assertEquals("封", label(live, R.id.item_bf_gq_half_rf_pk));
        assertEquals("", label(live, R.id.item_bf_gq_half_rf_home));
        assertEquals(AppUtils.getColor(activity, R.color.main_green),
                ((TextView) ((PlTextView) live.findViewById(R.id.item_bf_gq_half_dx_pk)).getChildAt(1)).getCurrentTextColor());
        assertEquals("1.25", label(row(list, "1001"), R.id.item_bf_gq_half_dx_pk));
        View upcoming = row(list, "1003");
        // The item just before the first match of another day is a Match with no id, which works
        // as the date split line.
        assertTrue(((Match) list.getItemAtPosition(list.indexOfChild(upcoming) - 1)).getMatchId() == null); // split line
        // The expected name is whatever AppUtils.normalize makes of the raw name string, so the
        // test follows the app's own rule.
        assertEquals(AppUtils.normalize("上海海港,上海海港,Shanghai Port"), text(upcoming, R.id.item_bf_gq_home));

        // In this list, a tap on the match info area opens the match.
        upcoming.findViewById(R.id.item_bf_gq_match_info).performClick();
        assertEquals("1003", openedMatch().getMatchId());
    }

    @Test
    public void theScheduleAndFinishedListsShowTheirMatchesAndTheTabsSwitchBack() {
        startList();
        // Only 1003 is unstarted, so the schedule tab lists one row.
        ListView schedule = rows(open("赛程", 2), 1);
        View row = row(schedule, "1003");
        assertEquals("0", text(row, R.id.item_bf_sc_pk));
        assertEquals("0.90", text(row, R.id.item_bf_sc_home_pl));
        assertEquals("4", text(row, R.id.item_bf_sc_guest_rank));
        row.performClick();
        JcExtraBean match = openedMatch();
        assertEquals("1003", match.getMatchId());
        // The schedule row gives the score as -, the same as the instant list does.
        assertEquals("-", match.getScore()); // as the instant list's row gives it: not started

        // Only 1004 is finished, so the finished tab lists one row.
        ListView finished = rows(open("完场", 3), 1);
        row = row(finished, "1004");
        assertEquals("3", text(row, R.id.item_bf_wc_home_score));
        assertEquals("1 : 0", text(row, R.id.item_bf_wc_half_score));
        assertEquals("1", text(row, R.id.item_bf_wc_guest_red_card));
        // The home red card count is hidden, while the guest's count of 1 is shown.
        assertEquals(View.GONE, row.findViewById(R.id.item_bf_wc_home_red_card).getVisibility());
        row.performClick();
        assertEquals("3-1", openedMatch().getScore());
        // Going back to the instant tab must rebuild its list with all four rows.
        rows(open("即时", 1), 4); // back to a page the pager had let go
    }

    @Test
    public void theFollowedListShowsTheFollowedMatchesAndUnfollows() throws Exception {
        startList();
        String user = DeviceHelper.getUsername(activity);
        // The follows are changed on the server after start, so the 关注 tab must load them when it
        // opens.
        server.data.getJSONObject("follows").put(user, new JSONArray().put("1001").put("1002"));
        ListView list = rows(open("关注", 4), 2);
        // The badge matches the 2 followed matches.
        assertEquals(2, badge());
        ((View) row(list, "1001").findViewById(R.id.item_bf_js_add_gz).getParent()).performClick();
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unfollowing takes the row out of this list, leaving 1002 on screen and on the server,
        // with a badge of 1.
        rows(list, 1);
        row(list, "1002");
        assertEquals("[\"1002\"]", server.data.getJSONObject("follows").getJSONArray(user).toString());
        assertEquals(1, badge());
    }

    @Test
    public void aHintMadeInCodeShowsItsNumber() {
        // Only the application context is given, with no layout attributes.
        PlTextView hint = new PlTextView(RuntimeEnvironment.getApplication());
        hint.setLabelText("0.92");
        // show gets the same value the label already has, and the test expects the view to be
        // fully opaque afterwards.
        hint.show("0.92", true);
        assertEquals(1f, hint.getAlpha(), 0f);
    }
}
