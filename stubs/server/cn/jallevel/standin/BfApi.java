// Stand-in server, endpoints of live scores (bf): the match lists, odds polling and follows (see StandInServer).
package cn.jallevel.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BfApi {
    private final StandInServer server;

    BfApi(StandInServer server) {
        this.server = server;
        server.route("/Api/Easemob/isPush", this::isPush);
        server.route("/Api/Easemob/myFollowGame", this::myFollowGame);
        server.route("/Home/Appdata/fb", this::fb);
        server.route("/Home/Appdata/goal", this::goal);
        server.route("/Api/Easemob/followGame", request -> follow(request, true));
        server.route("/Api/Easemob/cancelFollowGame", request -> follow(request, false));
        server.route("/Home/Appdata/gq", this::gq);
        server.route("/Home/Appdata/sc", this::sc);
        server.route("/Home/Appdata/wc", this::wc);
    }

    /** Push of followed matches on or off for a device's user name (data "push": name -> 1|0). */
    private Object isPush(StandInServer.Request request) throws JSONException {
        String isPush = request.param("is_push");
        server.data.getJSONObject("push").put(request.param("username"), Integer.parseInt(isPush));
        return StandInServer.reply(200, "设置成功", new JSONObject().put("is_push", Integer.parseInt(isPush)));
    }

    /** The ids of the matches a device's user name follows (data "follows": name -> [id]). */
    private Object myFollowGame(StandInServer.Request request) throws JSONException {
        JSONArray ids = server.data.getJSONObject("follows").optJSONArray(request.param("username"));
        return StandInServer.reply(200, "", new JSONObject().put("list", ids == null ? new JSONArray() : ids));
    }

    /** Every match as the row JsMatch.setData reads: 27 positions, odds from "bf_odds" by match id. */
    private Object fb(StandInServer.Request request) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray matches = server.data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            rows.put(row(matches.getJSONObject(i)));
        }
        return new JSONObject().put("status", 1).put("data", rows);
    }

    private JSONArray row(JSONObject m) throws JSONException {
        int state = m.getInt("state");
        JSONObject odds = odds(m);
        return new JSONArray()
                .put(m.getString("id")).put(m.getString("union_id")).put(m.getJSONArray("union"))
                .put(m.getString("union_color")).put(m.getString("level")).put(state)
                .put(CoreApi.time(server, m, "yyyyMMdd", false)).put(CoreApi.time(server, m, "HH:mm", false))
                .put(state >= 1 && state <= 4 ? CoreApi.time(server, m, "yyyyMMddHHmmss", true) : "")
                .put(m.getJSONArray("home")).put(m.getJSONArray("away"))
                .put(m.getString("home_rank")).put(m.getString("away_rank"))
                .put(m.getString("home_score")).put(m.getString("away_score"))
                .put(m.getString("home_half_score")).put(m.getString("away_half_score"))
                .put(odds.optString("rfplhome")).put(odds.optString("rfpk")).put(odds.optString("rfplguest"))
                .put(odds.optString("dxplhome")).put(odds.optString("dxpk")).put(odds.optString("dxplguest"))
                .put(m.getString("home_red")).put(m.getString("away_red"))
                .put(m.getString("home_yellow")).put(m.getString("away_yellow"));
    }

    /** The current odds of the matches not finished, as "rfpk,rfplhome,rfplguest,opwin,opdraw,oploss,dxpk,dxplhome,dxplguest". */
    private Object goal(StandInServer.Request request) throws JSONException {
        JSONObject odds = new JSONObject();
        JSONArray matches = server.data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            JSONObject o = server.data.getJSONObject("bf_odds").optJSONObject(m.getString("id"));
            if (o == null || m.getInt("state") < 0) {
                continue;
            }
            JSONArray full = gqOdds(m, "full");
            odds.put(m.getString("id"), String.join(",", o.optString("rfpk"), o.optString("rfplhome"), o.optString("rfplguest"),
                    full.getString(6), full.getString(7), full.getString(8),
                    o.optString("dxpk"), o.optString("dxplhome"), o.optString("dxplguest")));
        }
        return new JSONObject().put("data", odds);
    }

    /** Follows or unfollows a match for a device's user name (data "follows": name -> [id]). */
    private Object follow(StandInServer.Request request, boolean follow) throws JSONException {
        String username = request.param("username");
        String id = request.param("game_id");
        JSONObject follows = server.data.getJSONObject("follows");
        JSONArray ids = follows.optJSONArray(username);
        int index = -1;
        for (int i = 0; ids != null && i < ids.length(); i++) {
            if (ids.getString(i).equals(id)) {
                index = i;
            }
        }
        if (follow == (index >= 0)) {
            return StandInServer.reply(400, follow ? "已关注该赛事" : "未关注该赛事", null);
        }
        if (follow) {
            follows.put(username, (ids == null ? ids = new JSONArray() : ids).put(id));
        } else {
            ids.remove(index);
        }
        return StandInServer.reply(200, "", new JSONObject().put("game_id", id).put("count", ids.length()));
    }

    /** The in-play list (matches not finished) as the row GqMatch.setData reads: 39 positions. */
    private Object gq(StandInServer.Request request) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray matches = server.data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            if (m.getInt("state") < 0) {
                continue;
            }
            JSONArray row = head(m, true);
            for (String half : new String[]{"full", "half"}) {
                JSONArray odds = gqOdds(m, half);
                for (int j = 0; j < odds.length(); j++) {
                    row.put(odds.getString(j));
                }
            }
            rows.put(row.put(m.getString("home_score")).put(m.getString("away_score"))
                    .put(m.getString("home_half_score")).put(m.getString("away_half_score")));
        }
        return new JSONObject().put("status", 1).put("data", rows);
    }

    /** The schedule (matches not started) as the row ScMatch.setData reads: 24 positions. */
    private Object sc(StandInServer.Request request) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray matches = server.data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            if (m.getInt("state") != 0) {
                continue;
            }
            JSONObject odds = odds(m);
            rows.put(head(m, false).put(m.getString("home_rank")).put(m.getString("away_rank"))
                    .put(odds.optString("rfplhome")).put(odds.optString("rfpk")).put(odds.optString("rfplguest"))
                    .put(odds.optString("dxplhome")).put(odds.optString("dxpk")).put(odds.optString("dxplguest")));
        }
        return new JSONObject().put("status", 1).put("data", rows);
    }

    /** The finished matches (negative states) as the row WcMatch.setData reads: 27 positions. */
    private Object wc(StandInServer.Request request) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray matches = server.data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            if (m.getInt("state") >= 0) {
                continue;
            }
            rows.put(head(m, true).put(m.getString("home_rank")).put(m.getString("away_rank"))
                    .put(m.getString("home_score")).put(m.getString("away_score"))
                    .put(m.getString("home_half_score")).put(m.getString("away_half_score"))
                    .put(m.getString("home_red")).put(m.getString("away_red"))
                    .put(m.getString("home_yellow")).put(m.getString("away_yellow")));
        }
        return new JSONObject().put("status", 1).put("data", rows);
    }

    /** The first positions of the gq, sc and wc rows: id, union (3 names), colour, level, state, date, time,
     *  [start of the half being played,] home (3 names), away (3 names). */
    private JSONArray head(JSONObject m, boolean halfTime) throws JSONException {
        int state = m.getInt("state");
        JSONArray row = new JSONArray().put(m.getString("id")).put(m.getString("union_id"));
        names(row, m.getJSONArray("union")).put(m.getString("union_color")).put(m.getString("level"))
                .put(String.valueOf(state))
                .put(CoreApi.time(server, m, "yyyyMMdd", false)).put(CoreApi.time(server, m, "HH:mm", false));
        if (halfTime) {
            row.put(state >= 1 && state <= 4 ? CoreApi.time(server, m, "yyyyMMddHHmmss", true) : "");
        }
        return names(names(row, m.getJSONArray("home")), m.getJSONArray("away"));
    }

    /** A match's odds (data "bf_odds" by match id); empty when it has none. */
    private JSONObject odds(JSONObject m) throws JSONException {
        JSONObject odds = server.data.getJSONObject("bf_odds").optJSONObject(m.getString("id"));
        return odds != null ? odds : new JSONObject();
    }

    private static JSONArray names(JSONArray row, JSONArray names) throws JSONException {
        for (int i = 0; i < 3; i++) {
            row.put(names.getString(i));
        }
        return row;
    }

    /** In-play odds of a match (data "bf_gq_odds": id -> full|half -> rfplhome, rfpk, rfplguest, dxplhome, dxpk,
     *  dxplguest, opwin, opdraw, oploss; a market's middle value "100" = closed); empty when it has none. */
    private JSONArray gqOdds(JSONObject m, String half) throws JSONException {
        JSONObject odds = server.data.getJSONObject("bf_gq_odds").optJSONObject(m.getString("id"));
        return odds != null ? odds.getJSONArray(half) : new JSONArray("['','','','','','','','','']");
    }
}
