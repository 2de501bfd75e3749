// Stand-in server, endpoints of odds and the match screen (zs): odds by company, analysis, guesses (see StandInServer).
package cn.jallevel.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data keys: "zs_companies" company id -> name; "zs_odds" match id -> {"asian"|"ball"|"europe": company id ->
 * [init home/over/win, init line/draw, init away/under/loss, live ..., live ..., live ...]}; "zs_analysis" match id ->
 * the analysis items; "zs_guess" match id -> {"rf": [[line, home, away] x2], "dx": [[line, over, under] x2]} (the matches
 * open for guessing); "zs_gamble_cost" {"point": the points a guess takes}. Guesses placed go into the shared "guesses"
 * (see JcwApi), unsettled.
 */
public class ZsApi {
    private final StandInServer server;

    ZsApi(StandInServer server) {
        this.server = server;
        server.route("/Home/Appdata/fbInstant", this::fbInstant);
        server.route("/Home/Appdata/asianOdds", request -> odds(request, "asian"));
        server.route("/Home/Appdata/ballOdds", request -> odds(request, "ball"));
        server.route("/Home/Appdata/europeOdds", request -> odds(request, "europe"));
        server.route("/Home/Appdata/analysis", this::analysis);
        server.route("/Api/GambleHall/hasGamble", this::hasGamble);
        server.route("/Home/Appdata/oddsDataDiv", this::oddsDataDiv);
        server.route("/Api/Gamble/isGamble", this::isGamble);
        server.route("/Api/Gamble/gamble", this::gamble);
    }

    private JSONObject match(String id) throws JSONException {
        return StandInServer.find(server.data.getJSONArray("matches"), "id", id);
    }

    /** One company's odds of a kind: [company id, name, 6 values]. */
    private List<JSONArray> companies(String matchId, String kind) throws JSONException {
        List<JSONArray> rows = new ArrayList<>();
        JSONObject odds = server.data.getJSONObject("zs_odds").optJSONObject(matchId);
        JSONObject byCompany = odds == null ? null : odds.optJSONObject(kind);
        if (byCompany == null) {
            return rows;
        }
        JSONObject names = server.data.getJSONObject("zs_companies");
        for (Iterator<String> it = byCompany.keys(); it.hasNext(); ) {
            String company = it.next();
            JSONArray row = new JSONArray().put(company).put(names.getString(company));
            JSONArray values = byCompany.getJSONArray(company);
            for (int i = 0; i < values.length(); i++) {
                row.put(values.getString(i));
            }
            rows.add(row);
        }
        rows.sort((a, b) -> Integer.parseInt(a.optString(0)) - Integer.parseInt(b.optString(0)));
        return rows;
    }

    private static String names(JSONArray names) throws JSONException {
        return names.getString(0) + "," + names.getString(1) + "," + names.getString(2);
    }

