package cn.jallevel.app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.AppTest;
import cn.jallevel.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DialogTest extends AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder calls = new StringBuilder();

    private final ComfirmDialog$ComfirmListener comfirmListener = new ComfirmDialog$ComfirmListener() {
        public void onLeftClick() { calls.append("L"); }
        public void onRightClick() { calls.append("R"); }
    };

    private final SimplifiedDialog$SimplifiedListener simplifiedListener = new SimplifiedDialog$SimplifiedListener() {
        // the flag still holds the old choice while the listener runs
        public void onSimplified() { calls.append("S").append(AppConfig.simplified); }
        public void onTraditional() { calls.append("T").append(AppConfig.simplified); }
    };

    /** Clicks once the dialog is on screen (ButterKnife ignores clicks until its re-enable post has run). */
    private static void click(android.app.Dialog dialog, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void comfirmButtonsReachListenerAndDismiss() {
        for (int id : new int[] {R.id.dialog_comfirm_left_btn, R.id.dialog_comfirm_right_btn}) {
            ComfirmDialog dialog = new ComfirmDialog(activity, comfirmListener);
            dialog.show();
            click(dialog, id);
            assertFalse(dialog.isShowing());
        }
        assertEquals("LR", calls.toString());
    }

    @Test
    public void simplifiedDialogFlipsTheFlagBothWays() {
        SimplifiedDialog dialog = new SimplifiedDialog(activity, simplifiedListener);
        dialog.show();
        click(dialog, R.id.dialog_simplified);
        assertTrue(AppConfig.simplified);
        assertFalse(dialog.isShowing());
        dialog.show();
        click(dialog, R.id.dialog_traditional);
        assertFalse(AppConfig.simplified);
        assertEquals("SfalseTtrue", calls.toString());
    }

    @Test
    public void loadingDialogShowsAndHides() {
        LoadingDialog dialog = new LoadingDialog(activity, "x");
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.hide();
        assertFalse(dialog.isShowing());
        dialog.dismiss();
    }
}
