package cn.jallevel.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.jallevel.app.bean.User;
import cn.jallevel.app.service.NotifycationService;
import cn.jallevel.app.util.AppUtils;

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
    
    public static String FOLLOW_OTHER_USER_ID = "FOLLOW_OHER_USER_ID";
    
    public static String USERNAME_KEY = "";
    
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

    
    
    
    public static List notificationIds = new ArrayList<Integer>();
    static{
    	notificationIds.add(1001);
    	notificationIds.add(1050);
    	notificationIds.add(1051);
    }
    
    
    public static String getToken() {
        return currentUser == null ? null : currentUser.getToken();
    }
    
    public static boolean isLoggedIn() {
        return currentUser != null;
    }

    
    
    private static JSONObject configJson;
	public static JSONObject getJsonObject(String name) {
		try {
			JSONObject object = configJson.getJSONObject(name);
			return object;
		} catch (Exception e) {
			AppUtils.logError("", e);
		}
		return null;
	}
	
	public static JSONArray getJsonArray(String name) {
		try {
			JSONArray object = configJson.getJSONArray(name);
			return object;
		} catch (Exception e) {
			AppUtils.logError("", e);
		}
		return null;
	}
	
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
    public static void setConfig(JSONObject json){
    	configJson = json;
    }
    
	public static boolean isServiceRunning(Context context, String name){
		boolean rs = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(40);
		if(services.size() > 0){
			for(int i = 0; i < services.size(); i++){
				if(services.get(i).service.getClassName().toString().equals(name)){
					rs = true;
					break;
				}
			}
		}
		
		return rs;
	}
}
