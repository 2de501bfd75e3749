package cn.jallevel.app.ui.adapter;

import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

class TodayGuessAdapter$FollowGambleHolder$1 implements View.OnClickListener {
    private TodayGuessAdapter$FollowGambleHolder holder;

    TodayGuessAdapter$FollowGambleHolder$1(TodayGuessAdapter$FollowGambleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int price = 0;
        if (AppConfig.isLoggedIn()) {
            JSONObject trade = AppConfig.getJsonObject("trade");
            int rank = holder.adapter.userInfo.getRank();
            if ("0".equals(holder.gamble.getIsImport())
                    && rank <= 10) {
                price = AppUtils.getInt(
                        trade, "tradeCoin1");
            } else if ("1".equals(holder.gamble.getIsImport())
                    && rank <= 10) {
                price = AppUtils.getInt(
                        trade, "tradeCoin2");
            } else if ("0".equals(holder.gamble.getIsImport())
                    && rank > 10) {
                price = AppUtils.getInt(
                        trade, "tradeCoin3");
            } else if ("1".equals(holder.gamble.getIsImport())
                    && rank > 10) {
                price = AppUtils.getInt(
                        trade, "tradeCoin4");
            }
            int coins = AppConfig.currentUser.getCoin();
            int total = AppConfig.currentUser.getUnableCoin() + coins;
            String gambleType = holder.gamble.getIsImport()
                    .equals("1") ? "重点" : "普通";
            if (total >= price) {
                holder.pendingAction = 2;
                holder.dialog.setContentText("查看"
                        + gambleType + "竞猜扣"
                        + price + "金币，请确认！");
                holder.dialog.setLeftBtnText("取消");
                holder.dialog.setRightBtnText("确认");
            } else {
                holder.pendingAction = 1;
                holder.dialog.setContentText("查看" + gambleType
                        + "竞猜单场需" + price + "金币，您的金币不足，请充值或用积分兑换");
                holder.dialog.setLeftBtnText("充值");
                holder.dialog.setRightBtnText("兑换");
            }
        } else {
            holder.pendingAction = 0;
            holder.dialog.setContentText("用户未登陆");
            holder.dialog.setLeftBtnText("取消");
            holder.dialog.setRightBtnText("登陆");
        }
        holder.dialog.show();
    }
}
