/*
 * Handles the server reply to a points-to-coins exchange for DhzxActivity. A success shows the
 * message and reloads the exchange data. A relogin code opens a one-button confirm dialog with the
 * server's message. Any other reply just shows the message as a toast.
 */
package cn.jallevel.app.ui.activity;

import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.dialog.ComfirmDialog;

import org.json.JSONObject;

/**
 * 积分兑换金币的结果
 */
class ExchangeCallback extends HttpCallback {
    DhzxActivity activity;

    ExchangeCallback(DhzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable t) {
        // A network failure is only logged; no toast is shown.
        AppUtils.logError("兑换失败", t);
    }

    @Override
    public final void onSuccess(String t) {
        try {
            JSONObject jsonRet = new JSONObject(t);
            // The code 200 check comes first, so a reply like {"code":200,"data":null} skips the
            // reload and falls through to the relogin and toast branches.
            if (jsonRet.getInt("code") == 200 && !jsonRet.isNull("data")) {
                AppUtils.showToast(activity.activityContext, jsonRet.getString("msg"));
                // 重新加载用户积分和金币
                activity.loadExchangeConfig();
            } else if (AppConfig.reloginCodes.contains(jsonRet.getInt("code"))) {
                ComfirmDialog confirmDialog = new ComfirmDialog(activity.activityContext, new ReLoginListener(this));
                confirmDialog.setContentText(jsonRet.getString("msg"));
                confirmDialog.hideCloseBtn(View.GONE);
                confirmDialog.setLeftBtnText("确认");
                confirmDialog.setSingleButton(true);
                confirmDialog.show();
            } else {
                AppUtils.showToast(activity.activityContext, jsonRet.getString("msg"));
            }
        } catch (Exception e) {
            AppUtils.logError("兑换失败", e);
        }
    }
}
