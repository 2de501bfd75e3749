/*
 * Each test opens one screen with Robolectric and reads what a user would see as blank-joined text
 * from its view tree. The screens are the main window switched to the jcw tab and one of its
 * pages, the picks screen for a fixed match, another user's home page, and the exchange screen.
 * Helpers wait on the main looper for list rows, read and tap the latest confirm dialog, report
 * the next started activity and give the resource an image was built from. The checks then look at
 * server data (follows, trades, coins, points) after each action. A session token set to "expired"
 * shows the path from a rejected request to the login screen.
 */
package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.ui.activity.DhzxActivity;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.jcw.JctjActivity;
import cn.jallevel.app.ui.activity.user.OtherHomePageActivity;
import cn.jallevel.app.ui.adapter.jcw.AdvPagerAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

/** The guessing-game tab (jcw): matches to guess, rankings, my guesses, paid picks, the exchange centre. */
public class JcwTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static String text(Activity activity, int id) {
        // Searches the whole decor view of the window, so views outside the content area, such as
        // the action bar, are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        View view = root.findViewById(id);
        // An id that is not in the tree gives "" instead of throwing, so checks on an absent view
        // compare with empty text.
        return view == null ? "" : text(view);
    }

    /** The visible view showing exactly this text. */
    static View find(View view, String text) {
        // The whole text must match exactly; a view that merely contains it does not count.
        return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    static View find(View view, Predicate<View> match) {
        // Depth-first, testing each view before its children, so the first match in child order
        // wins. isShown also needs every ancestor to be visible, so matches inside hidden
        // containers are passed over.
        if (match.test(view) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A row of a list, once the list has more than i rows. */
    static View row(Activity activity, int listId, int i) {
        ListView list = activity.findViewById(listId);
        // The wait runs the main looper, so list replies get delivered. Because i is 0-based,
        // asking for row 2 waits for at least 3 rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        // No view is offered for reuse, so the adapter builds a new row view on each call.
        return list.getAdapter().getView(i, null, list);
    }

    /** The text of the dialog on top, then taps one of its buttons (or none for 0). */
    static String dialog(int button) {
        // Only the most recently created dialog is read, even when an older one is still showing.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The format is content|left|right. A hidden or absent button adds empty text, so a
        // one-button dialog reads like "请重新登录|确认|".
        String shown = text(dialog, R.id.dialog_comfirm_content) + "|" + text(dialog, R.id.dialog_comfirm_left_btn)
                + "|" + text(dialog, R.id.dialog_comfirm_right_btn);
        // 0 only reads the dialog, which lets the helper sit inside a waitFor condition without
        // repeating a tap on every check.
        if (button != 0) {
            click(dialog.findViewById(button));
        }
        return shown;
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity consumes the intent it returns, so each call reports the next
        // start, or null when there is none. The name is relative to the package, for example
        // ".ui.activity.LoginActivity".
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    static int image(View row, int id) {
        Drawable d = ((ImageView) row.findViewById(id)).getDrawable();
        // Gives the resource id the drawable was loaded from, so it can be compared directly with
        // R.drawable ids.
        return shadowOf(d).getCreatedFromResId();
    }

    private MainActivity jcwTab(String page) {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // and its first requests sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.activity_main_tabitem_jcw));
        // The page's tab text shows only once the tab's content is in place, so the test waits
        // before tapping it.
        waitFor(() -> find(main.getWindow().getDecorView(), page) != null);
        click(find(main.getWindow().getDecorView(), page));
        return main;
    }

    private JctjActivity picks() {
        JcExtraBean match = new JcExtraBean("中超", "1003", "20300101120000", "上海海港", "山东泰山", "", "", 0, "");
        // Passed under JC_EXTRA_BEAN, the same key that the guess-page intent is checked for
        // further down.
        Intent intent = new Intent(app, JctjActivity.class).putExtra("JC_EXTRA_BEAN", match);
        return Robolectric.buildActivity(JctjActivity.class, intent).setup().get();
    }

    @Test
    public void tabPagesTheFootballGuessRankingsAndExchange() {
        MainActivity main = jcwTab("我的竞猜");
        assertEquals("足彩竞猜 排行榜 兑换中心", text(main, R.id.fragment_jcw_navbar));
        assertEquals("未竞猜 我的竞猜", text(main, R.id.footbale_guess_navbar));
        // The "我的竞猜" page is index 1 of the inner pager.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.footbale_guess_viewpager)).getCurrentItem());
        waitFor(() -> text(main, R.id.jcw_wdjc_frame).contains("登录后查看我的竞猜"));
        // While logged out the page shows its login prompt and never asks the server for the
        // user's guesses.
        assertEquals(0, server.hits("/Api/Gamble/myGamble"));

        click(find(main.getWindow().getDecorView(), "兑换中心"));
        // The exchange centre is page 2 of the outer pager.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.fragment_jcw_viewpager)).getCurrentItem());
    }

    @Test
    public void openMatchesShowTheirStateAndOpenTheGuessPageOrThePicks() {
        MainActivity main = jcwTab("未竞猜");
        View live = row(main, R.id.jcw_wjc_listview, 0);
        assertEquals("英超 30' 阿仙奴 1:0  車路士 0 0 0 0", text(live));
        View later = row(main, R.id.jcw_wjc_listview, 2);
        // Kick-off times follow the local time zone, so the regex accepts any two-digit hour and
        // minute.
        assertTrue(text(later).matches("中超 \\d\\d:\\d\\d 未开 上海海港 山東泰山 100 0 0 100"));
        View over = row(main, R.id.jcw_wjc_listview, 3);
        assertTrue(text(over).matches("英超 \\d\\d:\\d\\d 完场 利物浦 3:1  1:0 曼城 50 50 66 34"));

        click(later);
        Intent guess = shadowOf(main).getNextStartedActivity();
        assertEquals(".ui.activity.ZsMatchActivity", guess.getComponent().getShortClassName());
        // A match not yet started opens ZsMatchActivity at position 5 with the match bean; tapping
        // the live row opens the picks screen instead.
        assertEquals(5, guess.getIntExtra("ZS_CURRENT_POSITION", 0));
        assertEquals("1003", ((JcExtraBean) guess.getSerializableExtra("JC_EXTRA_BEAN")).getMatchId());
        click(live);
        assertEquals(".ui.activity.jcw.JctjActivity", started(main));
    }

    @Test
    public void rankingsByPeriodFollowAUserAndOpenTheirPage() throws Exception {
        logIn("1");
        MainActivity main = jcwTab("排行榜");
        View first = row(main, R.id.jcw_phb_listview, 0);
        assertEquals("竞猜达人 竞猜2场 2 0 0 100% 关注", text(first));
        // The first-ranked row shows the number-one ranking image.
        assertEquals(R.drawable.ic_ranking_number1, image(first, R.id.item_jcw_phb_rank_iv));
        assertEquals("球迷小王 竞猜1场 0 0 1 0% 关注", text(row(main, R.id.jcw_phb_listview, 1)));

        click(main.findViewById(R.id.jcw_phb_period));
        // Picking the month entry in the period dialog relabels the button and reloads the list.
        // The wait calls row(...) again each time, so it sees the reloaded data.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_jcw_phb_month));
        assertEquals("月榜", text(main, R.id.jcw_phb_period));
        waitFor(() -> text(row(main, R.id.jcw_phb_listview, 1)).equals("竞猜2场 1 0 1 50% 关注"));

        first = row(main, R.id.jcw_phb_listview, 0);
        click(first.findViewById(R.id.item_jcw_phb_focus));
        View followed = first;
        // The follow icon turns to the selected image once the server has stored user 1 following
        // user 8.
        waitFor(() -> image(followed, R.id.item_jcw_phb_focus) == R.drawable.ic_select_attention);
        assertEquals("{\"user_id\":\"1\",\"follow_id\":\"8\"}", server.data.getJSONArray("user_follows").get(0).toString());

        click(first);
        Intent home = shadowOf(main).getNextStartedActivity();
        // Tapping the row opens that user's home page, with id 8 under FOLLOW_OTHER_USER_ID.
        assertEquals("8", home.getStringExtra(AppConfig.FOLLOW_OTHER_USER_ID));
    }

    @Test
    public void myGuessesUnsettledAndSettled() throws Exception {
        logIn("1");
        MainActivity main = jcwTab("我的竞猜");
        View open = row(main, R.id.jcw_wdjc_listview, 0);
        // The date and time parts vary, so they are matched as any non-blank words.
        assertTrue(text(open).matches("西甲 \\S+ \\S+ 皇家马德里 VS 巴塞罗那 未结算 玩法：全场让分 盘口：0 \\(1.00\\) 皇家马德里"));
        View settled = row(main, R.id.jcw_wdjc_listview, 1);
        assertTrue(text(settled).endsWith("利物浦 VS 曼城 3:1 1:0 玩法：全场大小 盘口：2.5 (0.85) 小球 -100"));
        assertEquals(R.drawable.ic_los, image(settled, R.id.item_jcw_wdjc_result_iv));
    }

    @Test
    public void paidPickRevealsTheSideAndMovesTheCoins() throws Exception {
        User buyer = logIn("1");
        JctjActivity picks = picks();
        View row = row(picks, R.id.jctj_listview, 0);
        assertEquals("竞猜达人 100% 100% 100% 近期： 查看", text(row));
        click(row.findViewById(R.id.item_jcw_jctj_view_btn));
        // Confirming runs the trade. The row then reveals the picked side, the buyer object reads
        // 20 coins with none held back, and user 8 holds 105 on the server.
        assertEquals("查看重点竞猜扣5金币，请确认！|取消|确认", dialog(R.id.dialog_comfirm_right_btn));
        waitFor(() -> text(row, R.id.item_jcw_jctj_view_tv).equals("上海海港"));
        assertEquals(20, buyer.getCoin());
        assertEquals(0, buyer.getUnableCoin());
        assertEquals(105, server.user("id", "8").getInt("coin"));
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.item_jcw_jctj_match_result)).getChildCount() - 1);
    }

    @Test
    public void paidPickAsksToLogInOrForCoins() throws Exception {
        JctjActivity picks = picks();
        click(row(picks, R.id.jctj_listview, 0).findViewById(R.id.item_jcw_jctj_view_btn));
        // Logged out, the confirm offers a login, and its right button opens LoginActivity.
        assertEquals("用户未登陆|取消|登陆", dialog(R.id.dialog_comfirm_right_btn));
        assertEquals(".ui.activity.LoginActivity", started(picks));

        logIn("2");
        View row = row(picks, R.id.jctj_listview, 0);
        click(row.findViewById(R.id.item_jcw_jctj_view_btn));
        // User 2 has too few coins. The left button opens PrePaidActivity and, on a second tap,
        // the right button opens DhzxActivity; no trade request is ever sent.
        assertEquals("查看重点竞猜单场需5金币，您的金币不足，请充值或用积分兑换|充值|兑换", dialog(R.id.dialog_comfirm_left_btn));
        assertEquals(".ui.activity.user.PrePaidActivity", started(picks));
        click(row.findViewById(R.id.item_jcw_jctj_view_btn));
        dialog(R.id.dialog_comfirm_right_btn);
        assertEquals(".ui.activity.DhzxActivity", started(picks));
        assertEquals(0, server.hits("/Api/Gamble/trade"));
    }

    @Test
    public void paidPickWithAnExpiredSessionLeadsToTheLogin() throws Exception {
        // Swapping the session token for "expired" makes the server turn down the trade.
        logIn("1").setJson(server.user("id", "1"), "expired");
        JctjActivity picks = picks();
        click(row(picks, R.id.jctj_listview, 1).findViewById(R.id.item_jcw_jctj_view_btn));
        assertEquals("查看普通竞猜扣2金币，请确认！|取消|确认", dialog(R.id.dialog_comfirm_right_btn));
        // && stops early, so dialog(0) reads only after the request has been sent and a dialog is
        // showing, rather than the earlier confirm.
        waitFor(() -> server.hits("/Api/Gamble/trade") == 1 && ShadowDialog.getLatestDialog().isShowing()
                && dialog(0).equals("请重新登录|确认|"));
        // The re-login dialog's only button clears the current user and opens the login screen.
        dialog(R.id.dialog_comfirm_left_btn);
        assertNull(AppConfig.currentUser);
        assertEquals(".ui.activity.LoginActivity", started(picks));
    }

    @Test
    public void homePageShowsTheUserAndSellsTodaysGuess() throws Exception {
        logIn("1");
        Intent intent = new Intent(app, OtherHomePageActivity.class).putExtra(AppConfig.FOLLOW_OTHER_USER_ID, "8");
        OtherHomePageActivity home = Robolectric.buildActivity(OtherHomePageActivity.class, intent).setup().get();
        View row = row(home, R.id.other_home_listview, 0);
        // The header is read from the parent group of the face view, so one string covers name,
        // streaks, fans, rates and the follow button.
        assertEquals("竞猜达人 只猜英超 当前2连胜  最高2连胜  粉丝0 周100%  月100%  季100% 关注",
                text((View) home.findViewById(R.id.other_home_face).getParent()));
        assertTrue(text(row).matches("中超 \\S+  \\S+ 上海海港 VS 山东泰山 玩法: 全场让分 盘口: 0.5 \\(0.95\\) 查看"));

        click(row.findViewById(R.id.tv_today_guess_look));
        assertEquals("查看重点竞猜扣5金币，请确认！|取消|确认", dialog(R.id.dialog_comfirm_right_btn));
        waitFor(() -> text(row).endsWith("上海海港"));
        // Exactly one trade is recorded on the server for the purchase made from the home page.
        assertEquals(1, server.data.getJSONArray("trades").length());

        click(home.findViewById(R.id.other_home_follow));
        waitFor(() -> text(home, R.id.other_home_follow).equals("已关注"));
    }

    @Test
    public void exchangeTabTurnsPointsIntoCoins() throws Exception {
        logIn("1");
        MainActivity main = jcwTab("兑换中心");
        // The user info reads name, then the two balances; per the dialog, 1000 points buy 10
        // coins, taking 2600 and 25 to 1600 and 35.
        waitFor(() -> text(main, R.id.duzx_user_info).equals("球迷小王 2600 25 充值"));
        assertEquals("*竞猜积分达1000以上可兑换金币", text(main, R.id.duzx_exchange_rule));
        assertEquals("10金币 需要1000积分 兑换", text((View) main.findViewById(R.id.duzx_exchange_coin1).getParent()));
        assertTrue(main.findViewById(R.id.duzx_exchange_coin1_btn).isClickable());
        // At 2600 points the first option can be tapped and the second cannot.
        assertFalse(main.findViewById(R.id.duzx_exchange_coin2_btn).isClickable());

        click(main.findViewById(R.id.duzx_exchange_coin1_btn));
        assertEquals("是否用1000个积分兑换10个金币？|取消|兑换", dialog(R.id.dialog_comfirm_right_btn));
        waitFor(() -> text(main, R.id.duzx_user_info).equals("球迷小王 1600 35 充值"));
        assertEquals(1600, server.user("id", "1").getInt("point"));

        // The action bar's setting button opens the main window's sliding menu.
        click(find(main.getWindow().getDecorView(), v -> v.getId() == R.id.actionbar_setting));
        assertTrue(main.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void exchangeScreenWithTooFewPointsOrLoggedOut() throws Exception {
        logIn("2");
        DhzxActivity screen = Robolectric.buildActivity(DhzxActivity.class).setup().get();
        assertEquals("兑换中心", text(screen, R.id.head_tv_title));
        // User 2 has 300 points, so the first and fourth exchange buttons stay unclickable.
        waitFor(() -> text(screen, R.id.duzx_user_integral).equals("300"));
        for (int id : new int[]{R.id.duzx_exchange_coin1_btn, R.id.duzx_exchange_coin4_btn}) {
            assertFalse(screen.findViewById(id).isClickable());
        }
        click(screen.findViewById(R.id.duzx_user_recharge));
        assertEquals(".ui.activity.user.PrePaidActivity", started(screen));

        AppConfig.setCurrentUser(app, null);
        DhzxActivity out = Robolectric.buildActivity(DhzxActivity.class).setup().get();
        // Logged out, the user info is hidden, exchange is off, and the back button finishes the
        // screen.
        assertEquals(View.GONE, out.findViewById(R.id.duzx_user_info).getVisibility());
        assertFalse(out.findViewById(R.id.duzx_exchange_coin1_btn).isClickable());
        click(out.findViewById(R.id.head_iv_back));
        assertTrue(out.isFinishing());
    }

    @Test
    public void exchangeWithAnExpiredSessionLeadsToTheLogin() throws Exception {
        User user = logIn("1");
        DhzxActivity screen = Robolectric.buildActivity(DhzxActivity.class).setup().get();
        // The button turns clickable only once the user's points have loaded, so the test waits
        // for that before expiring the session.
        waitFor(() -> screen.findViewById(R.id.duzx_exchange_coin1_btn).isClickable());
        user.setJson(new JSONObject(), "expired");
        click(screen.findViewById(R.id.duzx_exchange_coin1_btn));
        dialog(R.id.dialog_comfirm_right_btn);
        waitFor(() -> server.hits("/Api/User/exchange") == 1 && dialog(0).equals("请重新登录|确认|"));
        dialog(R.id.dialog_comfirm_left_btn);
        assertNull(AppConfig.currentUser);
        assertEquals(".ui.activity.LoginActivity", started(screen));
    }

    @Test
    public void adBannerLoopsOnlyWithMoreThanOneImage() {
        DhzxActivity screen = Robolectric.buildActivity(DhzxActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.dhzx_view_pager);
        // With one image there is one page and no dots, and 4 seconds of looper time leaves the
        // page unchanged, so the banner does not advance by itself.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.dhzx_view_pager_dots)).getChildCount());
        int page = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(page, pager.getCurrentItem());

        int[] shown = new int[1];
        AdvPagerAdapter three = new AdvPagerAdapter(screen, pager, Arrays.asList(new ColorDrawable(1), new ColorDrawable(2), new ColorDrawable(3)));
        three.setAdvPageListener(p -> shown[0] = p);
        pager.setAdapter(three);
        // Three images give 5 pages, one extra at each end. Moving to page 4, the extra one after
        // the last image, makes the pager jump back to page 1 within 300 ms, and the listener
        // receives 1.
        assertEquals(5, three.getCount());
        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, shown[0]);
        // no image at all: an empty banner
        assertEquals(0, new AdvPagerAdapter(screen, pager, new ArrayList<Drawable>()).getCount());
        // Both an empty list and null give 0 pages.
        assertEquals(0, new AdvPagerAdapter(screen, pager, null).getCount());
    }
}
