/*
 * Holds app-wide state in static fields: the logged-in user and session values, server and display
 * settings, preference keys, relogin result codes and a JSON config object. Login state comes from
 * currentUser alone, and clearing it through setCurrentUser also stops the notification service
 * when it is running. The JSON config is installed through setConfig and read by name, with lookup
 * errors logged and turned into null. The service checks ask the system ActivityManager.
 */
package cn.jallevel.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.jallevel.app.bean.User;
import cn.jallevel.app.service.NotifycationService;
import cn.jallevel.app.util.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppConfig {
    public static User currentUser;
    public static String sessionKey = "";
    public static String account = "";
    public static boolean loginInProgress = false; 
    public static String deviceId = "";
    /** 服务器地址，取系统属性 app.baseUrl */
    public static String baseUrl = System.getProperty("app.baseUrl", "http://127.0.0.1:8080");
    /** 是否显示简体（否则繁体） */
    public static boolean simplified = false;
    /** 应用类型，与服务器更新信息的 app_type 比较 */
    public static String appType = "android";
    /** 注册时上报的平台 */
    public static String PLATFORM = "android";
    /** 环信消息 from 中的分组字段 */
    public static String qgidKey = "qgid";
    
    public static String FOLLOW_OTHER_USER_ID = "FOLLOW_OHER_USER_ID";
    
    public static String USERNAME_KEY = "CONFIG_USERNAME";
    
    public static String KEY_GOAL_SOUND = "CONFIG_GOAL_SOUND";
    
    public static String KEY_GOAL_SHOCK = "CONFIG_GOAL_SHOCK";
    
    public static String KEY_GOAL_WINDOW = "CONFIG_GOAL_WINDOW";
    
    public static String KEY_REDCARD_SOUND = "CONFIG_REDCARD_SOUND";
    
    public static String KEY_REDCARD_SHOCK = "CONFIG_REDCARD_SHOCK";
    
    public static String KEY_REDCARD_WINDOW = "CONFIG_REDCARD_WINDOW";
    
    public static String KEY_PUSH_FOCUS = "CONFIG_PUSH_FOCUS";

    public static String KEY_SHOW_YELLOWCARD = "CONFIG_SHOW_YELLOWCARD";
    
    public static String KEY_SHOW_RANK = "CONFIG_SHOW_RANK";

    public static String KEY_LOCK_WINDOW = "CONFIG_LOCK_WINDOW";

    public static String KEY_IS_SIMPLIFIED = "CONFIG_IS_SIMPLIFIED";
    
    public static String KEY_JSON = "CONFIG_JSON";
    
    public static String KEY_UPDATE = "CONFIG_UPDATE";

    
    public static int DEFAULT_COUNT = 3;

    
    
    
    /** 登录失效（需重新登录）的返回码 */
    public static List<Integer> reloginCodes = new ArrayList<Integer>();
    static{
    	// Filled once when the class loads; the list stays mutable, so later additions would count
    	// as relogin codes too.
    	reloginCodes.add(1001);
    	reloginCodes.add(1050);
    	reloginCodes.add(1051);
    }
    
    
    public static String getToken() {
        // Null when nobody is logged in; otherwise whatever token the user object holds.
        return currentUser == null ? null : currentUser.getToken();
    }
    
    public static boolean isLoggedIn() {
        return currentUser != null;
    }

    
    
    private static JSONObject configJson;
	/**
	 * Returns null, after logging, when setConfig has not run (configJson is null) or when name is
	 * missing or not an object.
	 */
	public static JSONObject getJsonObject(String name) {
		try {
			return configJson.getJSONObject(name);
		} catch (Exception e) {
			AppUtils.logError("", e);
		}
		return null;
	}
	
	/**
	 * Same as getJsonObject, but for an array value; any failure is logged and yields null.
	 */
	public static JSONArray getJsonArray(String name) {
		try {
			return configJson.getJSONArray(name);
		} catch (Exception e) {
			AppUtils.logError("", e);
		}
		return null;
	}
	
    /**
     * The field is assigned before either branch. A non-null user has its username stored under
     * USERNAME_KEY, while null means logout, so the notification service is stopped if it is
     * running.
     */
    public static void setCurrentUser(Context context, User user) {
    	currentUser = user;
    	if(currentUser != null){
            AppUtils.saveString(context, USERNAME_KEY, user.getUsername());
    		
    	}else{
    		if(isServiceRunning(context, NotifycationService.serviceName)){
				Intent stopService = new Intent(context, NotifycationService.class);
				context.stopService(stopService);
    		}
    	}
	}
    /**
     * 消息分组对应的标签：0比分，1竞猜王，2静默处理，3指数
     */
    public static int validateQgids(String qgid) {
        // Non-numeric input throws NumberFormatException from parseInt. For example, "2" returns
        // 2, while "4" or "-1" throws IllegalArgumentException.
        int num = Integer.parseInt(qgid);
        if (num < 0 || num > 3) {
            throw new IllegalArgumentException("qgid " + qgid);
        }
        return num;
    }

    /** 服务未在运行时可以启动 */
    public static boolean isServiceEnabled(Context context, String name) {
        return !isServiceRunning(context, name);
    }

    public static void setConfig(JSONObject json){
    	configJson = json;
    }
    
	public static boolean isServiceRunning(Context context, String name){
		boolean rs = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 40 running services reported by the system are checked, each compared by
		// its fully qualified class name against name.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(40);
		if(services.size() > 0){
			for(int i = 0; i < services.size(); i++){
				if(services.get(i).service.getClassName().equals(name)){
					rs = true;
					break;
				}
			}
		}
		
		return rs;
	}
}
