package cn.jallevel.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.jallevel.app.bean.User;
import cn.jallevel.standin.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: a fresh stand-in server per test, AppConfig pointed at it, nobody logged in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new server per test, so hits and faults from one test never reach the next.
     */
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        // These settings are static, so each test resets them rather than inheriting an earlier
        // test's values.
        AppConfig.baseUrl = server.baseUrl();
        AppConfig.currentUser = null;
        AppConfig.simplified = false;
        // ButterKnife's click debounce is a static flag that a posted task turns on again; a test that ended
        // right after a click left it off
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs a user of the data file in through a new server session, as a login does. */
    protected User logIn(String userId) throws Exception {
        JSONObject account = server.user("id", userId);
        User user = new User();
        // The session the server opens becomes the user's token, so later requests pass the
        // server's checks.
        user.setJson(account, server.openSession(account));
        AppConfig.setCurrentUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** A user's tap; ButterKnife takes taps again once the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a user sees in a view, blank-separated. */
    static String text(View view) {
        // A hidden view and everything beneath it count as empty, whatever text they hold.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Checked before ViewGroup, so a button yields its label instead of being walked.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        // A view that is neither a TextView nor a group adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (!t.isEmpty()) {
                // Empty child texts are dropped, so children "1", "" and "0" give "1 0", not "1
                // 0".
                out.append(out.length() > 0 ? " " : "").append(t);
            }
        }
        return out.toString();
    }

    /** The rows of a list as the user sees them, one a line. */
    static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convert view makes the adapter build a new row for every index.
            out.append(text(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return out.toString();
    }

    /** Runs the main looper, where the replies are delivered, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second deadline is checked only after the condition, so a condition already true
        // never fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Posted replies run only when the main looper is idled, so it runs before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // Pauses 10 ms so that other threads can advance between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
