/*
 * Boots the app under Robolectric against a StandInServer on a loopback port, starts the activity
 * the manifest names as launcher, prints each visible non-empty text and saves the window as a
 * PNG. The static block runs before the test method: it starts the server and publishes its base
 * URL as the app.baseUrl system property, which the test copies into AppConfig.baseUrl before any
 * activity is built. The main looper is pumped for a fixed three seconds rather than until some
 * condition holds, so replies arriving later are not in the output.
 */
package cn.jallevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jallevel.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric plays Android's part. The stand-in server runs on a free loopback port and app.baseUrl
 * points at it; Robolectric makes MyApplication, then the launcher activity of the manifest is started. The texts
 * visible in the window are printed and the window is drawn to target/screen.png.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    static StandInServer server;

    static {
        // A static initializer cannot throw checked exceptions, so a failed server start is
        // rethrown unchecked; the class then fails to load and no test runs.
        try {
            server = new StandInServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.baseUrl", server.baseUrl());
    }

    @Test
    public void start() throws Exception {
        // Set before the activity is built, so code reading AppConfig.baseUrl during setup already
        // sees the server's address.
        AppConfig.baseUrl = System.getProperty("app.baseUrl");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is taken from the manifest's launch intent by class name, so the test
        // follows whatever activity the manifest declares; the cast is not checked at run time.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        long end = System.currentTimeMillis() + 3000;
        // Each pass runs the main looper's queued work, then sleeps 20 ms so replies from other
        // threads can post theirs: about 150 passes in the three seconds.
        while (System.currentTimeMillis() < end) {  // let the replies of the stand-in server arrive
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View window = controller.get().getWindow().getDecorView();
        System.out.println("== " + launcher.getName() + " (app.baseUrl " + AppConfig.baseUrl + ")");
        printTexts(window);
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + png.getAbsolutePath());
        controller.pause().stop().destroy();
        server.stop();
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree; getGlobalVisibleRect is false for a view clipped
        // fully off screen, so only texts a user could see are printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
