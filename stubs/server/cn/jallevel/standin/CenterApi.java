// Stand-in server, endpoints of the user centre: recharge, logs, profile, identity, bank card, messages, follows (see StandInServer).
// Data: its own keys "account_logs" and "point_logs" (coins and points moved; other areas add to them through logCoins /
// logPoints) and "orders" (recharges: billing, never paid); shared with the guessing game: "guesses", "trades" and
// "user_follows" (user_id follows follow_id). "time" is minutes from the server's start (negative: before).
package cn.jallevel.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class CenterApi {
    /** Rows of a log page. */
    public static final int PAGE_SIZE = 10;

    private final StandInServer server;

    CenterApi(StandInServer server) {
        this.server = server;
        server.route("/Api/Pay/appWxpay", loggedIn(server, (r, user) -> order(r, user, "wxpay")));
        server.route("/Api/Pay/appAlipay", loggedIn(server, (r, user) -> order(r, user, "alipay")));
        server.route("/Api/User/accountLog", loggedIn(server, (r, user) -> log(r, user, "account_logs", "coin", new int[]{2, 3})));
        server.route("/Api/User/pointLog", loggedIn(server, (r, user) -> log(r, user, "point_logs", "point", new int[]{2, 6})));
        server.route("/Api/User/editDescript", loggedIn(server, this::editDescript));
        server.route("/Api/User/confirmID", loggedIn(server, this::confirmId));
        server.route("/Api/User/bindBankCard", loggedIn(server, this::bindBankCard));
        server.route("/Api/User/drawing", loggedIn(server, this::drawing));
        server.route("/Api/User/uploadFace", loggedIn(server, this::uploadFace));
        server.route("/Api/User/msg", loggedIn(server, this::messages));
        server.route("/Api/User/readMsg", loggedIn(server, this::readMessages));
        server.route("/Api/User/myFollowUser", loggedIn(server, this::followedUsers));
        server.route("/Api/User/myFollowGamble", loggedIn(server, this::followedGambles));
        server.route("/Api/User/cancleFollow", loggedIn(server, this::cancelFollow));
        server.route("/Api/User/tradeLog", loggedIn(server, this::trades));
        server.route("/Api/User/guessRecord", loggedIn(server, this::guessRecord));
    }

    /** An endpoint for the logged-in user of a request. */
    interface UserRoute {
        Object handle(StandInServer.Request request, JSONObject user) throws Exception;
    }

    /** The route answers the session-expired code when the request's userToken has no session. */
    static StandInServer.Route loggedIn(StandInServer server, UserRoute route) {
        return request -> {
            JSONObject user = CoreApi.user(server, request);
            return user == null ? StandInServer.reply(CoreApi.RELOGIN, "请重新登录", null) : route.handle(request, user);
        };
    }

    /** Records coins moved for a user (account log type as the app names them: 1 recharge, 2 withdrawal, 3 paid view, 4 sale, 5 gift, 6 exchange, 8 auto recharge; status 0 pending, 1 done, 2 refused). */
    public static void logCoins(StandInServer server, String userId, int type, int status, int num, String desc) throws JSONException {
        list(server, "account_logs").put(new JSONObject().put("user_id", userId).put("type", type).put("status", status)
                .put("num", num).put("desc", desc).put("time", minutes(server)));
    }

    /** Records points moved for a user (type 1 earned, 2 spent, 6 exchanged). */
    public static void logPoints(StandInServer server, String userId, int type, int num, String desc) throws JSONException {
        list(server, "point_logs").put(new JSONObject().put("user_id", userId).put("type", type).put("num", num)
                .put("desc", desc).put("time", minutes(server)));
    }

    static JSONArray list(StandInServer server, String key) throws JSONException {
        return server.data.getJSONArray(key);
    }

    private static long minutes(StandInServer server) {
        return (System.currentTimeMillis() - server.now) / 60000;
    }

    /** Unix seconds of an entry's "time". */
    private long seconds(JSONObject entry) {
        return server.now / 1000 + entry.optLong("time") * 60;
    }

    /** A recharge order; the pay stand-ins never pay it. */
    private Object order(StandInServer.Request request, JSONObject user, String channel) throws JSONException {
        int fee = Integer.parseInt(request.param("ordtotal_fee"));
        JSONArray orders = list(server, "orders");
        String id = "R" + (orders.length() + 1);
        orders.put(new JSONObject().put("id", id).put("user_id", user.getString("id")).put("fee", fee)
                .put("channel", channel).put("paid", false));
        JSONObject data = new JSONObject();
        if (channel.equals("wxpay")) {
            // Here appid and partnerid are fixed values and sign is only the hex String.hashCode
            // of the order id plus fee, unlike a real WeChat Pay order, whose sign is a digest
            // computed over these fields with the merchant key.
            data.put("appid", "wxstandin").put("partnerid", "standin").put("prepayid", id).put("package", "Sign=WXPay")
                    .put("noncestr", Long.toHexString(server.now)).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("sign", Integer.toHexString((id + fee).hashCode()));
        } else {
            String info = "partner=\"standin\"&out_trade_no=\"" + id + "\"&subject=\"充值\"&total_fee=\"" + fee + "\"";
            // The string names sign_type RSA, but its sign is the hex String.hashCode of the order
            // string, not the RSA signature over that string that Alipay's app payment expects.
            data.put("sign", info + "&sign=\"" + Integer.toHexString(info.hashCode()) + "\"&sign_type=\"RSA\"");
        }
        return StandInServer.reply(200, "", data);
    }

    /** A page of a user's account or point log; type 1 = spent (the given log types), 2 = earned. */
    private Object log(StandInServer.Request request, JSONObject user, String key, String balance, int[] spentTypes) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        int spent = 0;
        int earned = 0;
        JSONArray logs = list(server, key);
        for (int i = 0; i < logs.length(); i++) {
            JSONObject log = logs.getJSONObject(i);
            if (!log.getString("user_id").equals(user.getString("id"))) {
                continue;
            }
            boolean isSpent = false;
            for (int type : spentTypes) {
                isSpent |= log.getInt("type") == type;
            }
            if (isSpent) {
                spent += log.getInt("num");
            } else {
                earned += log.getInt("num");
            }
            String type = request.param("type");
            if (type.isEmpty() || type.equals(isSpent ? "1" : "2")) {
                rows.add(log);
            }
        }
        rows.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        int page = request.param("page").isEmpty() ? 1 : Integer.parseInt(request.param("page"));
        JSONArray logList = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            JSONObject log = rows.get(i);
            logList.put(new JSONObject().put("log_type", String.valueOf(log.getInt("type")))
                    .put("log_status", String.valueOf(log.optInt("status", 1)))
                    .put("log_time", String.valueOf(seconds(log)))
                    .put("change_num", String.valueOf(log.getInt("num"))).put("desc", log.getString("desc")));
        }
        JSONObject data = new JSONObject().put("totalNum", String.valueOf(user.getInt(balance)))
                .put("exNum", String.valueOf(spent)).put("inNum", String.valueOf(earned))
                .put("logList", logList.length() == 0 ? JSONObject.NULL : logList);
        return StandInServer.reply(200, "", data);
    }

    private Object editDescript(StandInServer.Request request, JSONObject user) throws JSONException {
        user.put("descript", request.param("descript"));
        return StandInServer.reply(200, "", new JSONObject().put("descript", user.getString("descript")));
    }

    private Object confirmId(StandInServer.Request request, JSONObject user) throws JSONException {
        if (!user.optString("identfy").isEmpty()) {
            return StandInServer.reply(400, "您已通过实名认证", null);
        }
        String name = request.param("true_name").trim();
        String id = request.param("identfy").trim();
        if (name.isEmpty()) {
            return StandInServer.reply(400, "请输入真实姓名", null);
        }
        if (!id.matches("\\d{17}[\\dXx]")) {
            return StandInServer.reply(400, "身份证号码不正确", null);
        }
        user.put("true_name", name).put("identfy", id);
        return StandInServer.reply(200, "", new JSONObject().put("true_name", name).put("identfy", id));
    }

    private Object bindBankCard(StandInServer.Request request, JSONObject user) throws JSONException {
        if (user.optString("identfy").isEmpty()) {
            return StandInServer.reply(400, "请先进行实名认证", null);
        }
        if (!request.param("true_name").equals(user.getString("true_name"))) {
            return StandInServer.reply(400, "持卡人须与实名认证的姓名一致", null);
        }
        if (!request.param("bank_card_id").matches("\\d{12,19}")) {
            return StandInServer.reply(400, "银行卡号不正确", null);
        }
        if (request.param("bank_extract_pwd").length() < 6) {
            return StandInServer.reply(400, "提款密码至少6位", null);
        }
        user.put("bank_name", request.param("bank_name")).put("bank_card_id", request.param("bank_card_id"))
                .put("province", request.param("province")).put("city", request.param("city"))
                .put("bank_extract_pwd", request.param("bank_extract_pwd"));
        return StandInServer.reply(200, "", new JSONObject().put("bank_name", user.getString("bank_name"))
                .put("bank_card_id", user.getString("bank_card_id")));
    }

    /** A withdrawal of withdrawable coins to the bound card: pending until paid out (account log type 2). */
    private Object drawing(StandInServer.Request request, JSONObject user) throws JSONException {
        if (user.optString("bank_card_id").isEmpty()) {
            return StandInServer.reply(400, "请先绑定银行卡", null);
        }
        if (!request.param("bank_extract_pwd").equals(user.optString("bank_extract_pwd"))) {
            return StandInServer.reply(400, "提款密码错误", null);
        }
        int coin = request.param("coin").matches("\\d{1,9}") ? Integer.parseInt(request.param("coin")) : 0;
        if (coin <= 0 || coin > user.getInt("coin") - user.getInt("unable_coin")) {
            return StandInServer.reply(400, "可提款金币不足", null);
        }
        user.put("coin", user.getInt("coin") - coin);
        logCoins(server, user.getString("id"), 2, 0, coin, "在线提款");
        return StandInServer.reply(200, "", new JSONObject().put("coin", user.getInt("coin"))
                .put("unable_coin", user.getInt("unable_coin")));
    }

    /** A new avatar, sent as base64 image bytes, served at its address; the user's face becomes that address. */
    private Object uploadFace(StandInServer.Request request, JSONObject user) throws JSONException {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(request.param("face"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return StandInServer.reply(400, "请选择图片", null);
        }
        String path = "/Uploads/face/" + user.getString("id") + "_" + image.length + ".jpg";
        byte[] uploaded = image;
        server.route(path, r -> uploaded);
        String face = server.baseUrl() + path;
        user.put("face", face);
        return StandInServer.reply(200, "", new JSONObject().put("face", face));
    }

    private Object messages(StandInServer.Request request, JSONObject user) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray messages = server.data.getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            if (messages.getJSONObject(i).getString("user_id").equals(user.getString("id"))) {
                rows.add(messages.getJSONObject(i));
            }
        }
        rows.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        JSONArray msgList = new JSONArray();
        for (JSONObject msg : rows) {
            msgList.put(new JSONObject().put("title", msg.getString("title")).put("content", msg.getString("content"))
                    .put("is_read", msg.getInt("read")).put("send_time", msg.getLong("time")));
        }
        return StandInServer.reply(200, "", new JSONObject().put("msgList", msgList));
    }

    private Object readMessages(StandInServer.Request request, JSONObject user) throws JSONException {
        JSONArray messages = server.data.getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            if (messages.getJSONObject(i).getString("user_id").equals(user.getString("id"))) {
                messages.getJSONObject(i).put("read", 1);
            }
        }
        return StandInServer.reply(200, "", new JSONObject());
    }

    /** Ids of the users that a user follows. */
    static List<String> follows(StandInServer server, JSONObject user) throws JSONException {
        List<String> ids = new ArrayList<>();
        JSONArray follows = list(server, "user_follows");
        for (int i = 0; i < follows.length(); i++) {
            if (follows.getJSONObject(i).getString("user_id").equals(user.getString("id"))) {
                ids.add(follows.getJSONObject(i).getString("follow_id"));
            }
        }
        return ids;
    }

    private Object followedUsers(StandInServer.Request request, JSONObject user) throws JSONException {
        JSONArray rows = new JSONArray();
        for (String id : follows(server, user)) {
            JSONObject other = server.user("id", id);
            rows.put(new JSONObject().put("user_id", id).put("nick_name", other.getString("nick_name"))
                    .put("face", other.getString("face")).put("ftball_pct", JcwApi.percent(server, id, Integer.MAX_VALUE))
                    .put("bktall_pct", 0).put("today_num", JcwApi.openGuesses(server, id).size()));
        }
        return StandInServer.reply(200, "", new JSONObject().put("userList", rows));
    }

    /** Today's guesses (those not settled yet, as on a home page) of the users a user follows. */
    private Object followedGambles(StandInServer.Request request, JSONObject user) throws JSONException {
        JSONArray rows = new JSONArray();
        for (String id : follows(server, user)) {
            JSONObject other = server.user("id", id);
            for (JSONObject g : JcwApi.openGuesses(server, id)) {
                rows.put(JcwApi.guessRow(server, g, user).put("user_id", id).put("nick_name", other.getString("nick_name"))
                        .put("face", other.getString("face")));
            }
        }
        return StandInServer.reply(200, "", new JSONObject().put("gambleList", rows));
    }

    private Object cancelFollow(StandInServer.Request request, JSONObject user) throws JSONException {
        JSONArray follows = list(server, "user_follows");
        for (int i = 0; i < follows.length(); i++) {
            JSONObject f = follows.getJSONObject(i);
            if (f.getString("user_id").equals(user.getString("id")) && f.getString("follow_id").equals(request.param("user_id"))) {
                follows.remove(i);
                return StandInServer.reply(200, "", new JSONObject().put("user_id", request.param("user_id")));
            }
        }
        return StandInServer.reply(400, "未关注该用户", null);
    }

    /** The guesses a user paid to see, newest first. */
    private Object trades(StandInServer.Request request, JSONObject user) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        JSONArray trades = list(server, "trades");
        for (int i = 0; i < trades.length(); i++) {
            if (trades.getJSONObject(i).getString("user_id").equals(user.getString("id"))) {
                mine.add(trades.getJSONObject(i));
            }
        }
        mine.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        JSONArray rows = new JSONArray();
        for (JSONObject t : mine) {
            JSONObject g = StandInServer.find(list(server, "guesses"), "id", t.getString("gamble_id"));
            JSONObject owner = server.user("id", g.getString("user_id"));
            rows.put(JcwApi.guessRow(server, g, user).put("nick_name", owner.getString("nick_name")).put("face", owner.getString("face"))
                    .put("log_time", String.valueOf(seconds(t))));
        }
        return StandInServer.reply(200, "", new JSONObject().put("tradeList", rows));
    }

    /** Counts of a user's settled guesses by result, over the last week, month and the season. */
    private Object guessRecord(StandInServer.Request request, JSONObject user) throws JSONException {
        JSONObject week = new JSONObject();
        JSONObject month = new JSONObject();
        JSONObject season = new JSONObject();
        for (JSONObject g : JcwApi.guesses(server, user.getString("id"))) {
            String result = g.getString("result");
            long ago = -g.optLong("time");
            if (ago <= 7 * 24 * 60) {
                Record.add(week, result);
            }
            if (ago <= 30 * 24 * 60) {
                Record.add(month, result);
            }
            Record.add(season, result);
        }
        return StandInServer.reply(200, "", new JSONObject().put("week", Record.of(week))
                .put("month", Record.of(month)).put("season", Record.of(season)));
    }

    /** Counting guesses by result: win "1", half won "0.5", level "2", lost "-1", half lost "-0.5". */
    private static final class Record {
        private static final String[] RESULTS = {"1", "0.5", "2", "-1", "-0.5"};
        private static final String[] KEYS = {"win", "half", "level", "transport", "donate"};

        static void add(JSONObject counts, String result) throws JSONException {
            for (int i = 0; i < RESULTS.length; i++) {
                if (RESULTS[i].equals(result)) {
                    counts.put("count", counts.optInt("count") + 1).put(KEYS[i], counts.optInt(KEYS[i]) + 1);
                }
            }
        }

        static JSONObject of(JSONObject counts) throws JSONException {
            JSONObject record = new JSONObject().put("count", counts.optInt("count"));
            for (String key : KEYS) {
                record.put(key, counts.optInt(key));
            }
            return record;
        }
    }
}
