/*
 * Drives the login, registration, agreement, password-reset and nickname screens through
 * Robolectric. Each test types into fields and clicks buttons, then checks toasts, activity
 * results, AppConfig.currentUser and what the test server recorded. The helper click drains the
 * main looper after each click. login counts server hits before clicking, so it waits for a new
 * reply and not an earlier one. next turns the intent an activity just fired into a running
 * activity of the expected class. Steps that need a server round trip poll with waitFor instead of
 * asserting straight after the click.
 */
package cn.jallevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.bean.User;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.service.NotifycationService;
import cn.jallevel.app.ui.activity.ForgetPsdActivity;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.NewPsdActivity;
import cn.jallevel.app.ui.activity.WebActivity;
import cn.jallevel.app.ui.activity.user.UserCnterActivity;
import cn.jallevel.app.ui.activity.user.UserNickNameActivity;
import cn.jallevel.standin.UserApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, read the agreement, reset the password and set the nickname, as a user does. */
public class LoginTest extends AppTest {
    /**
     * Robolectric's application, used to resolve expected strings, open the user store, build
     * intents and read which services were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the text directly, with no key events; the id must belong to an EditText or the cast
     * throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Draining the main looper runs what the click posted, so a toast or state change made on
        // the main thread can be asserted on the next line; work on other threads still needs
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        // Returns as soon as the latest toast has this text, which includes a toast shown before
        // the click.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String str(int id) {
        return app.getString(id);
    }

    /** The activity the given one started last, started itself. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the recorded intent off the shadow, so each start can be
        // consumed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names fails fast when the wrong screen was started, before anything is
        // built from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands over its extras; setup runs the activity through
        // create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on a fresh LoginActivity; returns it once the server's reply is handled. */
    private LoginActivity login(String mobile, String password) {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        type(a, R.id.login_mobile, mobile);
        type(a, R.id.login_passwrod, password);
        // The count is read before the click so that the wait below needs a new login request, not
        // one left from an earlier call in the same test.
        int hits = server.hits("/Api/UserLogin/login");
        // With toasts cleared, a non-null latest toast below means the reply to this request was
        // handled.
        ShadowToast.reset();
        click(a, R.id.login_btn);
        waitFor(() -> server.hits("/Api/UserLogin/login") > hits && ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    @Test
    public void logsInKeepsTheUserAndPrefillsTheMobileNextTime() {
        // This mobile and password belong to server user 1, nicknamed 球迷小王, as the assertions
        // below show.
        LoginActivity a = login("13800000001", "123456");
        assertEquals(str(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        User user = AppConfig.currentUser;
        assertEquals("球迷小王", user.getNickName());
        // The token the app holds must map to the server session of user 1, so the user came from
        // the login reply.
        assertEquals("1", server.sessionUser(user.getToken()).optString("id"));
        // Exactly one stored user after one login.
        assertEquals(1, new UserStore(app, new User()).queryAll().size());
        assertEquals(NotifycationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A second login screen fills in the mobile from the stored user.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.login_mobile)).getText().toString());
    }

    @Test
    public void logsInFromTheMenuAndOutAgain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        TextView entry = main.findViewById(R.id.sliding_menu_login);
        click(main, R.id.sliding_menu_login);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // MainActivity starts login for result with request code 3; that code and the login's
        // result are fed back by hand below.
        assertEquals(3, started.requestCode);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        type(a, R.id.login_mobile, "13800000001");
        type(a, R.id.login_passwrod, "123456");
        click(a, R.id.login_btn);
        waitFor(a::isFinishing);
        // The login activity was built separately, so its result is delivered to main through the
        // shadow by hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(a).getResultCode(), null);
        // The test relies on cycling main through stop, restart and resume for the menu entry to
        // show the nickname.
        c.pause().stop().restart().start().resume();
        waitFor(() -> "球迷小王".equals(entry.getText().toString()));

        click(main, R.id.sliding_menu_login);
        UserCnterActivity centre = next(main, UserCnterActivity.class);
        ((ListView) centre.findViewById(R.id.lv_user_center)).performItemClick(null, 10, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_exit_dialog_exit).performClick();
        // Confirming exit clears the user at once, with no server wait.
        assertNull(AppConfig.currentUser);
        c.pause().stop().restart().start().resume();
        assertEquals(str(R.string.main_sliding_menu_login), entry.getText().toString());
    }

    @Test
    public void theLoggedInUserIsStillLoggedInWhenTheAppStartsAgain() {
        login("13800000001", "123456");
        AppConfig.currentUser = null; // a new process
        // AppConfig.currentUser was cleared, so the nickname can only come from the user stored by
        // the login above.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView entry = main.findViewById(R.id.sliding_menu_login);
        waitFor(() -> "球迷小王".equals(entry.getText().toString()));

        click(main, R.id.sliding_menu_login);
        ((ListView) next(main, UserCnterActivity.class).findViewById(R.id.lv_user_center)).performItemClick(null, 10, 10);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_exit_dialog_exit).performClick();
        // A fresh MainActivity after logout must not bring the user back, so the stored copy was
        // removed too.
        main = Robolectric.setupActivity(MainActivity.class);
        assertNull(AppConfig.currentUser);
        assertEquals(str(R.string.main_sliding_menu_login), ((TextView) main.findViewById(R.id.sliding_menu_login)).getText().toString());
    }

