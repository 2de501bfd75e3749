/*
 * Gives the device a lasting username. The first call stores a random UUID with its dashes removed
 * (32 hex characters) under a fixed key, and later calls return the stored value.
 */
package cn.jallevel.app.util;

import android.content.Context;

import cn.jallevel.app.util.common.AppUtils;

import java.util.UUID;

/**
 * 设备信息
 */
public final class DeviceHelper {
	private static final String KEY_DEVICE_USERNAME = "CONFIG_DEVICE_USERNAME";

	private DeviceHelper() {
	}

	/** 本设备的用户名（首次使用时生成并保存），用于推送和关注赛事 */
	public static String getUsername(Context context) {
		String username = AppUtils.getString(context, KEY_DEVICE_USERNAME);
		if (AppUtils.isEmpty(username)) {
			username = UUID.randomUUID().toString().replace("-", "");
			AppUtils.saveString(context, KEY_DEVICE_USERNAME, username);
		}
		return username;
	}
}
