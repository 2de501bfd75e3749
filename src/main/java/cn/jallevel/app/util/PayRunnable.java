/*
 * Runs an Alipay payment for the given order string and posts the SDK's result to a Handler as a
 * message with what 1 and the result string as obj. PayTask.pay blocks until payment ends, so run
 * belongs on a worker thread.
 */
package cn.jallevel.app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

public final class PayRunnable implements Runnable {
    private final Activity activity;
    private final String orderInfo;
    private final Handler handler;

    public PayRunnable(Activity activity, String orderInfo, Handler handler) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.handler = handler;
    }

    @Override
    public final void run() {
        String result = new PayTask(activity).pay(orderInfo, true);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        handler.sendMessage(message);
    }
}
