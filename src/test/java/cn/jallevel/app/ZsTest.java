/*
 * Exercises the odds tab (zs) of the main window and its match screen against the server from
 * AppTest. Chooser round trips run by hand: follow replays the intent the main window started into
 * a real chooser, and reply hands the chooser's result back with receiveResult. Match-screen tests
 * build ZsMatchActivity from a JcExtraBean made from the server's own match record, then reach a
 * page by tapping its tab; some rebuild the activity or a page to check it loads again. Guess
 * tests log a user in, submit through the page's buttons and read the stored guess back from the
 * server's data.
 */
package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.ui.activity.ChooseCompanyActivity;
import cn.jallevel.app.ui.activity.ChooseUnionActivity;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.ZsMatchActivity;
import cn.jallevel.app.ui.activity.jcw.JctjActivity;
import cn.jallevel.app.ui.comp.MyCheckBox;
import cn.jallevel.app.ui.comp.TabItem;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.standin.CoreApi;
import cn.jallevel.standin.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ZsTest extends AppTest {
    /**
     * Set by oddsTab and read by the chooser tests, so oddsTab must run first.
     */
    private MainActivity main;
    private View tab;
    /**
     * Saved by follow for reply, so reply must come after the follow of the same chooser.
     */
    private Intent started;

    /** The odds tab of the main window, loaded. */
    private ListView oddsTab() {
        // Each call builds a fresh main window, so tests do not share list state.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabItem zs = main.findViewById(R.id.activity_main_tabitem_zs);
        // Clicking the TabItem makes its fragment's view, which is read right after.
        click(zs);
        tab = zs.getFragment().getView();
        ListView list = tab.findViewById(R.id.base_listView);
        // More than one row is awaited because the tests read the first match at position 1, not
        // 0.
        waitFor(() -> list.getAdapter().getCount() > 1);
        return list;
    }

    /** Starts the screen a tap started, and returns it with the reply the app gets from it. */
    private <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be followed once.
        started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private void reply(Activity chooser) {
        // Delivers the chooser's result code and data to the main window as the system would for
        // the saved intent; it is only meaningful once the chooser's confirm button has set its
        // result.
        shadowOf(main).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void oddsListShowsEachCompanysOpeningAndLiveOdds() {
        ListView list = oddsTab();
        // 1004 has no odds; the others by kick-off
        assertEquals(3, list.getAdapter().getCount());
        String first = text(list.getAdapter().getView(1, null, list));
        assertTrue(first, first.startsWith("●英超 "));
        // Each company shows opening then live odds; an arrow marks the live value against the
        // opening one: 0.92 to 0.88 is ↓, 0.96 to 1.00 is ↑.
        assertTrue(first, first.contains("阿仙奴 VS 車路士 公司 上盘 盘口 下盘 澳门 初盘 0.92 0.5 0.96 即时 0.88↓ 0.5/1↑ 1.00↑ 皇冠 "));
        // J3: the menu button
        click(main.findViewById(R.id.actionbar_setting));
        // The odds tab's bar has the same menu button as the main window.
        assertTrue(main.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void pullToRefreshLoadsTheOddsAgain() {
        ListView list = oddsTab();
        // Counted before the pull so that exactly one more fbInstant request shows the reload.
        int hits = server.hits("/Home/Appdata/fbInstant");
        ((XRefreshView) list.getParent()).startRefresh();
        waitFor(() -> server.hits("/Home/Appdata/fbInstant") == hits + 1);
    }

    @Test
    public void leagueFilterKeepsTheChosenLeagues() {
        ListView list = oddsTab();
        click(main.findViewById(R.id.actionbar_ssh));
        ChooseUnionActivity unions = follow(main, ChooseUnionActivity.class);
        TextView hidden = unions.findViewById(R.id.union_choose_hide_tv);
        // All leagues start shown, so none are hidden.
        assertEquals("隐藏 0", hidden.getText().toString());
        // Unticking one league raises the hidden count at once, before confirming.
        click(unions.findViewById(R.id.union_choose_level_two)); // 中超 off
        assertEquals("隐藏 1", hidden.getText().toString());
        // The header's right-hand text is the confirm button that sets the chooser's result.
        click(unions.findViewById(R.id.head_tv_content));
        reply(unions);
        // Header views are subtracted so only match rows count.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertFalse(rows(list).contains("中超"));
    }

    @Test
    public void companyFilterSwitchesToEuropeanOdds() {
        ListView list = oddsTab();
        click(main.findViewById(R.id.actionbar_company));
        ChooseCompanyActivity companies = follow(main, ChooseCompanyActivity.class);
        AdapterView<?> types = companies.findViewById(R.id.choose_odds_gridview);
        AdapterView<?> names = companies.findViewById(R.id.choose_company_gridview);
        // Three odds types; index 2 is the European one.
        assertEquals("亚盘\n大小\n欧赔\n", rows(types));
        click(types.getAdapter().getView(2, null, types));
        // Four companies are already ticked, so tapping a fifth leaves it unticked; the rows below
        // show the four ticks and SNAI without one.
        click(names.getAdapter().getView(4, null, names)); // a fifth company is refused
        assertTrue(rows(names).startsWith("✓ 澳门\n✓ 皇冠\n✓ 立博\n✓ Bet365\nSNAI\n"));
        click(companies.findViewById(R.id.head_tv_content));
        reply(companies);
        // European rows show home win, draw and away win per company, opening then live.
        assertTrue(rows(list), rows(list).contains("公司 主胜 和 客胜 澳门 初盘 1.85 3.40 4.20 即时 1.70↓ 3.60↑ 4.80↑\n"));
    }

    @Test
    public void anEmptyFilterIsRefused() {
        oddsTab();
        click(main.findViewById(R.id.actionbar_company));
        ChooseCompanyActivity companies = follow(main, ChooseCompanyActivity.class);
        // Reset unticks every company; confirming with none is refused with a toast and the
        // chooser stays open.
        click(companies.findViewById(R.id.reset_choose));
        click(companies.findViewById(R.id.head_tv_content));
        assertEquals("至少选择一家赔率公司", ShadowToast.getTextOfLatestToast());
        assertFalse(companies.isFinishing());
        // The league chooser refuses an empty choice the same way after its clear-all button.
        click(main.findViewById(R.id.actionbar_ssh));
        ChooseUnionActivity unions = follow(main, ChooseUnionActivity.class);
        click(unions.findViewById(R.id.union_choose_no_all));
        click(unions.findViewById(R.id.head_tv_content));
        assertEquals("至少选择一个赛事", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowOpensTheMatchScreen() {
        ListView list = oddsTab();
        // Row index 2 is match 1003.
        View row = list.getAdapter().getView(2, null, list); // 1003
        // Tapping the odds part opens the match screen on page 2; the match part, below, opens it
        // on page 1.
        click(row.findViewById(R.id.item_zs_pls));
        ZsMatchActivity screen = follow(main, ZsMatchActivity.class);
        assertEquals("中超", ((TextView) screen.findViewById(R.id.head_tv_title)).getText().toString());
        // The parent of the home view holds home, VS and away as one text.
        assertEquals("上海海港 VS 山東泰山", text((View) screen.findViewById(R.id.zs_match_home).getParent()));
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.zs_match_viewpager)).getCurrentItem());
        click(row.findViewById(R.id.item_zs_match));
        assertEquals(1, ((ViewPager) follow(main, ZsMatchActivity.class).findViewById(R.id.zs_match_viewpager)).getCurrentItem());
    }

    /** The match screen for a match of the data, opened on a tab; its page once shown. */
    private ZsMatchActivity screen;
    private ActivityController<ZsMatchActivity> controller;

    private View page(String matchId, int position) throws Exception {
        // The screen's extra is built from the server's match record: index 1 of the union, home
        // and away arrays, and the kick-off formatted by CoreApi.time as yyyyMMddHHmmss.
        JSONObject m = StandInServer.find(server.data.getJSONArray("matches"), "id", matchId);
        JcExtraBean bean = new JcExtraBean(m.getJSONArray("union").getString(1), matchId, CoreApi.time(server, m, "yyyyMMddHHmmss", false),
                m.getJSONArray("home").getString(1), m.getJSONArray("away").getString(1), null, null, 0, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZsMatchActivity.class)
                .putExtra("JC_EXTRA_BEAN", bean).putExtra("ZS_CURRENT_POSITION", position);
        controller = Robolectric.buildActivity(ZsMatchActivity.class, intent).setup();
        return pageAt(position);
    }

    /** The screen's page at a tab, once the user taps the tab. */
    private View pageAt(int position) {
        return fragmentAt(position).getView();
    }

    private Fragment fragmentAt(int position) {
        // Read from the controller on each call, because recreate replaces the activity instance.
        screen = controller.get();
        // The tab strip's children are in page order, so child position is the tab of that page.
        click(((ViewGroup) screen.findViewById(R.id.zs_match_tabs)).getChildAt(position));
        ViewPager pager = screen.findViewById(R.id.zs_match_viewpager);
        // Returns null if the pager has not made the page yet; the callers then throw.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    /** The page at a tab as the system makes it again from its class and arguments, once shown. */
    private View madeAgain(int position) {
        Fragment page = fragmentAt(position);
        // Fragment.instantiate uses only the class name and arguments, as the system does when it
        // restores a page, so the new page has only what its arguments carry.
        Fragment again = Fragment.instantiate(screen, page.getClass().getName(), page.getArguments());
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commit();
        // Runs the commit now so the new page has a view when it is read.
        screen.getSupportFragmentManager().executePendingTransactions();
        return again.getView();
    }

    private String oddsPage(String matchId, int position) throws Exception {
        ListView list = page(matchId, position).findViewById(R.id.zs_listView);
        // Waits for at least one company row before reading them.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return rows(list);
    }

    @Test
    public void asianOddsByCompany() throws Exception {
        // A live handicap moving from 0 to -0.25 is marked ↓.
        assertEquals("澳门 0.90 0 0.98 0.86↓ -0.25↓ 1.02↑\n皇冠 0.88 0 1.00 0.92↑ 0 0.96↓\nBet365 0.93 0 0.95 0.97↑ 0 0.91↓\n",
                oddsPage("1003", 2));
    }

    @Test
    public void overUnderOddsByCompany() throws Exception {
        assertEquals("澳门 0.85 2.25 1.03 0.90↑ 2.25 0.98↓\nBet365 0.87 2.25 1.01 0.82↓ 2.5↑ 1.06↑\n", oddsPage("1003", 4));
    }

    @Test
    public void europeanOddsByCompany() throws Exception {
        // A company whose odds did not move shows no arrows.
        assertEquals("澳门 2.60 3.20 2.55 2.50↓ 3.20 2.70↑\n威廉希尔 2.62 3.25 2.50 2.62 3.25 2.50\n", oddsPage("1003", 3));
    }

    @Test
    public void thePagesShowTheirMatchAgainWhenTheScreenIsMadeAgain() throws Exception {
        // The first recreate happens on the analysis page.
        page("1003", 1); // the live page beside it has no state of its own to save
        controller.recreate();
        // The second recreate happens with the guess page current.
        pageAt(5); // the guess page and the over/under page beside it
        controller.recreate();
        View guess = pageAt(5);
        waitFor(() -> guess.findViewById(R.id.zs_main_layout).getVisibility() == View.VISIBLE);
        ListView overUnder = pageAt(4).findViewById(R.id.zs_listView);
        waitFor(() -> overUnder.getAdapter().getCount() == 2);
        // Pages 2 and 3 are also rebuilt from class and arguments alone; their counts, 3 and 2,
        // are those of the direct Asian and European tests.
        ListView asian = madeAgain(2).findViewById(R.id.zs_listView);
        waitFor(() -> asian.getAdapter().getCount() == 3);
        ListView european = madeAgain(3).findViewById(R.id.zs_listView);
        waitFor(() -> european.getAdapter().getCount() == 2);
        // The analysis page must also rebuild from its arguments and show its history table.
        View analysis = madeAgain(1);
        waitFor(() -> analysis.findViewById(R.id.zs_match_history_table).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRecentFightOfOneTeamLeavesTheOtherTables() throws Exception {
        // Removes the second item of the content of 1003's second analysis entry before the page
        // asks for it.
        server.data.getJSONObject("zs_analysis").getJSONArray("1003").getJSONObject(1).getJSONArray("content").remove(1);
        View page = page("1003", 1);
        // One analysis request and a hidden loading view mean the reply has been handled.
        waitFor(() -> server.hits("/Home/Appdata/analysis") == 1 && page.findViewById(R.id.loding).getVisibility() == View.GONE);
        assertTrue(text(page.findViewById(R.id.zs_match_recent_table)).startsWith("上海海港 "));
        assertTrue(text(page.findViewById(R.id.zs_match_future_table)).contains("2024-09-20 中超 上海海港 成都蓉城 7天"));
        assertEquals(View.GONE, page.findViewById(R.id.zs_nodata).getVisibility());
    }

    @Test
    public void analysisShowsTheTablesTheServerHas() throws Exception {
        View page = page("1003", 1);
        View history = page.findViewById(R.id.zs_match_history_table);
        waitFor(() -> history.getVisibility() == View.VISIBLE);
        // One win and one draw out of two matches gives the 50.00% win rate.
        assertTrue(text(history), text(history).endsWith("共2场，1胜 1平 0负 胜率50.00%"));
        assertTrue(text(page.findViewById(R.id.zs_match_future_table)).contains("2024-09-20 中超 上海海港 成都蓉城 7天"));
        assertEquals("上海海港主场强势，看好主队不败。", text(page.findViewById(R.id.zs_match_recommend_layout)));
        // Tapping a table's title collapses it.
        click(page.findViewById(R.id.zs_match_history_title));
        assertEquals(View.GONE, history.getVisibility());
        // a match the server has no analysis for
        View none = page("1001", 1).findViewById(R.id.zs_nodata);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
    }

    /** The guess page of a match once its odds are shown. */
    private View guessPage(String matchId) throws Exception {
        View page = page(matchId, 5);
        waitFor(() -> page.findViewById(R.id.zs_main_layout).getVisibility() == View.VISIBLE);
        // Also waits for the isGamble reply, which the checkboxes' states depend on for a
        // logged-in user.
        awaitReply("/Api/Gamble/isGamble", 1);
        return page;
    }

    /** Waits for the reply to path and lets the app's callbacks run. */
    private void awaitReply(String path, int count) {
        // Waits until the path has been requested count times, then 300 ms more so callbacks on
        // its reply can run.
        waitFor(() -> server.hits(path) >= count);
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static String shown(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuessIsPlacedForPoints() throws Exception {
        logIn("1");
        View page = guessPage("1003");
        // Handicap line, then the home and away odds shown on the guess page.
        assertEquals("-0.5 2.30 1.60", shown(page, R.id.zs_jc_rf_pk) + " " + shown(page, R.id.zs_jc_rf_home) + " " + shown(page, R.id.zs_jc_rf_guest));
        assertEquals("2.5 2.05 1.75", shown(page, R.id.zs_jc_dx_pk) + " " + shown(page, R.id.zs_jc_dx_big) + " " + shown(page, R.id.zs_jc_dx_small));
        // Picks the home side of the handicap, marks it important, then submits.
        click(page.findViewById(R.id.zs_jc_rf_home_btn));
        click(page.findViewById(R.id.zs_jc_impt_btn));
        click(page.findViewById(R.id.zs_jc_submit_btn_tv));
        waitFor(() -> "竞猜成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray guesses = server.data.getJSONArray("guesses");
        JSONObject guess = guesses.getJSONObject(guesses.length() - 1);
        // The stored guess: user, match, play type, side, odds, handicap line and the important
        // flag, as strings.
        assertEquals("1 1003 1 1 2.30 -0.5 1", guess.getString("user_id") + " " + guess.getString("match_id") + " " + guess.getString("play_type")
                + " " + guess.getString("chose_side") + " " + guess.getString("odds") + " " + guess.getString("handcp") + " " + guess.getString("is_impt"));
        // The user's points after the guess is stored.
        assertEquals(2500, server.user("id", "1").getInt("point"));
    }

    @Test
    public void guessOddsEndingBeforeTheLastSegmentsFullWidth() throws Exception {
        // Each segment but the last is padded with spaces to a fixed width (34, 37, 40, 37), 148
        // characters, and the unpadded last one adds 27, 175 in all; its 2.5 line must still be
        // read.
        String div = String.format("%-34s%-37s%-40s%-37s%s", "<div>", "0,1.90,1.90,", "-0.5,2.30,1.60,", "dx,0,0,2.25,1.85,1.95,", "dx,0,0,2.5,2.05,1.75,</div>");
        assertEquals(175, div.length());
        // A status 200 reply replaces the server's own oddsDataDiv reply with this div.
        server.fault("/Home/Appdata/oddsDataDiv", 200, new JSONObject().put("status", "success").put("msg", "").put("data", div).toString());
        View page = guessPage("1003");
        assertEquals("2.5 2.05 1.75", shown(page, R.id.zs_jc_dx_pk) + " " + shown(page, R.id.zs_jc_dx_big) + " " + shown(page, R.id.zs_jc_dx_small));
    }

    @Test
    public void aSecondGuessOnThePlayedTypesIsRefused() throws Exception {
        // User 2 has already guessed over/under on 1003.
        logIn("2"); // has guessed over/under on 1003
        View page = guessPage("1003");
        click(page.findViewById(R.id.zs_jc_dx_small_btn));
        click(page.findViewById(R.id.zs_jc_submit_btn_tv));
        // Submitting only an over/under pick is refused, since that play type is taken.
        assertEquals("请选玩法", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.zs_jc_rf_guest_btn));
        click(page.findViewById(R.id.zs_jc_submit_btn_tv));
        waitFor(() -> "竞猜成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second isGamble request follows the successful guess; the next submit is then refused.
        awaitReply("/Api/Gamble/isGamble", 2);
        click(page.findViewById(R.id.zs_jc_submit_btn_tv));
        assertEquals("已参与竞猜", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGreyedOutBoxComesBackInItsUncheckedColour() throws Exception {
        logIn("2"); // has guessed the small side on 1003: the big one is greyed out
        MyCheckBox big = guessPage("1003").findViewById(R.id.zs_jc_dx_big_btn);
        TextView label = (TextView) big.getChildAt(0);
        // A greyed-out box shows its label in the disabled colour.
        assertEquals(AppUtils.getColor(screen, R.color.comp_checkbox_disable_tv), label.getCurrentTextColor());
        big.setDisabled(false);
        // Re-enabling shows the unchecked colour, jcw_rank_4 here, rather than keeping the grey.
        assertEquals(AppUtils.getColor(screen, R.color.jcw_rank_4), label.getCurrentTextColor());
        big.setUncheckedTextColor(Color.BLUE);
        // A new unchecked colour applies at once to an unchecked box.
        assertEquals(Color.BLUE, label.getCurrentTextColor());
    }

    @Test
    public void aGuessWithoutLoginOpensTheLogin() throws Exception {
        View page = guessPage("1003");
        click(page.findViewById(R.id.zs_jc_rf_home_btn));
        click(page.findViewById(R.id.zs_jc_submit_btn_tv));
        // Without a login, submitting opens LoginActivity and sends no guess.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.hits("/Api/Gamble/gamble"));
    }

    @Test
    public void aStartedMatchIsClosedForGuesses() throws Exception {
        View page = page("1001", 5);
        waitFor(() -> page.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        // Match 1001 has started, so the guess page shows that guessing has ended.
        assertEquals("竞猜已结束", shown(page, R.id.no_data_tv));
        // Guessing is closed before any odds are requested.
        assertEquals(0, server.hits("/Home/Appdata/oddsDataDiv"));
    }

    @Test
    public void theRecordLinkOpensTheGuessRecords() throws Exception {
        View page = page("1003", 5);
        click(page.findViewById(R.id.zs_to_jctj));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(JctjActivity.class.getName(), intent.getComponent().getClassName());
        // The record link carries the same JcExtraBean, with match 1003, to JctjActivity.
        assertEquals("1003", ((JcExtraBean) intent.getSerializableExtra("JC_EXTRA_BEAN")).getMatchId());
    }
}
