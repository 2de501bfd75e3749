/*
 * Adds tint views behind a translucent status bar and navigation bar on KitKat and later. The
 * constructor decides translucency from the activity's theme attributes and window flags, asks
 * StatusBarConfig for bar sizes and position, and adds hidden semi-transparent views to the decor
 * view. The setters then show or recolour the status tint.
 */
package cn.jallevel.app.util2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

public final class StatusBarHelper {
    private final StatusBarConfig config;
    private boolean translucentStatus;
    private boolean translucentNavigation;
    private View statusBarView;
    private View navBarView;
    /**
     * Value of qemu.hw.mainkeys, read once at class load; null before KitKat or when the
     * reflective read fails.
     */
    static String mainKeysValue = null;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 通过反射读取系统属性 qemu.hw.mainkeys
            try {
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                Method mth = clazz.getDeclaredMethod("get", String.class);
                mth.setAccessible(true);
                // SystemProperties is hidden from the public SDK, so it is reached by reflection,
                // and any failure leaves the value null.
                mainKeysValue = (String) mth.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                mainKeysValue = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarHelper(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int[] flags = new int[]{android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation};
            // Theme attributes are read with false as the default; the window flags below can then
            // only turn translucency on, never off.
            TypedArray ta = activity.obtainStyledAttributes(flags);
            try {
                translucentStatus = ta.getBoolean(0, false);
                translucentNavigation = ta.getBoolean(1, false);
            } finally {
                // The TypedArray must be recycled even if reading fails, hence the finally.
                ta.recycle();
            }
            WindowManager.LayoutParams winParams = win.getAttributes();
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
            if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0) {
                translucentNavigation = true;
            }
        }
        config = new StatusBarConfig(activity);

        // Without a navigation bar there is nothing to tint, so its translucency is dropped before
        // any view is built.
        if (!config.hasNavigationBar()) {
            translucentNavigation = false;
        }
        if (translucentStatus) {
            statusBarView = new View(activity);
            FrameLayout.LayoutParams statusParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    config.getStatusBarHeight());
            statusParams.gravity = Gravity.TOP;
            // When the navigation bar is on the right side, the status tint stops short of it by
            // its width.
            if (translucentNavigation && !config.isNavigationBarAtBottom()) {
                statusParams.rightMargin = config.getNavigationBarWidth();
            }
            statusBarView.setLayoutParams(statusParams);
            // Black at alpha 0x99 (153 of 255, about 60% opacity); both views start GONE until
            // shown.
            statusBarView.setBackgroundColor(0x99000000);
            statusBarView.setVisibility(View.GONE);
            decorView.addView(statusBarView);
        }
        if (translucentNavigation) {
            navBarView = new View(activity);
            FrameLayout.LayoutParams navParams;
            if (config.isNavigationBarAtBottom()) {
                navParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        config.getNavigationBarHeight());
                navParams.gravity = Gravity.BOTTOM;
            } else {
                navParams = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
                navParams.gravity = Gravity.RIGHT;
            }
            navBarView.setLayoutParams(navParams);
            navBarView.setBackgroundColor(0x99000000);
            navBarView.setVisibility(View.GONE);
            decorView.addView(navBarView);
        }
    }

    public final void setStatusBarVisible(boolean visible) {
        // statusBarView exists only when translucentStatus is true, so both setters do nothing
        // otherwise.
        if (translucentStatus) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setStatusBarResource(int resId) {
        if (translucentStatus) {
            statusBarView.setBackgroundResource(resId);
        }
    }
}
