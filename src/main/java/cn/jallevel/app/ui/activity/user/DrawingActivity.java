/*
 * Lets the current user withdraw coins to a bound bank card. onCreate first sends users without a
 * real name or ID number to IdentityActivity, and users without a bank card to
 * BindingBankActivity, and finishes in both cases before any layout is set. Otherwise it shows the
 * bank name with the card's last four characters and the withdrawable coins. The button posts the
 * amount and the extraction password through SaveUserCallback, which refreshes the stored user
 * before onSaved closes the screen.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * 提款：需先实名认证并绑定银行卡
 */
public class DrawingActivity extends Activity implements View.OnClickListener {
	private EditText numInput;
	private EditText passwordInput;
	private String pageName = "提款";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		User user = AppConfig.currentUser;
		if (AppUtils.isEmpty(user.getTrueName()) || AppUtils.isEmpty(user.getIdentfy())) {
			// 未实名：认证后接着绑定银行卡
			startActivity(new Intent(this, IdentityActivity.class).putExtra("BINDING", "BINDING"));
			// Returning right after finish() matters: the layout and input fields are never set up
			// on this path, so nothing below may run.
			finish();
			return;
		}
		if (AppUtils.isEmpty(user.getBankCardId())) {
			startActivity(new Intent(this, BindingBankActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_user_drawing);
		AppUtils.initTitleBar(this, R.string.drawing_title);
		findViewById(R.id.btn_drawing).setOnClickListener(this);
		numInput = (EditText) findViewById(R.id.et_drawing_num);
		passwordInput = (EditText) findViewById(R.id.et_drawing_password);
		// substring keeps the last four characters, and Math.max covers short ids: a 3-character
		// id is shown whole.
		String cardId = user.getBankCardId();
		((TextView) findViewById(R.id.tv_drawing_bank)).setText(getString(R.string.drawing_bank, user.getBankName(),
				cardId.substring(Math.max(0, cardId.length() - 4))));
		// 可提款金币 = 金币 - 不可提现金币
		((TextView) findViewById(R.id.tv_drawing_coin)).setText(getString(R.string.drawing_able_coin,
				user.getCoin() - user.getUnableCoin()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_drawing:
			RequestParams params = AppUtils.createParams();
			// The amount is sent as typed, only trimmed, with no local check. If the server
			// refuses, SaveUserCallback shows its msg.
			params.put("coin", numInput.getText().toString().trim());
			params.put("bank_extract_pwd", passwordInput.getText().toString());
			AppUtils.post(AppConfig.baseUrl + "/Api/User/drawing", params, new SaveUserCallback(this) {
				@Override
				void onSaved() {
					AppUtils.showToast(DrawingActivity.this, R.string.drawing_sucess);
					finish();
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
}
