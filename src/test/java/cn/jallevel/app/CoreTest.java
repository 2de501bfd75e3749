/*
 * Covers app-wide behaviour that no single screen owns: startup config and libraries, chat
 * notification text, the match monitor's change polling and its stored matches, the new-message
 * poll, and the saved login session. Matches and users are written through UserStore before a
 * service is created with Robolectric. The test then advances the main looper, where the services
 * schedule their polls and handle replies, and checks the broadcasts collected by listen together
 * with the server's hit counts.
 */
package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import cn.jallevel.app.bean.User;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.service.MatchMonitorService;
import cn.jallevel.app.service.NotifycationService;
import cn.jallevel.app.util.common.AppUtils;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.OnMessageNotifyListener;
import com.easemob.chat.TextMessageBody;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoreTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so the broadcasts list starts empty in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> broadcasts = new ArrayList<>();

    private void listen(String action) {
        // Every matching broadcast from any receiver registered here goes into the one shared
        // list, in the order received.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(action));
    }

    /** Waits until the reply to the count-th request to path has been handled: the next poll is then scheduled. */
    private void awaitReply(String path, int count) {
        // The hit count alone can be met while the reply is still being handled, so a delayed task
        // must also be queued on the main looper.
        waitFor(() -> server.hits(path) >= count
                && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ZERO) > 0);
    }

    /** A match kept on the phone with its score and red cards. */
    private JsMatch storedMatch(String id, String home, String guest, String homeRed, String guestRed) throws Exception {
        JsMatch match = new JsMatch();
        // Stored as the match's event JSON with game_state 1, the values the monitor compares
        // against the server's change feed.
        match.setMatchEventJson(new JSONObject().put("game_state", 1).put("home_score", home).put("away_score", guest)
                .put("home_red_card", homeRed).put("away_red_card", guestRed));
        match.setMatchId(id);
        // Saved on the phone so that the service finds the match when it polls.
        new UserStore(app, new JsMatch()).save(match);
        return match;
    }

    @Test
    public void appStartsWithItsConfigAndServices() throws Exception {
        assertTrue(app instanceof MyApplication);
        // Both values come from the config loaded at application start: "game_state" maps "1" to
        // its label, and accountStatus holds 3 entries.
        assertEquals("上半场", AppConfig.getJsonObject("game_state").getString("1"));
        assertEquals(3, AppConfig.getJsonArray("accountStatus").length());
        assertTrue(ImageLoader.getInstance().isInited());
        // A non-null notify listener shows that the chat options were set up when the application
        // started.
        assertNotNull(EMChatManager.getInstance().getChatOptions().getNotifyListener());
    }

    @Test
    public void chatNotificationShowsTextOrGenericNotice() {
        OnMessageNotifyListener notifier = EMChatManager.getInstance().getChatOptions().getNotifyListener();
        EMMessage text = new EMMessage(EMMessage.Type.TXT, "m1", "u1", new TextMessageBody("进球了"));
        EMMessage image = new EMMessage(EMMessage.Type.IMAGE, "m2", "u1", null);
        assertEquals("进球了", notifier.onNewMessageNotify(text));
        assertEquals("进球了", notifier.onLatestMessageNotify(text, 1, 1));
        // A message that is not text, here an image with a null body, gets the generic notice
        // instead of body text.
        assertEquals("您有一条新的消息", notifier.onNewMessageNotify(image));
    }

    @Test
    public void matchMonitorReportsGoalsAndPollsAgain() throws Exception {
        storedMatch("1001", "0", "0", "0", "0"); // the server has it 1:0
        storedMatch("1002", "2", "2", "1", "0"); // unchanged
        listen("MATCH_MONITOR_ACTION");
        Robolectric.buildService(MatchMonitorService.class).create();
        awaitReply("/Home/Appdata/change", 1);

        // Only 1001 changed, so the broadcast list holds just that match, flagged as a goal, and
        // the stored copy now carries the server's home score of 1.
        ArrayList<JsMatch> events = (ArrayList<JsMatch>) broadcasts.get(0).getSerializableExtra("MATCH_EVENT_LIST");
        assertEquals(1, events.size());
        assertEquals("1001", events.get(0).getMatchId());
        assertTrue(events.get(0).isGoal());
        JsMatch saved = new UserStore(app, new JsMatch()).getById("1001");
        assertEquals("1", saved.getHomeScore());

        // Exactly one hit before the clock moves. Advancing 3 seconds brings the second poll, so
        // the poll interval is at most 3 seconds.
        assertEquals(1, server.hits("/Home/Appdata/change"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> server.hits("/Home/Appdata/change") == 2);
    }

    @Test
    public void matchMonitorIgnoresErrorsAndKeepsPolling() throws Exception {
        storedMatch("1001", "0", "0", "0", "0");
        listen("MATCH_MONITOR_ACTION");
        // The first reply is a 500 and the second a 200 with an HTML body. Neither produces a
        // broadcast, yet a third poll 3 seconds later does, so neither error stopped the polling.
        server.fault("/Home/Appdata/change", 500, "{}");
        Robolectric.buildService(MatchMonitorService.class).create();
        awaitReply("/Home/Appdata/change", 1);
        server.fault("/Home/Appdata/change", 200, "<html>busy</html>");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        awaitReply("/Home/Appdata/change", 2);
        assertTrue(broadcasts.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> !broadcasts.isEmpty());
    }

    @Test
    public void newMessagePollBroadcastsOnlyWhenThereAreUnread() throws Exception {
        listen("HAS_NEW_MSG");
        // User 2 has no unread messages, so the first poll broadcasts nothing.
        logIn("2"); // no messages
        Robolectric.buildService(NotifycationService.class).create();
        awaitReply("/Api/User/getNewMsg", 1);
        assertTrue(broadcasts.isEmpty());

        logIn("1"); // one unread
        // After the switch to user 1, advancing 30 minutes brings exactly one more poll, and it
        // broadcasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        waitFor(() -> !broadcasts.isEmpty());
        assertEquals(2, server.hits("/Api/User/getNewMsg"));
    }

    @Test
    public void sessionKeepsTheUserAndClearingStopsTheMessageService() throws Exception {
        User user = logIn("1");
        assertTrue(AppConfig.isLoggedIn());
        assertNotNull(AppConfig.getToken());
        // The stored username is the account's phone-number string.
        assertEquals("13800000001", AppUtils.getString(app, AppConfig.USERNAME_KEY));

        UserStore store = new UserStore(app, new User());
        store.save(user);
        User found = store.getById("1");
        assertEquals("球迷小王", found.getNickName());
        assertEquals(20, found.getCoin());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, NotifycationService.class);
        // The shadow ActivityManager reports NotifycationService as running, so logging out (a
        // null user) must stop it, which shows as the next stopped service.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        AppConfig.setCurrentUser(app, null);
        assertFalse(AppConfig.isLoggedIn());
        assertEquals(NotifycationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // clear removes every saved user, so a lookup by id then gives null.
        store.clear();
        assertNull(store.getById("1"));
    }
}
