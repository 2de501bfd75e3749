/*
 * Reads status-bar and navigation-bar sizes in pixels from the platform's own resources. The
 * orientation and the smallest screen width are captured once, in the constructor, so a later
 * rotation needs a new instance. A resource the platform lacks gives 0 or false.
 */
package cn.jallevel.app.util2;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 状态栏和导航栏的尺寸与位置
 */
final class StatusBarConfig {
	private final Resources res;
	private final boolean inPortrait;
	private final float smallestWidthDp;

	StatusBarConfig(Activity activity) {
		res = activity.getResources();
		inPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		DisplayMetrics metrics = res.getDisplayMetrics();
		// The shorter side in dp, whatever the orientation: for example 1080 by 1920 px at density
		// 3.0 gives 360.
		smallestWidthDp = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
	}

	private int getSystemDimen(String name) {
		int id = res.getIdentifier(name, "dimen", "android");
		// getIdentifier gives 0 when no such dimen exists, so an absent size reads as 0 instead of
		// throwing.
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	/** 是否有虚拟导航栏（qemu.hw.mainkeys 为 "1" 表示有实体按键） */
	boolean hasNavigationBar() {
		if ("1".equals(StatusBarHelper.mainKeysValue)) {
			return false;
		}
		if ("0".equals(StatusBarHelper.mainKeysValue)) {
			return true;
		}
		// Reached only when the shared value is neither "1" nor "0", for example null; then the
		// framework's own config decides.
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		return id > 0 && res.getBoolean(id);
	}

	int getStatusBarHeight() {
		return getSystemDimen("status_bar_height");
	}

	/** 平板或竖屏时导航栏在底部，否则在右侧 */
	boolean isNavigationBarAtBottom() {
		// A 360 dp phone in landscape gives false, and a 600 dp device gives true in either
		// orientation.
		return smallestWidthDp >= 600 || inPortrait;
	}

	int getNavigationBarWidth() {
		return getSystemDimen("navigation_bar_width");
	}

	int getNavigationBarHeight() {
		return getSystemDimen(inPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
	}
}
