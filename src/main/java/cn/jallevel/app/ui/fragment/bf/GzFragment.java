package cn.jallevel.app.ui.fragment.bf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.DeviceHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.bf.JsItemAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注：本设备用户关注的即时赛事（即时赛事表中 isFocus 的赛事）
 */
public class GzFragment extends LoadFragment
		implements JsItemAdapter.JsItemListener, XRefreshView.XRefreshViewListener {

	private String title = "关注";

	@Bind(R.id.bf_list_listView)
	ListView mListView;
	@Bind(R.id.xrefreshview)
	XRefreshView mXRefreshView;
	@Bind(R.id.framelayout)
	ViewGroup mFrameLayout;

	JsItemAdapter adapter;
	UserStore matchManager;

	boolean refreshing = false;

	// 加载关注的赛事编号，更新本地即时赛事的关注状态
	private void loadMatches(){
		RequestParams params = AppUtils.createParams();
		params.put("username", DeviceHelper.getUsername(activity));
		AppUtils.post(AppConfig.baseUrl+"/Api/Easemob/myFollowGame", params, new HttpCallback(){
			@Override
			protected void onStart() {
				showLoading();
			}

			@Override
			protected void onSuccess(String data) {
				try{
					JSONObject obj = new JSONObject(data);
					if(obj.getInt("code") == 200 && !obj.isNull("data")){
						JSONArray list = obj.getJSONObject("data").getJSONArray("list");
						List<String> followedIds = new ArrayList<String>();
						for(int i = 0; i < list.length(); i ++){
							followedIds.add(list.getString(i));
						}
						for(Object o : matchManager.filterMatches(null)){
							JsMatch match = (JsMatch) o;
							if(match.isFocus() != followedIds.contains(match.getMatchId())){
								match.setFocus(!match.isFocus());
								matchManager.save(match);
							}
						}
						return;
					}
				}catch(Exception e){
					AppUtils.logError("关注数据转换失败", e);
				}
				AppUtils.logError("关注数据格式错误: " + data, new Exception());
			}

			@Override
			protected void onFailure(Throwable error) {
				AppUtils.logError("加载关注数据失败", error);
				AppUtils.showToast(activity, R.string.net_error);
			}

			@Override
			protected void onFinish() {
				refreshMatches();
				refreshing = false;
				setLoading(false);
			}
		});
	}

	// 显示关注的赛事，通知关注选项卡的角标
	private void refreshMatches(){
		List list = matchManager.getFocusMatches();
		adapter.setMatches(list);
		showData();
		mXRefreshView.stopRefresh();
		Intent intent = new Intent("NAVITEM_FOCUS_ACTION");
		intent.putExtra("PARAM_TIPS", list.size());
		activity.sendBroadcast(intent);
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_bf_list_layout, null);
		ButterKnife.bind(this, view);

		matchManager = new UserStore(activity, new JsMatch());
		adapter = new JsItemAdapter(activity);
		adapter.setListener(this);
		mListView.setAdapter(adapter);
		mXRefreshView.setXRefreshViewListener(this);
		return view;
	}

	@Override
	public final void setContentVisibility(int visibility) {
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

	@Override
	public final void onRefresh() {
		if(!refreshing){
			refreshing = true;
			setLoading(true);
			loadMatches();
		}
	}

	@Override
	public final void onLoadMore() {

	}

	@Override
	public final void onPrepare() {
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onShow() {
		if(rootView == null) return;
		AppUtils.log("BfFragment-->GzFragment onShow");
		MobclickAgent.onPageStart(title);
		attachLoadingView(mFrameLayout);
		setListView(mListView);
		loadMatches();
	}

	@Override
	public final void onHide() {
		if(rootView == null) return;
		AppUtils.log("BfFragment-->GzFragment onHide");
		MobclickAgent.onPageEnd(title);
	}

	@Override
	public final boolean hasData() {
		return adapter.getCount() > 0;
	}
}
