package cn.jallevel.app.ui.adapter;

import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.LoadingDialog;

import org.json.JSONObject;

class TodayGuessAdapter$FollowGambleHolder$2 extends HttpCallback {
    TodayGuessAdapter$FollowGambleHolder holder;
    private LoadingDialog loadingDialog;

    TodayGuessAdapter$FollowGambleHolder$2(TodayGuessAdapter$FollowGambleHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onStart() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(holder.adapter.activity);
        }
        this.loadingDialog.setMessage("查看中");
        this.loadingDialog.show();
    }

    @Override
    public final void onFailure(Throwable error) {
        AppUtils.logError("查看竞猜失败", error);
        AppUtils.showToast(this.holder.adapter.activity, "查看失败");
    }

    @Override
    public final void onSuccess(String res) {
        try {
            JSONObject json = new JSONObject(res);
            int code = json.getInt("code");
            if (code == 200 && !json.isNull("data")) {
                JSONObject data = json
                        .getJSONObject("data");
                AppConfig.currentUser
                        .setCoin(data.getInt("coin"));
                AppConfig.currentUser.setUnableCoin(
                        data.getInt(
                                "unable_coin"));
                this.holder.adapter.userModel.save(AppConfig.currentUser);
                this.holder.gamble.setTraded("1");
                this.holder.showResultState();
            } else if (AppConfig.reloginCodes.contains(code)) {
                ComfirmDialog dialog = new ComfirmDialog(
                        this.holder.adapter.activity, new TodayGuessAdapter$FollowGambleHolder$2$1(this));
                dialog.setContentText(json.getString("msg"));
                dialog.hideCloseBtn(View.GONE);
                dialog.setLeftBtnText("确认");
                dialog.setSingleButton(true);
                dialog.show();
            } else {
                AppUtils.showToast(this.holder.adapter.activity,
                        json.getString("msg"));
            }
        } catch (Exception e) {
            AppUtils.logError("查看竞猜失败", e);
            AppUtils.showToast(this.holder.adapter.activity, "查看失败");
        }
    }

    @Override
    public final void onFinish() {

        this.loadingDialog.dismiss();
    }
}
