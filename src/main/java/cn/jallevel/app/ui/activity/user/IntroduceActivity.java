/*
 * Edits the current user's short profile description and posts it to the editDescript endpoint.
 * onCreate makes the header back image and the completion text click targets handled by onClick.
 * It also pre-fills the editor from AppConfig.currentUser and watches edits to keep the completion
 * text shown or warn about length. On a successful reply, the returned description is written into
 * the shared user and saved. The typed text then goes back to the caller with result code 5 before
 * the screen closes.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class IntroduceActivity extends Activity implements View.OnClickListener {

	/** 返回 */
	private ImageView ivBack;

	/** 完成 */
	TextView tvContent;

	/** 简介 */
	private EditText etDescript;

	/**
	 * Holds this activity so the anonymous callbacks can show toasts and dialogs.
	 */
	Context context;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_iv_back:// 返回
			finish();
			break;
		case R.id.head_tv_content:// 全部完成
			// Captured as final so the success callback returns exactly the text that was sent,
			// even if the field changes while the request is pending.
			final String descript = etDescript.getText().toString();
			RequestParams params = AppUtils.createParams();
			params.put("descript", descript);
			AppUtils.post(AppConfig.baseUrl + "/Api/User/editDescript", params, new HttpCallback() {

				@Override
				public final void onFailure(Throwable t) {
					AppUtils.showToast(context, R.string.net_error);
				}

				@Override
				public final void onSuccess(String t) {
					try {
						JSONObject jsonObject = new JSONObject(t);
						if (jsonObject.getInt("code") == 200 && !jsonObject.isNull("data")) {
							JSONObject data = jsonObject.getJSONObject("data");
							User user = AppConfig.currentUser;
							// The description echoed by the server is what gets stored on the
							// user, while the result intent carries the locally typed text.
							user.setDescript(data.getString("descript"));
							new UserStore(context, new User()).save(user);
							AppConfig.setCurrentUser(context, user);

							Intent intent = new Intent();
							intent.putExtra("descript", descript);
							// The caller receives result code 5 with the description under the key
							// "descript".
							setResult(5, intent);
							finish();
						} else {
							String msg = jsonObject.getString("msg");
							if (!AppUtils.isEmpty(msg)) {
								new AlertDialog.Builder(context).setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						AppUtils.showToast(context, R.string.net_error);
					}
				}
			});
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basics_introduce);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);
		context = this;
		TextView tvTitle = (TextView) findViewById(R.id.head_tv_title);
		tvContent = (TextView) findViewById(R.id.head_tv_content);
		tvTitle.setText(R.string.basics_introduce);
		ivBack = (ImageView) findViewById(R.id.head_iv_back);

		ivBack.setOnClickListener(this);

		tvContent.setVisibility(View.VISIBLE);
		tvContent.setText(R.string.introduce_complete);
		tvContent.setOnClickListener(this);

		etDescript = (EditText) findViewById(R.id.et_descript);

		if (true) {
			etDescript.setText(AppConfig.currentUser.getDescript());
		}

		etDescript.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// start is the offset of the edit, so a change at position 0 does not reach this
				// branch.
				if (start > 0) {
					tvContent.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// At 19 characters or more, a warning toast shows and visibility is left
				// unchanged; shorter text makes the completion text visible.
				if (s.toString().length() >= 19) {
					AppUtils.showToast(context, "简介最多20个字");
				} else {
					tvContent.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	private String pageName = "";

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
