// Stand-in server, shared part: the match monitor's events, the new-message count, and the match times that
// the other endpoints share (see StandInServer).
package cn.jallevel.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CoreApi {
    /** Session expired: the code the app answers with a new login. */
    public static final int RELOGIN = 1001;

    private final StandInServer server;

    CoreApi(StandInServer server) {
        this.server = server;
        server.route("/Home/Appdata/change", this::change);
        server.route("/Api/User/getNewMsg", this::newMessages);
        server.route("/Api/User/index", this::userIndex);
        server.route("/Api/Index/share", this::share);
        server.route("/Api/Index/feedback", this::feedback);
    }

    /** The logged-in user of a request (its userToken), or null. */
    public static JSONObject user(StandInServer server, StandInServer.Request request) {
        return server.sessionUser(request.param("userToken"));
    }

    /** A match's kick-off, or the start of the half being played, in the given pattern. */
    public static String time(StandInServer server, JSONObject match, String pattern, boolean currentHalf) throws JSONException {
        long minutes = match.getLong("kickoff");
        if (currentHalf && match.getInt("state") >= 3) {
            minutes += 60; // 45 minutes and the break
        }
        return new SimpleDateFormat(pattern).format(new Date(server.now + minutes * 60000));
    }

    /** The state of each match that has started, keyed by match id. */
    private Object change(StandInServer.Request request) throws JSONException {
        JSONObject events = new JSONObject();
        JSONArray matches = server.data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            if (m.getInt("state") == 0) {
                continue;
            }
            events.put(m.getString("id"), new JSONObject()
                    .put("game_state", m.getInt("state"))
                    .put("game_half_time", time(server, m, "yyyyMMddHHmmss", true))
                    .put("game_time", time(server, m, "HH:mm", false))
                    .put("home_half_score", m.optString("home_half_score"))
                    .put("away_half_score", m.optString("away_half_score"))
                    .put("home_score", m.optString("home_score"))
                    .put("away_score", m.optString("away_score"))
                    .put("home_red_card", m.optString("home_red"))
                    .put("away_red_card", m.optString("away_red"))
                    .put("home_yellow_card", m.optString("home_yellow"))
                    .put("away_yellow_card", m.optString("away_yellow")));
        }
        return new JSONObject().put("status", 1).put("data", events);
    }

    /** How many messages of the logged-in user are unread. */
    private Object newMessages(StandInServer.Request request) throws JSONException {
        JSONObject user = user(server, request);
        if (user == null) {
            return StandInServer.reply(RELOGIN, "请重新登录", null);
        }
        int unread = 0;
        JSONArray messages = server.data.getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject msg = messages.getJSONObject(i);
            if (msg.getString("user_id").equals(user.getString("id")) && msg.getInt("read") == 0) {
                unread++;
            }
        }
        return StandInServer.reply(200, "", new JSONObject().put("msgNum", unread));
    }

    /** The logged-in user's userInfo (the account without its password). */
    private Object userIndex(StandInServer.Request request) throws JSONException {
        JSONObject user = user(server, request);
        if (user == null) {
            return StandInServer.reply(RELOGIN, "请重新登录", null);
        }
        JSONObject info = new JSONObject(user.toString());
        info.remove("password");
        return StandInServer.reply(200, "", new JSONObject().put("userInfo", info));
    }

    /** The text and image the app shares (data "share"). */
    private Object share(StandInServer.Request request) throws JSONException {
        JSONObject share = server.data.getJSONObject("share");
        return StandInServer.reply(200, "", new JSONObject().put("content", share.getString("content"))
                .put("image", share.getString("image")));
    }

    /** Keeps a feedback (data "feedbacks"). */
    private Object feedback(StandInServer.Request request) throws JSONException {
        server.data.getJSONArray("feedbacks").put(new JSONObject().put("username", request.param("username"))
                .put("content", request.param("content")));
        return StandInServer.reply(200, "", new JSONObject().put("count", server.data.getJSONArray("feedbacks").length()));
    }
}
