/*
 * A logout confirmation dialog with cancel and exit rows that are wired in onCreate. Exit clears
 * stored user data, sets the current user to null and finishes the activity. Unlike the other exit
 * dialog it does not stop any service, and its constructor only stores the context without
 * changing window features or touch behaviour.
 */
package cn.jallevel.app.ui.dialog.zlk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.util.common.AppUtils;

//退出对话框
public class UserExitDialog extends Dialog implements View.OnClickListener {

    /**
     * 上下文
     */
    private Context context;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_exit_dialog_cancle:
                this.dismiss();
                break;

            case R.id.ll_exit_dialog_exit:

                new UserStore(context, new User()).clear();

                AppConfig.setCurrentUser(context, null);

                // The exit path needs the context to be an Activity; any other Context makes this
                // cast throw ClassCastException.
                Activity activity = (Activity) context;

                activity.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_user_exit, null);

        LinearLayout ll_cancle = (LinearLayout) layout.findViewById(R.id.ll_exit_dialog_cancle);
        LinearLayout ll_exit = (LinearLayout) layout.findViewById(R.id.ll_exit_dialog_exit);
        ll_cancle.setOnClickListener(this);
        ll_exit.setOnClickListener(this);

        AppUtils.dp2px(context, 300.0F);
        AppUtils.dp2px(context, 132.0F);

        setContentView(layout);

    }

    /**
     * The context is kept for inflating the layout in onCreate and for the exit actions in
     * onClick.
     */
    public UserExitDialog(Context context) {
        super(context);
        this.context = context;
    }

}
