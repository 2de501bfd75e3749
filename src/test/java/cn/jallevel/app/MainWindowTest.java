package cn.jallevel.app;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jallevel.app.ui.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main window started as Android starts it, with the live-score list loaded from the stand-in server. */
public abstract class MainWindowTest extends AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected MainActivity start() {
        // Only one window is alive at a time: a window left by an earlier start is closed first,
        // and its odds timer stops with it.
        stop();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // setup() returns before the server's reply arrives, so callers only get the window once
        // the list has at least one row.
        waitFor(() -> rows() > 0);
        return activity;
    }

    /** Closes the window (its odds timer stops with it). */
    @After
    public void stop() {
        if (controller != null) {
            // The window goes through the normal lifecycle order. The field is nulled so a second
            // stop(), such as the @After one after an explicit call, does nothing.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    protected ListView list() {
        return (ListView) activity.findViewById(R.id.bf_js_listView);
    }

    /** The live-score list's own adapter (without the no-data header). */
    protected ListAdapter adapter() {
        ListAdapter adapter = list().getAdapter();
        // Unwrapping the header adapter keeps counts and positions free of the no-data header.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    protected int rows() {
        // Before any adapter is set this gives 0, so waitFor keeps polling.
        return adapter() == null ? 0 : adapter().getCount();
    }

    /** The row of a match, laid out as the list shows it. */
    protected View row(String home) {
        for (int i = 0; i < rows(); i++) {
            // Each row is laid out afresh with no recycled view, so one row's bindings cannot leak
            // into the next.
            View row = adapter().getView(i, null, list());
            TextView name = row.findViewById(R.id.item_bf_js_home);
            if (name != null && name.getText().toString().equals(home)) {
                return row;
            }
        }
        throw new AssertionError("no row " + home);
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a view of the window (or of a dialog) and lets the click's posted work run. */
    protected void click(int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so the caller can assert on it
        // straight away.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static String label(View row, int id) {
        // The view with this id must be a ViewGroup whose second child (index 1) is the TextView.
        return ((TextView) ((ViewGroup) row.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /** Whether the window shows a text containing this one. */
    protected boolean shows(String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    protected static TextView find(View view, String text) {
        // Hidden subtrees are skipped, so text in gone or invisible views never counts. The search
        // is depth first and returns the first match.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected void waitForToast(String text) {
        // Only the text of the latest toast is compared, so a toast replaced by a later one is
        // never seen.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
