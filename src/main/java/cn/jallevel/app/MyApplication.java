/*
 * Initializes third-party libraries when the process starts. It sets the share platform keys and
 * analytics options first, then sets up the chat SDK only in the main process. The image loader
 * and the bundled config.json are set up in every process.
 */
package cn.jallevel.app;

import android.app.ActivityManager;
import android.app.Application;

import cn.jallevel.app.util.common.AppUtils;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		PlatformConfig.setWeixin("", "");
        PlatformConfig.setQQZone("", "");
        PlatformConfig.setSinaWeibo("", "");

		
		MobclickAgent.openActivityDurationTrack(false);
		// The process name, found by matching this pid, is what tells the main process apart from
		// extra service processes.
		String processAppName = getProcessName(android.os.Process.myPid());
		// 如果app启用了远程的service，此application:onCreate会被调用2次
		// 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
		// 默认的app会在以包名为默认的process name下运行，如果查到的process name不是app的process name就不初始化SDK

		if (processAppName != null
				&& processAppName.equalsIgnoreCase(getPackageName())) {
			EMChatManager.getInstance().getChatOptions()
					.setNotifyText(new MessageNotifier());
			EMChatManager.getInstance().setMipushConfig(
					"", "");

			// Notification text and push settings are applied before init, and the SDK is marked
			// as inited right after it.
			EMChat.getInstance().init(this);
			EMChat.getInstance().setAppInited();
			
			EMChat.getInstance().setDebugMode(false);
		}
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
		ImageLoader.getInstance().init(config);
		loadConfig();
	}

	/** 读取随应用发布的配置（比赛状态、兑换、查看价格等） */
	private void loadConfig() {
		try (InputStream in = getAssets().open("config.json"); Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \\A delimiter makes next() return the whole stream as one token; an empty file
			// throws, which is caught and leaves the config unset.
			AppConfig.setConfig(new JSONObject(scanner.useDelimiter("\\A").next()));
		} catch (Exception e) {
			AppUtils.logError("读取配置失败", e);
		}
	}
	
	/**
	 * Returns null when no running app process has this pid.
	 */
	private String getProcessName(int pid) {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = i.next();
			if (info.pid == pid) {
				return info.processName;
			}
		}
		return null;
	}

}