    /** Today's matches, each with its odds by company: [8] Asian, [9] European, [10] over/under. */
    private Object fbInstant(StandInServer.Request request) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray matches = server.data.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            JSONArray row = new JSONArray().put(m.getString("id")).put(m.getString("union_id")).put(names(m.getJSONArray("union")))
                    .put(m.getString("union_color")).put(m.getString("level"))
                    .put(CoreApi.time(server, m, "yyyyMMddHHmmss", false))
                    .put(names(m.getJSONArray("home"))).put(names(m.getJSONArray("away")));
            for (String kind : new String[]{"asian", "europe", "ball"}) {
                JSONObject byCompany = new JSONObject();
                for (JSONArray company : companies(m.getString("id"), kind)) {
                    byCompany.put(company.getString(0), company);
                }
                row.put(byCompany);
            }
            rows.put(row);
        }
        return new JSONObject().put("status", 1).put("data", rows);
    }

    /** One match's odds of a kind by company; Asian and over/under rows put the name first and the id last. */
    private Object odds(StandInServer.Request request, String kind) throws JSONException {
        String gameId = request.param("gameId");
        if (match(gameId) == null) {
            return new JSONObject().put("status", 0).put("data", JSONObject.NULL);
        }
        JSONArray rows = new JSONArray();
        for (JSONArray company : companies(gameId, kind)) {
            if (!kind.equals("europe")) {
                company.put(company.remove(0));
            }
            rows.put(company);
        }
        return new JSONObject().put("status", 1).put("data", rows);
    }

    private Object analysis(StandInServer.Request request) throws JSONException {
        String gameId = request.param("gameId");
        if (match(gameId) == null) {
            return new JSONObject().put("status", 0).put("data", JSONObject.NULL);
        }
        JSONArray items = server.data.getJSONObject("zs_analysis").optJSONArray(gameId);
        return new JSONObject().put("status", 1).put("data", items == null ? new JSONArray() : items);
    }

    private Object hasGamble(StandInServer.Request request) throws JSONException {
        boolean has = server.data.getJSONObject("zs_guess").has(request.param("game_id"));
        return StandInServer.reply(200, "", new JSONObject().put("has", has ? 1 : 0));
    }

    /** Minutes until the match kicks off (negative once started). */
    private long minutesToKickoff(JSONObject match) throws JSONException {
        return (server.now + match.getLong("kickoff") * 60000 - System.currentTimeMillis()) / 60000;
    }

    /** A segment of the odds div: 32 characters, the values comma-separated first, then filler. */
    private static String segment(String values) {
        StringBuilder text = new StringBuilder(values);
        while (text.length() < 32) {
            text.append('_');
        }
        return text.toString();
    }

    /** The guess odds as the div text the client cuts at fixed places: rf in [34,66) and [71,103), dx in [111,143) and [148,180). */
    private Object oddsDataDiv(StandInServer.Request request) throws JSONException {
        String gameId = request.param("gameId");
        JSONObject guess = server.data.getJSONObject("zs_guess").optJSONObject(gameId);
        JSONObject match = match(gameId);
        String data;
        if (guess == null || match == null) {
            data = "";
        } else if (minutesToKickoff(match) < 0) {
            data = "game over";
        } else {
            JSONArray rf = guess.getJSONArray("rf");
            JSONArray dx = guess.getJSONArray("dx");
            String head = segment("<div class=\"odds\" id=\"" + gameId + "\">").substring(0, 32) + "__";
            data = head + segment(rf.getJSONArray(0).join(",").replace("\"", "") + ",") + "_____"
                    + segment(rf.getJSONArray(1).join(",").replace("\"", "") + ",") + "________"
                    + segment("dx,0,0," + dx.getJSONArray(0).join(",").replace("\"", "") + ",") + "_____"
                    + segment("dx,0,0," + dx.getJSONArray(1).join(",").replace("\"", "") + ",");
        }
        return new JSONObject().put("status", "success").put("msg", "").put("data", data);
    }

    private List<JSONObject> gambles(JSONObject user, String gameId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray gambles = CenterApi.list(server, "guesses");
        for (int i = 0; i < gambles.length(); i++) {
            JSONObject g = gambles.getJSONObject(i);
            if (g.getString("user_id").equals(user.getString("id")) && g.getString("match_id").equals(gameId)) {
                list.add(g);
            }
        }
        return list;
    }

    /** The logged-in user's guesses on a match. */
    private Object isGamble(StandInServer.Request request) throws JSONException {
        JSONObject user = CoreApi.user(server, request);
        if (user == null) {
            return StandInServer.reply(CoreApi.RELOGIN, "请重新登录", null);
        }
        return StandInServer.reply(200, "", new JSONArray(gambles(user, request.param("game_id"))));
    }

    /**
     * Places a guess: one per play type and match, until 10 minutes before kick-off; it takes the "point" cost in points.
     */
    private Object gamble(StandInServer.Request request) throws JSONException {
        JSONObject user = CoreApi.user(server, request);
        if (user == null) {
            return StandInServer.reply(CoreApi.RELOGIN, "请重新登录", null);
        }
        String gameId = request.param("game_id");
        String playType = request.param("play_type");
        JSONObject match = match(gameId);
        if (match == null || !server.data.getJSONObject("zs_guess").has(gameId)) {
            return StandInServer.reply(400, "该场次不参与竞猜", null);
        }
        if (minutesToKickoff(match) < 10) {
            return StandInServer.reply(400, "竞猜已结束", null);
        }
        for (JSONObject g : gambles(user, gameId)) {
            if (g.getString("play_type").equals(playType)) {
                return StandInServer.reply(400, "已参与该玩法竞猜", null);
            }
        }
        int cost = server.data.getJSONObject("zs_gamble_cost").getInt("point");
        if (user.getInt("point") < cost) {
            return StandInServer.reply(400, "积分不足", null);
        }
        user.put("point", user.getInt("point") - cost);
        CenterApi.logPoints(server, user.getString("id"), 2, cost, "竞猜投注");
        JSONArray gambles = CenterApi.list(server, "guesses");
        gambles.put(new JSONObject().put("id", String.valueOf(701 + gambles.length())).put("user_id", user.getString("id"))
                .put("match_id", gameId).put("play_type", playType).put("chose_side", request.param("chose_side"))
                .put("handcp", request.param("handcp")).put("odds", request.param("odds"))
                .put("is_impt", request.param("is_impt").equals("1") ? "1" : "0").put("result", "0").put("earn_point", "")
                .put("time", (System.currentTimeMillis() - server.now) / 60000));
        return StandInServer.reply(200, "竞猜成功", new JSONObject().put("point", user.getInt("point")));
    }
}
