/*
 * Handles a tap on an enabled exchange button. It records the tapped view on the activity and
 * shows the activity's single confirm dialog, which is created on first use.
 */
package cn.jallevel.app.ui.activity;

import android.view.View;

import cn.jallevel.app.ui.dialog.ComfirmDialog;

class ExchangeClickListener implements View.OnClickListener {
    private DhzxActivity activity;

    ExchangeClickListener(DhzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.confirmDialog == null) {
            activity.confirmDialog = new ComfirmDialog(activity.activityContext, activity);
        }
        activity.clickedView = v;
        Integer[] config = (Integer[]) activity.coinConfigs.get(activity.clickedView);
        // config[1] is the points cost and config[0] the coins; for example, {10, 100} asks
        // whether to use 100 points for 10 coins.
        String content = String.format("是否用%d个积分兑换%d个金币？", config[1], config[0]);
        activity.confirmDialog.setContentText(content);
        activity.confirmDialog.setLeftBtnText("取消");
        activity.confirmDialog.setRightBtnText("兑换");
        activity.confirmDialog.show();
    }
}