    @Test
    public void loginFormChecksAndRefusal() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        // Seven digits fail the mobile check before the password is looked at.
        type(a, R.id.login_mobile, "1380000");
        click(a, R.id.login_btn);
        assertEquals(str(R.string.mobile_error), ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_mobile, "13800000001");
        click(a, R.id.login_btn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_passwrod, "123");
        click(a, R.id.login_btn);
        // A three-character password is refused locally with the same text as a wrong password;
        // the zero hit count shows none of the three attempts reached the server.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.hits("/Api/UserLogin/login"));

        // A well-formed but wrong password reaches the server and is refused there; the screen
        // stays open and no user is set.
        a = login("13800000001", "1234567");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(AppConfig.currentUser);
    }

    @Test
    public void registersWithTheCodeTheServerSent() {
        // The controller is kept so the screen can be destroyed at the end, ending the countdown.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        click(a, R.id.login_tab_register);
        type(a, R.id.register_mobile, "13900000009");
        click(a, R.id.register_vercode_btn);
        waitForToast(str(R.string.send_vercode_success));
        // The code button stays disabled while its countdown runs.
        assertFalse(a.findViewById(R.id.register_vercode_btn).isClickable());
        // The pattern matches a count from 50 to 59, so it only checks that the countdown has
        // started, whatever the number of ticks.
        waitFor(() -> ((TextView) a.findViewById(R.id.register_vercode_btn)).getText().toString().matches("重新获取\\(5\\d\\)"));
        // The code the server issued for this mobile, read from the test server.
        String code = UserApi.code(server, "13900000009");

        type(a, R.id.register_passwrod, "abc12345");
        type(a, R.id.register_vercode, code);
        click(a, R.id.register_btn);
        waitForToast(str(R.string.register_success));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // The session behind the token now in AppConfig belongs to the new mobile, so registering
        // also logs in.
        assertEquals("13900000009", server.sessionUser(AppConfig.getToken()).optString("username"));
        c.pause().stop().destroy(); // stops the countdown

        // Clearing the user and logging in again proves the account was created with this
        // password.
        AppConfig.currentUser = null;
        assertTrue(login("13900000009", "abc12345").isFinishing());
    }

    @Test
    public void registerFormChecksAndRefusals() throws Exception {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        click(a, R.id.login_tab_register);
        type(a, R.id.register_mobile, "13800000001");
        click(a, R.id.register_vercode_btn);
        waitForToast("该手机号已注册");
        // A refused send starts no countdown, so the button stays clickable.
        assertTrue(a.findViewById(R.id.register_vercode_btn).isClickable());

        type(a, R.id.register_mobile, "139");
        click(a, R.id.register_btn);
        assertEquals(str(R.string.mobile_error), ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_mobile, "13900000009");
        type(a, R.id.register_passwrod, "abc");
        click(a, R.id.register_btn);
        assertEquals(str(R.string.password_error), ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_passwrod, "abc12345");
        type(a, R.id.register_vercode, "123");
        click(a, R.id.register_btn);
        assertEquals(str(R.string.register_vercode_error), ShadowToast.getTextOfLatestToast());
        // None of the locally refused attempts reached the register endpoint.
        assertEquals(0, server.hits("/Api/UserLogin/registe"));

        // Seven characters pass the local code check, so this one is sent and refused by the
        // server with its own message.
        type(a, R.id.register_vercode, "0000000");
        click(a, R.id.register_btn);
        waitForToast("验证码错误");
        assertNull(AppConfig.currentUser);

        // Clicking the agreement text turns acceptance off and disables register; clicking the
        // check image turns it back on.
        click(a, R.id.register_agreement_tv);
        assertFalse(a.findViewById(R.id.register_btn).isClickable());
        click(a, R.id.register_agreement_iv);
        assertTrue(a.findViewById(R.id.register_btn).isClickable());
    }

    @Test
    public void showsTheAgreement() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        click(a, R.id.register_agreement);
        WebActivity web = next(a, WebActivity.class);
        WebView view = web.findViewById(R.id.web_view);
        // The agreement page is loaded from the test server's base URL.
        assertEquals(server.baseUrl() + "/Api/Index/agreement", shadowOf(view).getLastLoadedUrl());
        // Robolectric's WebView fires no page callbacks, so the title is passed to the chrome
        // client by hand to check the header follows it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "用户注册协议");
        assertEquals("用户注册协议", ((TextView) web.findViewById(R.id.head_tv_title)).getText().toString());
    }

    @Test
    public void resetsAForgottenPassword() {
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        click(a, R.id.forget_pwd_btn);
        ForgetPsdActivity forget = next(a, ForgetPsdActivity.class);
        type(forget, R.id.forget_mobile, "13800000001");
        click(forget, R.id.forget_vercode_btn);
        waitForToast(str(R.string.send_vercode_success));
        type(forget, R.id.forget_vercode, UserApi.code(server, "13800000001"));
        click(forget, R.id.forget_next_btn);
        // A correct code finishes the forgot screen and starts NewPsdActivity, picked up below.
        waitFor(forget::isFinishing);

        NewPsdActivity psd = next(forget, NewPsdActivity.class);
        type(psd, R.id.et_find_newpsd, "newpass1");
        type(psd, R.id.et_find_psdconfirm, "newpass1");
        click(psd, R.id.new_psd_change_btn);
        waitForToast(str(R.string.change_psd_sucess));
        assertEquals(Activity.RESULT_OK, shadowOf(psd).getResultCode());
        assertTrue(psd.isFinishing());

        // After the reset the old password is refused and the new one is accepted.
        assertFalse(login("13800000001", "123456").isFinishing());
        assertTrue(login("13800000001", "newpass1").isFinishing());
    }

    @Test
    public void passwordFormChecksAndRefusals() {
        ForgetPsdActivity forget = Robolectric.setupActivity(ForgetPsdActivity.class);
        type(forget, R.id.forget_mobile, "13900000009");
        click(forget, R.id.forget_vercode_btn);
        waitForToast("该手机号未注册");
        type(forget, R.id.forget_mobile, "13800000001");
        type(forget, R.id.forget_vercode, "999999");
        click(forget, R.id.forget_next_btn);
        waitForToast("验证码错误");

        // A made-up reset token; it is only sent once both local checks pass, and the server
        // refuses it as expired.
        Intent intent = new Intent(app, NewPsdActivity.class).putExtra("resetToken", "stale");
        NewPsdActivity psd = Robolectric.buildActivity(NewPsdActivity.class, intent).setup().get();
        // Two characters fail the password rule before the confirmation is compared.
        type(psd, R.id.et_find_newpsd, "12");
        click(psd, R.id.new_psd_change_btn);
        assertEquals(str(R.string.password_error), ShadowToast.getTextOfLatestToast());
        type(psd, R.id.et_find_newpsd, "newpass1");
        type(psd, R.id.et_find_psdconfirm, "newpass2");
        click(psd, R.id.new_psd_change_btn);
        assertEquals(str(R.string.change_psd_noequal), ShadowToast.getTextOfLatestToast());
        type(psd, R.id.et_find_psdconfirm, "newpass1");
        click(psd, R.id.new_psd_change_btn);
        waitForToast("验证已失效，请重新获取验证码");
        assertFalse(psd.isFinishing());
    }

    @Test
    public void setsTheNicknameBackBlocked() throws Exception {
        // Puts server user 2 in place as the current user without using the login screen.
        logIn("2");
        UserNickNameActivity a = Robolectric.setupActivity(UserNickNameActivity.class);
        // Back is blocked on this screen, so it stays open until a nickname is saved.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        // Only spaces counts as empty.
        type(a, R.id.et_user_nicname, "  ");
        click(a, R.id.head_tv_content);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        type(a, R.id.et_user_nicname, "新球迷");
        click(a, R.id.head_tv_content);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("新球迷", AppConfig.currentUser.getNickName());
        // The new nickname is stored on the server, not only locally.
        assertEquals("新球迷", server.user("id", "2").getString("nick_name"));
    }

    @Test
    public void expiredSessionOnNicknameAsksForLogin() throws Exception {
        User user = new User();
        // A token the server does not know, so the save fails as an expired session.
        user.setJson(server.user("id", "2"), "expired");
        AppConfig.setCurrentUser(app, user);
        UserNickNameActivity a = Robolectric.setupActivity(UserNickNameActivity.class);
        type(a, R.id.et_user_nicname, "新球迷");
        click(a, R.id.head_tv_content);
        // An expired session clears the user, opens the login screen and leaves the nickname
        // screen open.
        waitFor(() -> AppConfig.currentUser == null);
        assertNotNull(next(a, LoginActivity.class));
        assertFalse(a.isFinishing());
    }
}
