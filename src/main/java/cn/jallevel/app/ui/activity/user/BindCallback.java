/*
 * Parses the server reply to a bank-card binding request. On success it stores the returned bank
 * name and card id on the current user and switches the activity into withdraw mode.
 */
package cn.jallevel.app.ui.activity.user;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

class BindCallback extends HttpCallback {
    private BindingBankActivity activity;

    BindCallback(BindingBankActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {

        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            // A code other than 200 or a null data field counts as failure, and the server's msg
            // is shown only when it is non-empty.
            if (code != 200 || json.isNull("data")) {
                String msg = json.getString("msg");
                if (!AppUtils.isEmpty(msg)) {
                    AppUtils.showToast(activity.context, msg);
                }
            } else {
                JSONObject bankData = json.getJSONObject("data");

                User user = AppConfig.currentUser;
                user.setBankName(bankData.getString("bank_name"));
                user.setBankCardId(bankData.getString("bank_card_id"));
                new UserStore(activity.context, new User()).save(user);
                AppConfig.setCurrentUser(activity.context, user);

                AppUtils.showToast(activity.context, "绑定银行卡成功");
                activity.bindButton.setText("提款");
                // With this flag set, the next press of the bind button opens the withdraw screen
                // instead of posting again.
                activity.bindSuccess = true;
            }
        } catch (Exception e) {
            // Any parse error, including a missing msg or data key, is only logged, so the user
            // sees no toast.
            AppUtils.logError("", e);
        }
    }


}
