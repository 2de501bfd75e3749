// Stand-in server, endpoints of the guessing game (jcw): open matches, rankings, guesses, picks, exchange (see StandInServer).
// Data: "guesses" (a user's guess on a match: play_type 1 让球 / -1 大小, chose_side 1 home or big / -1, result "0" while
// unsettled, time in minutes from now), "trades" (who paid to see which guess), "user_follows" (user_id follows follow_id).
// Prices and exchange rates come from the app's config (src/main/assets/config.json: "trade", "exchange").
package cn.jallevel.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class JcwApi {
    /** Unranked users: their picks are free to see. */
    static final int UNRANKED = 999999;
    private static final int[] PERIODS = {7 * 1440, 30 * 1440, 90 * 1440}; // 周, 月, 季度 in minutes

    private final StandInServer server;
    private final JSONObject config;

    JcwApi(StandInServer server) throws IOException, JSONException {
        this.server = server;
        config = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/config.json")), StandardCharsets.UTF_8));
        server.route("/Api/GambleHall/gameList", this::gameList);
        server.route("/Api/GambleHall/rankList", this::rankList);
        server.route("/Api/Gamble/myGamble", CenterApi.loggedIn(server, this::myGambles));
        server.route("/Api/Gamble/gambleList", this::matchGambles);
        server.route("/Api/Gamble/trade", CenterApi.loggedIn(server, this::trade));
        server.route("/Api/User/homePage", this::homePage);
        server.route("/Api/User/follow", CenterApi.loggedIn(server, this::follow));
        server.route("/Api/User/exchange", CenterApi.loggedIn(server, this::exchange));
    }

    private JSONArray list(String key) throws JSONException {
        return server.data.getJSONArray(key);
    }

    private static String name(JSONObject match, String key) throws JSONException {
        return match.getJSONArray(key).getString(0);
    }

    private static String score(JSONObject match, String half) {
        String home = match.optString("home_" + half + "score");
        return home.isEmpty() ? "" : home + ":" + match.optString("away_" + half + "score");
    }

    static boolean settled(JSONObject guess) {
        return !"0".equals(guess.optString("result"));
    }

    static boolean won(JSONObject guess) {
        return guess.optString("result").matches("1|0\\.5");
    }

    /** A user's guesses, newest first. */
    static List<JSONObject> guesses(StandInServer server, String userId) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray guesses = server.data.getJSONArray("guesses");
        for (int i = 0; i < guesses.length(); i++) {
            if (guesses.getJSONObject(i).getString("user_id").equals(userId)) {
                found.add(guesses.getJSONObject(i));
            }
        }
        found.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        return found;
    }

    /** The user's settled guesses within the last minutes. */
    private static List<JSONObject> settledGuesses(StandInServer server, String userId, int minutes) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : guesses(server, userId)) {
            if (settled(g) && -g.getLong("time") <= minutes) {
                found.add(g);
            }
        }
        return found;
    }

    /** The share of won guesses among the user's settled ones within the last minutes. */
    static int percent(StandInServer server, String userId, int minutes) throws JSONException {
        List<JSONObject> guesses = settledGuesses(server, userId, minutes);
        int wins = 0;
        for (JSONObject g : guesses) {
            wins += won(g) ? 1 : 0;
        }
        return guesses.isEmpty() ? 0 : wins * 100 / guesses.size();
    }

    /** Users with settled guesses in the period, best win rate first (then more guesses, then id). */
    private List<String> ranking(int minutes) throws JSONException {
        List<String> ids = new ArrayList<>();
        JSONArray users = list("users");
        for (int i = 0; i < users.length(); i++) {
            String id = users.getJSONObject(i).getString("id");
            if (!settledGuesses(server, id, minutes).isEmpty()) {
                ids.add(id);
            }
        }
        ids.sort((a, b) -> {
            try {
                int c = Integer.compare(percent(server, b, minutes), percent(server, a, minutes));
                if (c == 0) {
                    c = Integer.compare(settledGuesses(server, b, minutes).size(), settledGuesses(server, a, minutes).size());
                }
                return c != 0 ? c : a.compareTo(b);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
        return ids;
    }

    private int rank(String userId) throws JSONException {
        int index = ranking(PERIODS[2]).indexOf(userId);
        return index < 0 ? UNRANKED : index + 1;
    }

    /** The user's guesses not settled yet (today's, as on a home page). */
    static List<JSONObject> openGuesses(StandInServer server, String userId) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : guesses(server, userId)) {
            if (!settled(g)) {
                found.add(g);
            }
        }
        return found;
    }

    private boolean follows(JSONObject me, String userId) throws JSONException {
        return me != null && CenterApi.follows(server, me).contains(userId);
    }

    /** Whether the user paid to see the guess (or made it). */
    private static boolean traded(StandInServer server, JSONObject me, String gambleId) throws JSONException {
        if (me == null) {
            return false;
        }
        if (StandInServer.find(server.data.getJSONArray("guesses"), "id", gambleId).getString("user_id").equals(me.getString("id"))) {
            return true;
        }
        JSONArray trades = server.data.getJSONArray("trades");
        for (int i = 0; i < trades.length(); i++) {
            JSONObject t = trades.getJSONObject(i);
            if (t.getString("user_id").equals(me.getString("id")) && t.getString("gamble_id").equals(gambleId)) {
                return true;
            }
        }
        return false;
    }

    /** A guess as the guess rows read it (TodayGamble, Gamble, MyfollowGamble, TradeBean), is_trade for me. */
    static JSONObject guessRow(StandInServer server, JSONObject g, JSONObject me) throws JSONException {
        JSONObject m = StandInServer.find(server.data.getJSONArray("matches"), "id", g.getString("match_id"));
        boolean over = m.getInt("state") == -1;
        return new JSONObject().put("gamble_id", g.getString("id"))
                .put("union_name", name(m, "union"))
                .put("game_date", CoreApi.time(server, m, "yyyy-MM-dd", false))
                .put("game_time", CoreApi.time(server, m, "HH:mm", false))
                .put("home_team_name", name(m, "home")).put("away_team_name", name(m, "away"))
                .put("score", over ? score(m, "") : "").put("half_score", over ? score(m, "half_") : "")
                .put("earn_point", g.getString("earn_point")).put("is_impt", g.getString("is_impt"))
                .put("play_type", g.getString("play_type")).put("chose_side", g.getString("chose_side"))
                .put("handcp", g.getString("handcp")).put("odds", g.getString("odds"))
                .put("is_trade", traded(server, me, g.getString("id")) ? "1" : "0")
                .put("result", g.getString("result"));
    }

    /** 未竞猜: the matches with the share of guesses on each side. */
    private Object gameList(StandInServer.Request request) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray matches = list("matches");
        JSONArray guesses = list("guesses");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            int[] votes = new int[6]; // 让球 all, home, away; 大小 all, big, small
            for (int j = 0; j < guesses.length(); j++) {
                JSONObject g = guesses.getJSONObject(j);
                if (g.getString("match_id").equals(m.getString("id"))) {
                    int base = "1".equals(g.getString("play_type")) ? 0 : 3;
                    votes[base]++;
                    votes[base + ("1".equals(g.getString("chose_side")) ? 1 : 2)]++;
                }
            }
            rows.put(new JSONObject().put("game_id", m.getString("id")).put("union_id", m.getString("union_id"))
                    .put("union_name", m.getJSONArray("union").join(",").replace("\"", ""))
                    .put("union_color", m.getString("union_color"))
                    .put("game_date", CoreApi.time(server, m, "yyyyMMdd", false))
                    .put("game_time", CoreApi.time(server, m, "HH:mm", false))
                    .put("game_half_time", CoreApi.time(server, m, "yyyyMMddHHmmss", true))
                    .put("game_state", m.getInt("state"))
                    .put("home_team_name", m.getJSONArray("home").join(",").replace("\"", ""))
                    .put("away_team_name", m.getJSONArray("away").join(",").replace("\"", ""))
                    .put("score", score(m, "")).put("half_score", score(m, "half_"))
                    .put("spreadNum", votes[0]).put("spreadHome", votes[1]).put("spreadAway", votes[2])
                    .put("totalNum", votes[3]).put("totalBig", votes[4]).put("totalSmall", votes[5]));
        }
        return StandInServer.reply(200, "", rows);
    }

    /** 排行榜 of a period: type 1 week, 2 month, 3 quarter. */
    private Object rankList(StandInServer.Request request) throws JSONException {
        int minutes = PERIODS[Integer.parseInt(request.param("type").isEmpty() ? "1" : request.param("type")) - 1];
        JSONObject me = CoreApi.user(server, request);
        JSONArray rows = new JSONArray();
        List<String> ids = ranking(minutes);
        for (int i = 0; i < ids.size(); i++) {
            JSONObject u = server.user("id", ids.get(i));
            List<JSONObject> guesses = settledGuesses(server, u.getString("id"), minutes);
            int[] counts = new int[3]; // win, draw, loss
            for (JSONObject g : guesses) {
                counts[won(g) ? 0 : "2".equals(g.getString("result")) ? 1 : 2]++;
            }
            rows.put(new JSONObject().put("user_id", u.getString("id")).put("nick_name", u.getString("nick_name"))
                    .put("face", u.getString("face")).put("rank", String.valueOf(i + 1))
                    .put("game_count", String.valueOf(guesses.size())).put("win", String.valueOf(counts[0]))
                    .put("level", String.valueOf(counts[1])).put("transport", String.valueOf(counts[2]))
                    .put("winrate", String.valueOf(percent(server, u.getString("id"), minutes)))
                    .put("is_today_gamble", openGuesses(server, u.getString("id")).isEmpty() ? "0" : "1")
                    .put("is_follow", follows(me, u.getString("id")) ? "1" : "0"));
        }
        return StandInServer.reply(200, "", rows);
    }

    /** 我的竞猜: the logged-in user's guesses, newest first. */
    private Object myGambles(StandInServer.Request request, JSONObject me) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject g : guesses(server, me.getString("id"))) {
            rows.put(guessRow(server, g, me));
        }
        return StandInServer.reply(200, "", rows);
    }

    /** 竞猜推荐: the other users' guesses on a match, with their records. */
    private Object matchGambles(StandInServer.Request request) throws JSONException {
        JSONObject me = CoreApi.user(server, request);
        JSONArray rows = new JSONArray();
        JSONArray guesses = list("guesses");
        for (int i = 0; i < guesses.length(); i++) {
            JSONObject g = guesses.getJSONObject(i);
            if (!g.getString("match_id").equals(request.param("game_id"))
                    || me != null && g.getString("user_id").equals(me.getString("id"))) {
                continue;
            }
            String userId = g.getString("user_id");
            JSONObject u = server.user("id", userId);
            List<String> recent = new ArrayList<>();
            for (JSONObject s : settledGuesses(server, userId, PERIODS[2])) {
                recent.add(s.getString("result"));
            }
            rows.put(new JSONObject().put("gamble_id", g.getString("id")).put("user_id", userId)
                    .put("nick_name", u.getString("nick_name")).put("face", u.getString("face"))
                    .put("is_impt", g.getString("is_impt")).put("play_type", g.getString("play_type"))
                    .put("chose_side", g.getString("chose_side")).put("result", g.getString("result"))
                    .put("is_trade", traded(server, me, g.getString("id")) ? "1" : "0").put("rank", rank(userId))
                    .put("weekPercnet", String.valueOf(percent(server, userId, PERIODS[0])))
                    .put("monthPercnet", String.valueOf(percent(server, userId, PERIODS[1])))
                    .put("seasonPercnet", String.valueOf(percent(server, userId, PERIODS[2])))
                    .put("match_results", String.join(",", recent)));
        }
        return StandInServer.reply(200, "", rows);
    }

    /** Pays to see a guess: the price by the author's rank and the guess's weight, moved from buyer to author. */
    private Object trade(StandInServer.Request request, JSONObject me) throws JSONException {
        JSONObject g = StandInServer.find(list("guesses"), "id", request.param("gamble_id"));
        if (!traded(server, me, g.getString("id"))) {
            boolean important = "1".equals(g.getString("is_impt"));
            int price = config.getJSONObject("trade").getInt("tradeCoin"
                    + ((rank(g.getString("user_id")) <= 10 ? 1 : 3) + (important ? 1 : 0)));
            int unable = me.getInt("unable_coin");
            int coin = me.getInt("coin");
            if (coin + unable < price) {
                return StandInServer.reply(1020, "金币不足", null);
            }
            int fromUnable = Math.min(unable, price);
            me.put("unable_coin", unable - fromUnable).put("coin", coin - (price - fromUnable));
            JSONObject author = server.user("id", g.getString("user_id"));
            author.put("coin", author.getInt("coin") + price);
            list("trades").put(new JSONObject().put("user_id", me.getString("id")).put("gamble_id", g.getString("id")));
            CenterApi.logCoins(server, me.getString("id"), 3, 1, price, "查看竞猜");
            CenterApi.logCoins(server, author.getString("id"), 4, 1, price, "销售收入");
        }
        return StandInServer.reply(200, "查看成功", new JSONObject().put("coin", me.getInt("coin"))
                .put("unable_coin", me.getInt("unable_coin")).put("chose_side", g.getString("chose_side")));
    }

    /** Another user's home page: profile, records and today's (open) guesses. */
    private Object homePage(StandInServer.Request request) throws JSONException {
        JSONObject me = CoreApi.user(server, request);
        JSONObject u = server.user("id", request.param("user_id"));
        String id = u.getString("id");
        int streak = 0;
        int best = 0;
        List<JSONObject> past = settledGuesses(server, id, Integer.MAX_VALUE);
        past.sort((a, b) -> Long.compare(a.optLong("time"), b.optLong("time")));
        for (JSONObject g : past) {
            streak = won(g) ? streak + 1 : 0;
            best = Math.max(best, streak);
        }
        int fans = 0;
        JSONArray follows = list("user_follows");
        for (int i = 0; i < follows.length(); i++) {
            fans += follows.getJSONObject(i).getString("follow_id").equals(id) ? 1 : 0;
        }
        JSONObject info = new JSONObject().put("nick_name", u.getString("nick_name")).put("descript", u.getString("descript"))
                .put("curr_victs_ftball", String.valueOf(streak)).put("max_victs_ftball", String.valueOf(best))
                .put("fansNum", String.valueOf(fans)).put("face", u.getString("face"))
                .put("weekPercnet", String.valueOf(percent(server, id, PERIODS[0])))
                .put("monthPercnet", String.valueOf(percent(server, id, PERIODS[1])))
                .put("seasonPercnet", String.valueOf(percent(server, id, PERIODS[2])))
                .put("rank", rank(id)).put("isFollow", follows(me, id) ? "1" : "0");
        JSONArray today = new JSONArray();
        for (JSONObject g : openGuesses(server, id)) {
            today.put(guessRow(server, g, me));
        }
        return StandInServer.reply(200, "", new JSONObject().put("userInfo", info).put("gambleList", today));
    }

    /** The logged-in user follows another. */
    private Object follow(StandInServer.Request request, JSONObject me) throws JSONException {
        String id = request.param("user_id");
        if (!follows(me, id)) {
            list("user_follows").put(new JSONObject().put("user_id", me.getString("id")).put("follow_id", id));
        }
        return StandInServer.reply(200, "关注成功", new JSONObject().put("follow_id", id));
    }

    /** Points to coins by package exchangeNo (config "exchange"); too few points are refused. */
    private Object exchange(StandInServer.Request request, JSONObject me) throws JSONException {
        JSONObject rates = config.getJSONObject("exchange");
        String no = request.param("exchangeNo");
        int points = rates.getInt("point2Coin" + no);
        int point = me.getInt("point");
        if (point < rates.getInt("pointLimit") || point < points) {
            return StandInServer.reply(1030, "积分不足", null);
        }
        me.put("point", point - points).put("unable_coin", me.getInt("unable_coin") + rates.getInt("coin" + no));
        CenterApi.logPoints(server, me.getString("id"), 6, points, "兑换金币");
        CenterApi.logCoins(server, me.getString("id"), 6, 1, rates.getInt("coin" + no), "积分兑换");
        return StandInServer.reply(200, "兑换成功", new JSONObject().put("point", me.getInt("point"))
                .put("coin", me.getInt("coin")).put("unable_coin", me.getInt("unable_coin")));
    }
}
