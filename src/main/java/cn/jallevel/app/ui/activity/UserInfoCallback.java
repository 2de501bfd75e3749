/*
 * Handles the reply to the user info request sent from loadExchangeConfig. On code 200 with data,
 * it stores the user info in AppConfig.currentUser, fills the user panel and enables each exchange
 * button the user can afford. On a relogin code it shows a single-button dialog that leads to the
 * login screen, and on any other code it shows the server message as a toast. Parse errors and
 * request failures are only logged.
 */
package cn.jallevel.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.dialog.ComfirmDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Set;

import org.json.JSONObject;

class UserInfoCallback extends HttpCallback {
    DhzxActivity activity;

    UserInfoCallback(DhzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable t) {
        AppUtils.logError("加载用户数据失败", t);
    }

    @Override
    public final void onSuccess(String t) {
        try {
            JSONObject jsonRet = new JSONObject(t);
            // A code-200 reply without data falls through to the relogin check and, unless 200 is
            // listed there, to the toast.
            if (jsonRet.getInt("code") == 200 && !jsonRet.isNull("data")) {
                JSONObject jsonData = jsonRet.getJSONObject("data").getJSONObject("userInfo");
                AppConfig.currentUser.setUserInfoJson(jsonData);
                // 加载用户头像
                ImageLoader.getInstance().displayImage(AppConfig.currentUser.getFace(), activity.userHeader);
                activity.useNickname.setText(AppConfig.currentUser.getNickName());
                activity.userIntegral.setText(String.valueOf(AppConfig.currentUser.getPoint()));
                // The gold shown is usable plus unusable coins; for example, 50 and 20 display as
                // 70.
                int gold = AppConfig.currentUser.getCoin() + AppConfig.currentUser.getUnableCoin();
                activity.userGold.setText(String.valueOf(gold));

                // 可以点击的按钮
                activity.userInfo.setVisibility(View.VISIBLE);
                int point = AppConfig.currentUser.getPoint();

                for (TextView button : (Set<TextView>) activity.coinConfigs.keySet()) {
                    Integer[] config = (Integer[]) activity.coinConfigs.get(button);
                    // A button is enabled only when the points reach both the global limit and
                    // that button's cost; for example, with limit 100 and points 150, a 120-point
                    // button is enabled and a 200-point button is disabled.
                    activity.styleExchangeButton(button, point >= activity.pointLimit && point >= config[1]);
                }
            } else if (AppConfig.reloginCodes.contains(jsonRet.getInt("code"))) {
                // 未登录，重定向到登录页面
                ComfirmDialog confirmDialog = new ComfirmDialog(activity.activityContext, new LoginRedirectListener(this));
                confirmDialog.setContentText(jsonRet.getString("msg"));
                // With the close button hidden and a single button, confirming is the only way to
                // dismiss the dialog.
                confirmDialog.hideCloseBtn(View.GONE);
                confirmDialog.setLeftBtnText("确认");
                confirmDialog.setSingleButton(true);
                confirmDialog.show();
            } else {
                AppUtils.showToast(activity.activityContext, jsonRet.getString("msg"));
            }
        } catch (Exception e) {
            AppUtils.logError("加载用户数据失败", e);
        }
    }
}
