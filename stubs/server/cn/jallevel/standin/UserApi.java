// Stand-in server, endpoints of log in, registration, password reset and nickname (user) (see StandInServer).
// An SMS code is kept by the server under data "codes" (mobile -> code); tests read it with code(server, mobile).
package cn.jallevel.standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class UserApi {
    /** Refusals: wrong account or password, mobile taken or unknown, wrong code. */
    public static final int REFUSED = 1002;

    private final StandInServer server;
    private final Random random = new Random();
    /** Reset token -> the user whose password it may set. */
    private final Map<String, JSONObject> resetTokens = new HashMap<>();

    UserApi(StandInServer server) {
        this.server = server;
        server.route("/Api/UserLogin/login", this::login);
        server.route("/Api/UserLogin/sendRegisteCode", this::sendRegisteCode);
        server.route("/Api/UserLogin/registe", this::registe);
        server.route("/Api/UserLogin/sendResetCode", this::sendResetCode);
        server.route("/Api/UserLogin/checkResetCode", this::checkResetCode);
        server.route("/Api/UserLogin/resetPassword", this::resetPassword);
        server.route("/Api/User/editNickName", this::editNickName);
        server.route("/Api/Index/agreement", this::agreement);
    }

    /** The code the server last issued for a mobile, or null. */
    public static String code(StandInServer server, String mobile) {
        JSONObject codes = server.data.optJSONObject("codes");
        return codes == null ? null : codes.optString(mobile, null);
    }

    private synchronized String issueCode(String mobile) throws JSONException {
        if (!server.data.has("codes")) {
            server.data.put("codes", new JSONObject());
        }
        String code = String.format("%06d", random.nextInt(1000000));
        server.data.getJSONObject("codes").put(mobile, code);
        return code;
    }

    /** Whether the code matches the one issued for the mobile; a matching code is used up. */
    private synchronized boolean takeCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(code(server, mobile))) {
            return false;
        }
        server.data.optJSONObject("codes").remove(mobile);
        return true;
    }

    /** What a login or registration hands out: a new session's token and the account without its password. */
    private JSONObject session(JSONObject user) throws JSONException {
        JSONObject info = new JSONObject(user.toString());
        info.remove("password");
        return StandInServer.reply(200, "", new JSONObject().put("userToken", server.openSession(user)).put("userInfo", info));
    }

    private Object login(StandInServer.Request request) throws JSONException {
        JSONObject user = server.user("username", request.param("mobile"));
        if (user == null || !user.getString("password").equals(request.param("password"))) {
            return StandInServer.reply(REFUSED, "账号或密码错误", null);
        }
        return session(user);
    }

    private Object sendRegisteCode(StandInServer.Request request) throws JSONException {
        String mobile = request.param("mobile");
        if (server.user("username", mobile) != null) {
            return StandInServer.reply(REFUSED, "该手机号已注册", null);
        }
        issueCode(mobile);
        return StandInServer.reply(200, "", new JSONObject().put("registe", 1));
    }

    private Object registe(StandInServer.Request request) throws JSONException {
        String mobile = request.param("mobile");
        if (server.user("username", mobile) != null) {
            return StandInServer.reply(REFUSED, "该手机号已注册", null);
        }
        if (!takeCode(mobile, request.param("smsCode"))) {
            return StandInServer.reply(REFUSED, "验证码错误", null);
        }
        JSONArray users = server.data.getJSONArray("users");
        int id = 0;
        for (int i = 0; i < users.length(); i++) {
            id = Math.max(id, users.getJSONObject(i).getInt("id"));
        }
        JSONObject user = new JSONObject().put("id", String.valueOf(id + 1)).put("username", mobile)
                .put("password", request.param("password")).put("nick_name", "").put("face", "")
                .put("point", 0).put("coin", 0).put("unable_coin", 0).put("true_name", "").put("identfy", "")
                .put("descript", "").put("reg_time", System.currentTimeMillis() / 1000).put("bank_name", "")
                .put("bank_card_id", "");
        users.put(user);
        return session(user);
    }

    private Object sendResetCode(StandInServer.Request request) throws JSONException {
        String mobile = request.param("mobile");
        if (server.user("username", mobile) == null) {
            return StandInServer.reply(REFUSED, "该手机号未注册", null);
        }
        issueCode(mobile);
        return StandInServer.reply(200, "", new JSONObject());
    }

    private Object checkResetCode(StandInServer.Request request) throws JSONException {
        String mobile = request.param("mobile");
        JSONObject user = server.user("username", mobile);
        if (user == null || !takeCode(mobile, request.param("smsCode"))) {
            return StandInServer.reply(REFUSED, "验证码错误", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        synchronized (this) {
            resetTokens.put(token, user);
        }
        return StandInServer.reply(200, "", new JSONObject().put("resetToken", token));
    }

    /** With a reset token: that account's password; without: the logged-in user's (change password). */
    private Object resetPassword(StandInServer.Request request) throws JSONException {
        JSONObject user;
        if (request.params.containsKey("resetToken")) {
            synchronized (this) {
                user = resetTokens.remove(request.param("resetToken"));
            }
            if (user == null) {
                return StandInServer.reply(REFUSED, "验证已失效，请重新获取验证码", null);
            }
        } else {
            user = CoreApi.user(server, request);
            if (user == null) {
                return StandInServer.reply(CoreApi.RELOGIN, "请重新登录", null);
            }
        }
        user.put("password", request.param("newPassword"));
        return StandInServer.reply(200, "", new JSONObject());
    }

    /** The agreement page (data "agreement": title, text). */
    private Object agreement(StandInServer.Request request) throws JSONException {
        JSONObject page = server.data.getJSONObject("agreement");
        return "<html><head><title>" + page.getString("title") + "</title></head><body><h3>" + page.getString("title")
                + "</h3><p>" + page.getString("text") + "</p></body></html>";
    }

    private Object editNickName(StandInServer.Request request) throws JSONException {
        JSONObject user = CoreApi.user(server, request);
        if (user == null) {
            return StandInServer.reply(CoreApi.RELOGIN, "请重新登录", null);
        }
        String nick = request.param("nick_name");
        user.put("nick_name", nick);
        return StandInServer.reply(200, "", new JSONObject().put("nick_name", nick));
    }
}
