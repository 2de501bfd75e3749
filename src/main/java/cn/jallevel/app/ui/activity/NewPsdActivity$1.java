package cn.jallevel.app.ui.activity;

import cn.jallevel.app.R;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

class NewPsdActivity$1 extends HttpCallback {
  private NewPsdActivity activity;

  NewPsdActivity$1(NewPsdActivity act) {
    this.activity = act;
  }

  @Override public final void onFailure(Throwable t) {
    AppUtils.logError("", t);
    AppUtils.showToast(activity.ctx, R.string.change_psd_failure);
  }

  @Override public final void onSuccess(String msg) {
    try {
      JSONObject json = new JSONObject(msg);
      int code = json.getInt("code");
      if (code == 200 && !json.isNull("data")) {
        AppUtils.showToast(activity.ctx, R.string.change_psd_sucess);
        activity.setResult(NewPsdActivity.RESULT_OK);
        activity.finish();
      } else {
        AppUtils.showToast(activity.ctx,
                json.getString("msg"));
      }
    } catch (Exception e) {
      AppUtils.logError("", e);
      AppUtils.showToast(activity.ctx, R.string.change_psd_failure);
    }
  }
}
