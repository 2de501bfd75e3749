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
    }

    /** Push of followed matches on or off for a device's user name (data "push": name -> 1|0). */
    private Object isPush(StandInServer.Request request) throws JSONException {
        String username = request.param("username");
        String isPush = request.param("is_push");
        if (username.isEmpty() || !(isPush.equals("1") || isPush.equals("0"))) {
            return StandInServer.reply(400, "参数错误", null);
        }
        server.data.getJSONObject("push").put(username, Integer.parseInt(isPush));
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
            rows.put(row(server, matches.getJSONObject(i)));
        }
        return new JSONObject().put("status", 1).put("data", rows);
    }

    static JSONArray row(StandInServer server, JSONObject m) throws JSONException {
        int state = m.getInt("state");
        JSONObject odds = server.data.getJSONObject("bf_odds").optJSONObject(m.getString("id"));
        if (odds == null) {
            odds = new JSONObject();
        }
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
}
