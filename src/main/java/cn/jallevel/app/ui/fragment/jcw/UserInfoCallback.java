/*
 * Handles the user-info reply: on success it stores the info on AppConfig.currentUser, fills the
 * header, nickname, points and coins, shows the panel and sets each exchange button's state.
 * Relogin codes open a dialog, and other codes toast the message.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.view.View;
import android.widget.TextView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.dialog.ComfirmDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Set;

import org.json.JSONObject;

class UserInfoCallback extends HttpCallback {
	
	DhzxFragment fragment;
	
	UserInfoCallback(DhzxFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onFailure(Throwable error) {
		AppUtils.logError("加载用户数据失败", error);
	}

	@Override
	public final void onSuccess(String content) {
		try {
			JSONObject json = new JSONObject(content);
			if(json.getInt("code") == 200 && !json.isNull("data")){
				// Both data and data.userInfo must be objects, or getJSONObject throws and the
				// catch logs it.
				JSONObject userInfoJson = json.getJSONObject("data").getJSONObject("userInfo");
				
				AppConfig.currentUser.setUserInfoJson(userInfoJson);
				
				ImageLoader.getInstance().displayImage(
						AppConfig.currentUser.getFace(), 
						fragment.userHeader);
				
				fragment.userNickname.setText(AppConfig.currentUser.getNickName());
				fragment.userIntegral.setText(AppConfig.currentUser.getPoint() + "");
				// Shown coins add both counters: 30 coin plus 20 unableCoin display as 50.
				int coin = AppConfig.currentUser.getCoin() + AppConfig.currentUser.getUnableCoin();
				fragment.userGold.setText(coin + "");
				fragment.userInfo.setVisibility(View.VISIBLE);
				
				int point = AppConfig.currentUser.getPoint();
				Set<TextView> buttons = fragment.buttonPoints.keySet();
				for(TextView button : buttons){
					Integer[] options = fragment.buttonPoints.get(button);
					// A button is enabled only if points reach both the global pointLimit and its
					// own cost: with limit 500 and 800 points, a 600-point option is enabled and a
					// 1000-point one is not.
					boolean enable = (point >= fragment.pointLimit && point >= options[1]);
					fragment.setExchangeButtonState(button, enable);
				}
			}else{
				if(AppConfig.reloginCodes.contains(json.getInt("code"))){
					ComfirmDialog confirmDialog = new ComfirmDialog(fragment.context, new UserInfoLoginListener(this));
					confirmDialog.setContentText(json.getString("msg"));
					confirmDialog.hideCloseBtn(View.GONE);
					confirmDialog.setLeftBtnText("确认");
					confirmDialog.setSingleButton(true);
					confirmDialog.show();
				}else{
					AppUtils.showToast(fragment.context, json.getString("msg"));
				}
			}
		} catch (Exception e) {
			AppUtils.logError("加载用户数据失败", e);
		}
	}
}
