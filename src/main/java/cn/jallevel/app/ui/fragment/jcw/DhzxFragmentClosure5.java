package cn.jallevel.app.ui.fragment.jcw;

import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.dialog.ComfirmDialog;

import org.json.JSONObject;

/**
 * 积分兑换金币的结果
 */
class DhzxFragmentClosure5 extends HttpCallback {
	
	DhzxFragment fragment;
	
	DhzxFragmentClosure5(DhzxFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onFailure(Throwable error) {
		AppUtils.logError("兑换失败", error);
	}

	@Override
	public final void onSuccess(String content) {
		try {
			JSONObject json = new JSONObject(content);
			if(json.getInt("code") == 200 && !json.isNull("data")){
				AppUtils.showToast(fragment.context, json.getString("msg"));
				//重新加载用户积分和金币
				fragment.loadExchangeData();
			}else if(AppConfig.reloginCodes.contains(json.getInt("code"))){
				ComfirmDialog confirmDialog = new ComfirmDialog(fragment.context, new ExchangeLoginListener(this));
				confirmDialog.setContentText(json.getString("msg"));
				confirmDialog.hideCloseBtn(View.GONE);
				confirmDialog.setLeftBtnText("确认");
				confirmDialog.setSingleButton(true);
				confirmDialog.show();
			}else{
				AppUtils.showToast(fragment.context, json.getString("msg"));
			}
		} catch (Exception e) {
			AppUtils.logError("兑换失败", e);
		}
	}
}
