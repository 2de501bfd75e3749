/*
 * Drives the live-score match list in the main window against the test server. It covers the rows
 * and the followed match saved on the phone, and the follow-tab badge receiver, which is
 * registered only while the window is open. It also covers how each row formats times, scores,
 * cards, ranks and odds, along with pull-to-refresh, the fallback when requests fail, and
 * highlighting after a monitor event. Server data is edited before start() or before a reload,
 * which steers what the next replies hold.
 */
package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.service.MatchMonitorService;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.util.DeviceHelper;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class BfTest extends MainWindowTest {

    /**
     * The list's direct parent is the XRefreshView, and startRefresh sets off the same reload that
     * a pull does.
     */
    private void pull() {
        ((XRefreshView) activity.findViewById(R.id.bf_js_listView).getParent()).startRefresh();
    }

    @Test
    public void listShowsAllMatchesWithTheFollowedOnes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Follows are keyed by the device's username, so putting "1002" here before start() makes
        // that the only followed match.
        server.data.getJSONObject("follows").put(DeviceHelper.getUsername(app), new JSONArray().put("1002"));
        List<Intent> badges = new ArrayList<>();
        // Registered before start() so that a badge sent during the first load is not missed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                badges.add(intent);
            }
        }, new IntentFilter("NAVITEM_FOCUS_ACTION"));
        start();
        assertEquals(4, rows());
        List<JsMatch> followed = new UserStore(app, new JsMatch()).getFocusMatches();
        assertEquals(1, followed.size());
        assertEquals("1002", followed.get(0).getMatchId());
        // waitFor runs the main looper until the broadcast arrives; a PARAM_TIPS of 1 matches the
        // single followed match.
        waitFor(() -> !badges.isEmpty());
        assertEquals(1, badges.get(0).getIntExtra("PARAM_TIPS", 0));
    }

    @Test
    public void theFollowTabsBadgeListensWhileTheWindowIsOpen() {
        Intent badge = new Intent("NAVITEM_FOCUS_ACTION");
        start();
        // One receiver while open and none after stop(), so the window unregisters what it
        // registered.
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(badge).size());
        stop();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(badge).size());
    }

    @Test
    public void rowShowsLeagueTimesScoresCardsRanksAndOdds() {
        start();
        View live = row("阿仙奴");
        assertEquals("英超", text(live, R.id.item_bf_js_match_name));
        assertEquals("30'", text(live, R.id.item_bf_js_matching_time));
        assertEquals("1", text(live, R.id.item_bf_js_home_score));
        assertEquals("3", text(live, R.id.item_bf_js_home_rank));
        assertEquals("2", text(live, R.id.item_bf_js_guest_yellow_card));
        // A home red-card view that is GONE, while another row shows a count of 1, means a count
        // is displayed only when there is one.
        assertEquals(View.GONE, live.findViewById(R.id.item_bf_js_home_red_card).getVisibility());
        assertEquals("0.5", label(live, R.id.item_bf_js_pk));
        assertEquals("0.92", label(live, R.id.item_bf_js_home_pl));
        assertEquals("55'", text(row("皇家馬德里"), R.id.item_bf_js_matching_time));
        assertEquals("1", text(row("皇家馬德里"), R.id.item_bf_js_home_red_card));

        View finished = row("利物浦");
        assertEquals("完场", text(finished, R.id.item_bf_js_matching_time));
        assertEquals("1 : 0", text(finished, R.id.item_bf_js_half_score));
        int red = AppUtils.getColor(activity, R.color.main_red);
        // A finished match draws its home score in main_red.
        assertEquals(red, ((android.widget.TextView) finished.findViewById(R.id.item_bf_js_home_score)).getCurrentTextColor());
        View coming = row("上海海港");
        assertEquals("未开", text(coming, R.id.item_bf_js_matching_time));
        // A match that has not started shows empty score text.
        assertEquals("", text(coming, R.id.item_bf_js_home_score));
    }

    @Test
    public void pullToRefreshReloadsTheList() throws Exception {
        start();
        // Changed only after the first load. The second hit on the feed and the score "3" on
        // screen together show that the reload reached the list.
        server.data.getJSONArray("matches").getJSONObject(1).put("home_score", "3");
        pull();
        waitFor(() -> server.hits("/Home/Appdata/fb") == 2);
        waitFor(() -> "3".equals(text(row("皇家馬德里"), R.id.item_bf_js_home_score)));
    }

    @Test
    public void networkFailureShowsNetErrorAndTheListFromThePhone() {
        start();
        // Both the follow path and the feed path now answer 500. The second start() makes the
        // feed's second hit, and 4 rows still appear, taken from what the first load saved on the
        // phone.
        server.fault("/Api/Easemob/myFollowGame", 500, "");
        server.fault("/Home/Appdata/fb", 500, "");
        start();
        waitForToast(activity.getString(R.string.net_error));
        waitFor(() -> server.hits("/Home/Appdata/fb") == 2);
        assertEquals(4, rows());
    }

    @Test
    public void matchEventFromTheMonitorHighlightsTheRow() throws Exception {
        start();
        server.data.getJSONArray("matches").getJSONObject(0).put("home_score", "2");
        // Creating the service starts its polling. The changed home score on the server for the
        // first match comes back as a goal notice, a goal_bg row background and a main_red score.
        Robolectric.buildService(MatchMonitorService.class).create();
        waitFor(() -> shows("【进球】阿仙奴 2 : 0 車路士"));
        waitFor(() -> "2".equals(text(row("阿仙奴"), R.id.item_bf_js_home_score)));
        View row = row("阿仙奴");
        assertEquals(AppUtils.getColor(activity, R.color.goal_bg), ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(AppUtils.getColor(activity, R.color.main_red),
                ((android.widget.TextView) row.findViewById(R.id.item_bf_js_home_score)).getCurrentTextColor());
    }
}
