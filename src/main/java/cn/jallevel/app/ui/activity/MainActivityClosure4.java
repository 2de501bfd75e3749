package cn.jallevel.app.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * 用户信息（/Api/User/index）返回后刷新侧滑菜单的头像和昵称；登录失效时提示重新登录
 */
class MainActivityClosure4 extends HttpCallback implements ComfirmListener {
    private final MainActivity activity;

    MainActivityClosure4(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String t) {
        try {
            JSONObject json = new JSONObject(t);
            if (json.getInt("code") == 200 && !json.isNull("data")) {
                AppConfig.currentUser.setUserInfoJson(json.getJSONObject("data").getJSONObject("userInfo"));
                if (!AppUtils.isEmpty(AppConfig.currentUser.getFace())) {
                    ImageLoader.getInstance().displayImage(AppConfig.currentUser.getFace(), activity.headerAvatar);
                }
                activity.loginText.setText(AppConfig.currentUser.getNickName());
            } else if (AppConfig.reloginCodes.contains(json.getInt("code"))) {
                ComfirmDialog confirmDialog = new ComfirmDialog(activity, this);
                confirmDialog.setContentText(json.getString("msg"));
                confirmDialog.hideCloseBtn(View.GONE);
                confirmDialog.setLeftBtnText("确认");
                confirmDialog.setSingleButton(true);
                confirmDialog.show();
            } else {
                AppUtils.showToast(activity, json.getString("msg"));
            }
        } catch (Exception e) {
            AppUtils.logError("加载用户数据失败", e);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        AppUtils.logError("加载用户数据失败", t);
    }

    @Override
    public final void onLeftClick() {
        new UserStore(activity, new User()).clear();
        AppConfig.setCurrentUser(activity, null);
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 3);
    }

    @Override
    public final void onRightClick() {
    }
}
