/*
 * Exercises MainActivity's tabs, sliding-menu settings, account entry, update check, sharing,
 * feedback, and the notices raised by chat messages and match events. Tests run on the activity
 * that start sets up, using the click, row, text and shows helpers. Settings tests click a switch
 * and read the saved preference back through AppUtils. Server-backed actions are checked by
 * polling waitFor on the test server's data or on the latest toast or dialog. Some tests call
 * start twice, so state saved during the first run is read when the activity is set up again.
 */
package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;

import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.user.AboutUsActivity;
import cn.jallevel.app.ui.activity.user.FeedBackActivity;
import cn.jallevel.app.ui.activity.user.UserCnterActivity;
import cn.jallevel.app.ui.activity.user.UserNickNameActivity;
import cn.jallevel.app.ui.comp.TabItem;
import cn.jallevel.app.ui.fragment.BaseFragment;
import cn.jallevel.app.ui.fragment.BfFragment;
import cn.jallevel.app.ui.fragment.JcwFragment;
import cn.jallevel.app.util.DeviceHelper;
import cn.jallevel.app.util.common.AppUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

public class MainTest extends MainWindowTest {

    private Intent nextActivity() {
        // Consumes the next intent the current activity started, so consecutive calls see
        // successive starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void liveScoresTabOpensFirstAndTheMenuOpensFromItsActionBar() {
        start();
        TabItem bf = (TabItem) activity.findViewById(R.id.activity_main_tabitem_bf);
        // The live-score tab is selected first and holds a BfFragment.
        assertTrue(bf.isSelected());
        assertTrue(bf.getFragment() instanceof BfFragment);
        assertFalse(activity.getSlidingMenu().isMenuShowing());
        click(R.id.actionbar_setting);
        assertTrue(activity.getSlidingMenu().isMenuShowing());
    }

    @Test
    public void tabsMakeTheirFragmentOnceThenShowOrHideIt() {
        start();
        TabItem bf = (TabItem) activity.findViewById(R.id.activity_main_tabitem_bf);
        TabItem jcw = (TabItem) activity.findViewById(R.id.activity_main_tabitem_jcw);
        // Tab fragments are made lazily: this tab has none until it is first clicked.
        assertNull(jcw.getFragment());
        click(R.id.activity_main_tabitem_jcw);
        BaseFragment jcwFragment = jcw.getFragment();
        assertTrue(jcwFragment instanceof JcwFragment);
        assertTrue(jcw.isSelected() && !bf.isSelected());
        // Selecting one tab hides the other tab's fragment instead of removing it.
        assertTrue(bf.getFragment().isHidden());
        click(R.id.activity_main_tabitem_bf);
        assertTrue(jcwFragment.isHidden() && !bf.getFragment().isHidden());
        click(R.id.activity_main_tabitem_jcw);
        // A second visit reuses the same fragment instance.
        assertSame(jcwFragment, jcw.getFragment());
        assertFalse(jcwFragment.isHidden());
    }

