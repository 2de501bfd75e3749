/*
 * Followed-match list built from the stored live matches: the server returns the ids this user
 * follows, saveMatches syncs each stored match's focus flag to those ids, and setMatches shows the
 * focused ones and broadcasts their count. Unfollowing posts to the server and, on success, clears
 * the flag and redraws.
 */
package cn.jallevel.app.ui.fragment.bf;

import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.DeviceHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.bf.JsItemAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注：本设备用户关注的即时赛事（即时赛事表中 isFocus 的赛事）
 */
public class GzFragment extends BfListFragment implements JsItemAdapter.JsItemListener {

	public GzFragment() {
		super("关注", "/Api/Easemob/myFollowGame", new JsMatch());
	}

	@Override
	final BaseAdapter createAdapter() {
		JsItemAdapter adapter = new JsItemAdapter(activity);
		adapter.setListener(this);
		return adapter;
	}

	@Override
	final RequestParams createParams() {
		RequestParams params = AppUtils.createParams();
		params.put("username", DeviceHelper.getUsername(activity));
		return params;
	}

	// 关注的赛事编号，更新本地即时赛事的关注状态
	@Override
	final boolean saveMatches(JSONObject obj) throws Exception {
		if(obj.getInt("code") != 200 || obj.isNull("data")){
			return false;
		}
		JSONArray list = obj.getJSONObject("data").getJSONArray("list");
		List<String> followedIds = new ArrayList<String>();
		for(int i = 0; i < list.length(); i ++){
			followedIds.add(list.getString(i));
		}
		for(Object o : matchManager.filterMatches(null)){
			JsMatch match = (JsMatch) o;
			// Only matches whose flag disagrees with the server are flipped and saved: a stored
			// match marked focused but absent from the ids is unfocused, and one present but
			// unmarked is focused. Ids with no stored match are ignored.
			if(match.isFocus() != followedIds.contains(match.getMatchId())){
				match.setFocus(!match.isFocus());
				matchManager.save(match);
			}
		}
		return true;
	}

	// 显示关注的赛事，通知关注选项卡的角标
	@Override
	final void setMatches() {
		List list = matchManager.getFocusMatches();
		((JsItemAdapter) adapter).setMatches(list);
		// The count is sent even when it is 0.
		Intent intent = new Intent("NAVITEM_FOCUS_ACTION");
		intent.putExtra("PARAM_TIPS", list.size());
		activity.sendBroadcast(intent);
	}

	// 关注在即时列表中也会改变：每次显示都重新加载
	@Override
	public final void onShow() {
		super.onShow();
		// When the list was empty, super.onShow has already started a load; otherwise one starts
		// here, so each show with a view makes exactly one request.
		if(rootView != null && hasData()){
			loadMatches();
		}
	}

	// 取消关注，从列表中移除
	@Override
	public final void onFocusClick(final JsMatch match, final ImageView view) {
		RequestParams params = AppUtils.createParams();
		params.put("username", DeviceHelper.getUsername(activity));
		params.put("game_id", match.getMatchId());
		AppUtils.post(AppConfig.baseUrl+"/Api/Easemob/cancelFollowGame", params, new HttpCallback(){
			@Override
			protected void onSuccess(String data) {
				try{
					JSONObject json = new JSONObject(data);
					// Success needs code 200 and non-null data; any other reply shows the server's
					// msg and leaves the flag unchanged.
					if(json.getInt("code") == 200 && !json.isNull("data")){
						match.setFocus(false);
						matchManager.save(match);
						refreshMatches();
						AppUtils.showToast(activity, "取消关注成功");
					}else{
						AppUtils.showToast(activity, json.getString("msg"));
					}
				}catch(Exception e){
					AppUtils.logError("取消关注赛事失败", e);
					AppUtils.showToast(activity, "取消关注失败");
				}
			}

			@Override
			protected void onFailure(Throwable error) {
				AppUtils.logError("取消关注赛事失败", error);
				AppUtils.showToast(activity, "取消关注失败");
			}
		});
	}
}
