/*
 * Service that polls for new messages: onCreate sends the first check, and each NewMessageHandler
 * reschedules checkNewMessages on the shared Handler every thirty minutes until onDestroy stops
 * the cycle.
 */
package cn.jallevel.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;

public class NotifycationService extends Service {
    private Context context;
    final Handler handler = new Handler();
    /**
     * Read by NewMessageHandler so a response arriving after onDestroy does not schedule another
     * check.
     */
    boolean destroyed;
    public static String serviceName = "cn.jallevel.app.service.NotifycationService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        checkNewMessages();
    }

    final void checkNewMessages() {
        RequestParams requestParams = AppUtils.createParams();
        AppUtils.post(AppConfig.baseUrl + "/Api/User/getNewMsg", requestParams, new NewMessageHandler(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Passing null removes every pending runnable and message, cancelling the next scheduled
        // check.
        handler.removeCallbacksAndMessages(null);
        AppUtils.log("[新通知检测服务]关闭");
    }
}
