/*
 * Handles one new-message check: it reads the unread count from the response, broadcasts
 * HAS_NEW_MSG when the count is positive, and schedules the next check thirty minutes later unless
 * the service has been destroyed.
 */
package cn.jallevel.app.service;

import android.content.Intent;

import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

final class NewMessageHandler extends HttpCallback {

    /**
     * Stays 0 unless the response has code 200 and a non-null data.msgNum, so failed or empty
     * responses trigger no broadcast.
     */
    private int newMsgCount;
    private NotifycationService service;

    NewMessageHandler(NotifycationService service) {
        this.service = service;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        AppUtils.logError("解析新的通知失败", throwable);
    }

    @Override
    public final void onSuccess(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.getInt("code") == 200) {
                if (!responseObj.isNull("data")) {
                    JSONObject dataObj = responseObj.getJSONObject("data");
                    if (!dataObj.isNull("msgNum")) {
                        newMsgCount = dataObj.getInt("msgNum");
                        AppUtils.log("[新通知检测服务]有" + newMsgCount + "条新消息");
                    } else {
                        AppUtils.log("[新通知检测服务]没有新的通知");
                    }
                }
            }
        } catch (Exception e) {
            AppUtils.logError("新的通知解析失败", e);
        }
    }

    @Override
    protected final void onFinish() {
        if (newMsgCount > 0) {
            Intent intent = new Intent("HAS_NEW_MSG");
            service.getApplicationContext().sendBroadcast(intent);
        }
        // A request still in flight when the service is destroyed must not reschedule, because
        // onDestroy has already cleared the Handler.
        if (service.destroyed) {
            return;
        }
        service.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                service.checkNewMessages();
            }
        }, 30L * 60 * 1000);
    }
}
