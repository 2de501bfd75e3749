/*
 * Shows a short message in a centered toast with a custom layout, keeping one instance built on
 * the application context. showMessage sets the text and shows the toast through its internal mTN
 * object by reflection, then schedules HideTask to hide it 1000 ms later.
 */
package cn.jallevel.app.ui.comp;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyToast {

    private static MyToast instance;
    private Context context;
    private Handler handler;
    private View view;
    private Toast toast;
    private TextView messageView;

    Object tn;

    private Field tnField;
    private Method showMethod;
    Method hideMethod;

    private MyToast(Context ctx) {
        this.context = ctx.getApplicationContext();
        this.handler = new Handler(this.context.getMainLooper());

        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);

        view = LayoutInflater.from(context).inflate(R.layout.comp_toast_layout, null);
        messageView = (TextView)view.findViewById(R.id.toast_tv);
        toast.setView(view);

        // Reflection failures are only logged, leaving tn or the methods null; showMessage then
        // fails on them and falls back to toast.show().
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            tn = tnField.get(toast);
            showMethod = tn.getClass().getDeclaredMethod("show");
            hideMethod = tn.getClass().getDeclaredMethod("hide");
        } catch (Exception e) {
            AppUtils.logError("", e);
        }
    }

    public static MyToast getInstance(Context ctx) {
        if (instance == null) {
            instance = new MyToast(ctx);
        }
        return instance;
    }

    public final void showMessage(String msg) {

        messageView.setText(msg);
        try {
            // Writes the view into mTN's mNextView field first, since show is invoked on mTN
            // directly instead of through Toast.show().
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                Field nextViewField = tn.getClass().getDeclaredField("mNextView");
                nextViewField.setAccessible(true);
                nextViewField.set(tn, view);
            }

            showMethod.invoke(tn);
        } catch (Exception e) {
            AppUtils.logError("", e);
            toast.show();
        }

        // Drops any hide still pending from an earlier message, so a new message stays up a full
        // 1000 ms after its own call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new HideTask(this), 1000);
    }

    static class HideTask implements Runnable {

        private MyToast toast;

        HideTask(MyToast toast) {
            this.toast = toast;
        }

        @Override
        public void run() {
            try {
                // Any failure here, including a null tn or hideMethod, is caught and logged.
                toast.hideMethod.invoke(toast.tn);
            } catch (Exception e) {
                AppUtils.logError("", e);
            }
        }
    }
}
