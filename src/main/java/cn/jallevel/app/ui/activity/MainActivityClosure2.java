package cn.jallevel.app.ui.activity;

import cn.jallevel.app.R;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

/**
 * 分享内容（/Api/Index/share）返回后打开分享面板
 */
class MainActivityClosure2 extends HttpCallback {
    private final MainActivity activity;

    MainActivityClosure2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String t) {
        try {
            JSONObject json = new JSONObject(t);
            if (json.getInt("code") == 200 && !json.isNull("data")) {
                JSONObject data = json.getJSONObject("data");
                MainActivity.access$4100(activity, AppUtils.getString(data, "content"), AppUtils.getString(data, "image"));
            } else {
                AppUtils.showToast(activity, json.getString("msg"));
            }
        } catch (Exception e) {
            AppUtils.logError("获取分享内容失败", e);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        AppUtils.logError("获取分享内容失败", t);
        AppUtils.showToast(activity, R.string.net_error);
    }
}