    @Test
    public void goalAndRedCardTipsFlipTheirSettings() {
        start();
        // The two arrays are parallel: each switch id pairs with the preference key at the same
        // index.
        int[] ids = {R.id.goal_tips_sound, R.id.goal_tips_shock, R.id.goal_tips_window,
                R.id.redcard_tips_sound, R.id.redcard_tips_shock, R.id.redcard_tips_window};
        String[] keys = {AppConfig.KEY_GOAL_SOUND, AppConfig.KEY_GOAL_SHOCK, AppConfig.KEY_GOAL_WINDOW,
                AppConfig.KEY_REDCARD_SOUND, AppConfig.KEY_REDCARD_SHOCK, AppConfig.KEY_REDCARD_WINDOW};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            // With true as the default, a false result can only come from a stored false, so the
            // click turned the setting off; reading with false as the default after the second
            // click proves true was stored again.
            assertFalse(AppUtils.getBoolean(activity, keys[i], true));
            click(ids[i]);
            assertTrue(AppUtils.getBoolean(activity, keys[i], false));
        }
    }

    @Test
    public void yellowCardRankAndScreenOnSwitches() {
        start();
        // Rows show traditional team names and home rank by default.
        assertEquals(View.VISIBLE, row("阿仙奴").findViewById(R.id.item_bf_js_home_rank).getVisibility());
        click(R.id.show_rank);
        click(R.id.show_yellow_card);
        View row = row("阿仙奴");
        assertEquals(View.GONE, row.findViewById(R.id.item_bf_js_home_rank).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_bf_js_home_yellow_card).getVisibility());
        assertFalse(((SwitchButton) activity.findViewById(R.id.show_rank)).isChecked());

        int flags = activity.getWindow().getAttributes().flags;
        // Keep-screen-on is set by default and lock_window clears it.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        click(R.id.lock_window);
        flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void pushSwitchIsSetOnTheServerAndRevertsOnFailure() throws Exception {
        start();
        SwitchButton push = (SwitchButton) activity.findViewById(R.id.push_focus);
        // The server records the push flag per device username.
        String username = DeviceHelper.getUsername(activity);
        click(R.id.push_focus);
        // A default of -1 means the username is missing from the server's push map; 1 means push
        // was turned on.
        waitFor(() -> server.data.optJSONObject("push").optInt(username, -1) == 1);
        waitFor(() -> AppUtils.getBoolean(activity, AppConfig.KEY_PUSH_FOCUS, false));
        assertTrue(push.isChecked());

        // The next push request fails with status 500, so the switch and the saved preference must
        // stay on.
        server.fault("/Api/Easemob/isPush", 500, "");
        click(R.id.push_focus);
        waitForToast(activity.getString(R.string.net_error));
        assertTrue(push.isChecked());
        assertTrue(AppUtils.getBoolean(activity, AppConfig.KEY_PUSH_FOCUS, false));
    }

    @Test
    public void simplifiedAndTraditionalSwitchBackAndForth() {
        start();
        // 阿仙奴 is the traditional name and 阿森纳 the simplified one, so each row lookup shows which
        // script is in use.
        row("阿仙奴");
        click(R.id.sliding_menu_simplified_change_btn);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_simplified);
        assertEquals("简体", text(activity.getWindow().getDecorView(), R.id.sliding_menu_simplified_change_tv));
        row("阿森纳");
        click(R.id.sliding_menu_simplified_change_btn);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_traditional);
        row("阿仙奴");
        // Reading with true as the default proves false was stored for traditional.
        assertFalse(AppUtils.getBoolean(activity, AppConfig.KEY_IS_SIMPLIFIED, true));
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheNewVersion() throws Exception {
        start();
        click(R.id.sliding_menu_update_btn);
        waitForToast("已是最新版本");

        // An update record for this package with version 9.0 is saved, and the next start reads it
        // as a newer version.
        AppUtils.saveString(activity, AppConfig.KEY_UPDATE, new JSONObject().put("app_url", "http://127.0.0.1/app.apk")
                .put("app_type", AppConfig.appType).put("app_version", "9.0").put("app_pkg_name", activity.getPackageName())
                .put("descript", "修复问题").toString());
        start();
        assertEquals("NEW", text(activity.getWindow().getDecorView(), R.id.sliding_menu_update_tv));
        click(R.id.sliding_menu_update_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The right button confirms, which opens the download URL in a VIEW intent.
        click(dialog.getWindow().getDecorView(), R.id.dialog_comfirm_right_btn);
        Intent open = nextActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/app.apk", open.getDataString());
    }

    @Test
    public void shareOpensThePanelWithTheServersText() throws Exception {
        start();
        click(R.id.check_share);
        String content = server.data.getJSONObject("share").getString("content");
        // The share panel appears once the server's reply arrives; its title is the server's share
        // text.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(content, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void aboutUsAndFeedback() throws Exception {
        start();
        click(R.id.sliding_menu_about_us_btn);
        // Each menu button starts its screen, taken off with nextActivity.
        assertEquals(AboutUsActivity.class.getName(), nextActivity().getComponent().getClassName());
        click(R.id.sliding_menu_feedback_btn);
        assertEquals(FeedBackActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Feedback is built here because started screens are not run automatically.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback.getWindow().getDecorView(), R.id.feedback_submit);
        // Empty content is refused with a toast.
        waitForToast("请填写反馈内容");
        ((android.widget.EditText) feedback.findViewById(R.id.feedback_content)).setText("希望增加篮球比分");
        click(feedback.getWindow().getDecorView(), R.id.feedback_submit);
        waitFor(feedback::isFinishing);
        // The submitted text is the first entry in the server's feedback list.
        assertEquals("希望增加篮球比分", server.data.getJSONArray("feedbacks").getJSONObject(0).getString("content"));
    }

    @Test
    public void loginEntryOpensLoginNicknameOrUserCentre() throws Exception {
        start();
        // With no user, the login entry opens the login screen.
        click(R.id.sliding_menu_login);
        Intent login = nextActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The header opens the nickname screen for a user without one; with user 1, the login
        // entry opens the user centre.
        logIn("2"); // no nickname yet
        click(R.id.sliding_menu_header);
        assertEquals(UserNickNameActivity.class.getName(), nextActivity().getComponent().getClassName());
        logIn("1");
        click(R.id.sliding_menu_login);
        assertEquals(UserCnterActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void startWithAUserRefreshesTheMenuOrAsksForANewLogin() throws Exception {
        // The stale local nickname is replaced by the server's on start, along with the user's
        // points.
        logIn("1").setNickName("旧昵称");
        start();
        waitFor(() -> "球迷小王".equals(text(activity.getWindow().getDecorView(), R.id.sliding_menu_login)));
        assertEquals(2600, AppConfig.currentUser.getPoint());

        // With an expired token, start shows a dialog whose left button clears the user and opens
        // login.
        logIn("1").setJson(server.user("id", "1"), "expired");
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_comfirm_left_btn);
        assertNull(AppConfig.currentUser);
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void chatMessagesShowANoticeAndMarkTheirTab() {
        // The first start's tab is kept to check that the badge only appears on the running
        // activity's tab.
        TabItem closed = (TabItem) start().findViewById(R.id.activity_main_tabitem_jcw);
        start();
        TabItem jcw = (TabItem) activity.findViewById(R.id.activity_main_tabitem_jcw);
        // Index 2 is the right-hand compound drawable, where the tab's badge appears.
        assertNull(jcw.getCompoundDrawables()[2]);
        EMChatManager.getInstance().deliver(activity, new EMMessage(EMMessage.Type.TXT, "m1", "u1", new TextMessageBody("比赛开始了")));
        shadowOf(Looper.getMainLooper()).idle();
        // A command message with a qgid, delivered after the text message.
        EMChatManager.getInstance().deliver(activity, new EMMessage(EMMessage.Type.CMD, "m2", "{\"qgid\":\"1\"}", null));
        shadowOf(Looper.getMainLooper()).idle();
        // The text notice shows the sender, a full-width colon, then the text.
        assertTrue(shows("u1：比赛开始了"));
        assertNotNull(jcw.getCompoundDrawables()[2]);
        assertNull(closed.getCompoundDrawables()[2]);
        // After five seconds the notice is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(shows("比赛开始了"));
    }

    @Test
    public void matchEventsShowNoticesAsTheMenuSays() throws Exception {
        start();
        // Turns goal notices off; they start on, as the settings test shows.
        click(R.id.goal_tips_window);
        JsMatch goal = new JsMatch();
        // A goal event with game state 1 and a red-card event with game state 3.
        goal.setMatchEventJson(new JSONObject().put("game_state", 1).put("home_score", "1"));
        JsMatch red = new JsMatch();
        red.setMatchEventJson(new JSONObject().put("game_state", 3).put("away_red_card", "1"));
        // The home team holds three comma-separated names; the notice uses the second, matching
        // the default traditional script.
        red.setHomeTeam("皇家马德里,皇家馬德里,Real Madrid");
        ArrayList<JsMatch> events = new ArrayList<>();
        events.add(goal);
        events.add(red);
        // Match events arrive as a broadcast carrying the list under MATCH_EVENT_LIST.
        activity.sendBroadcast(new Intent("MATCH_MONITOR_ACTION").putExtra("MATCH_EVENT_LIST", events));
        shadowOf(Looper.getMainLooper()).idle();
        // The goal notice is suppressed by the switch, while the red card still shows a notice and
        // vibrates.
        assertFalse(shows("【进球】"));
        assertTrue(shows("【红牌】皇家馬德里"));
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
