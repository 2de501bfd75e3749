package cn.jallevel.app.ui.activity;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;

import com.kyleduo.switchbutton.SwitchButton;

import org.json.JSONObject;

/**
 * 推送设置（/Api/Easemob/isPush）返回：成功时保存设置，否则开关复原
 */
class MainActivityClosure3 extends HttpCallback {
    private final MainActivity activity;
    private final SwitchButton switchButton;
    private final boolean newValue;

    MainActivityClosure3(MainActivity activity, SwitchButton switchButton, boolean newValue) {
        this.activity = activity;
        this.switchButton = switchButton;
        this.newValue = newValue;
    }

    @Override
    public final void onSuccess(String t) {
        try {
            JSONObject json = new JSONObject(t);
            if (json.getInt("code") == 200) {
                MainActivity.access$3900(activity, switchButton, AppConfig.KEY_PUSH_FOCUS, newValue);
                return;
            }
            AppUtils.showToast(activity, json.getString("msg"));
        } catch (Exception e) {
            AppUtils.logError("推送设置失败", e);
        }
        switchButton.setChecked(!newValue);
    }

    @Override
    public final void onFailure(Throwable t) {
        AppUtils.logError("推送设置失败", t);
        AppUtils.showToast(activity, R.string.net_error);
        switchButton.setChecked(!newValue);
    }
}
