/*
 * Receives the result of a WeChat payment: onCreate passes the launching intent to the WeChat API,
 * which calls back onReq or onResp. onResp maps a pay response to onPaySuccess, onPayCancel or
 * onPayError on PrePaidActivity's static payCallback and then finishes the activity.
 */
package cn.jallevel.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.jallevel.app.ui.activity.user.PrePaidActivity;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 接收微信支付结果，交给充值页面的 PrePaidActivity.payCallback
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// A response of another type, or one that arrives when no callback is set, is dropped, and
		// the activity still finishes.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && PrePaidActivity.payCallback != null) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				PrePaidActivity.payCallback.onPaySuccess();
			} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				PrePaidActivity.payCallback.onPayCancel();
			} else {
				// Any code other than OK and user-cancel counts as an error.
				PrePaidActivity.payCallback.onPayError();
			}
		}
		finish();
	}
}
