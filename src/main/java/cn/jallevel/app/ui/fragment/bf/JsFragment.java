/*
 * Shows a filterable list of live matches with a switch between two odds display modes, per-match
 * follow toggling and pull-to-refresh. loadMatches first fetches the user's followed match ids,
 * then from that request's onFinish fetches the match rows, merges them into matchManager, and
 * ends in refreshMatches(false), which pushes the filtered list to the adapter on the UI thread.
 * While the fragment is shown, a Timer polls loadOdds every 3 seconds to update odds in place;
 * once past 11:00:30 local time with an older last load, it runs a full onRefresh instead.
 * selectedUnions, set from ChooseUnionActivity's result, filters what the adapter shows, and
 * onHide cancels the timer.
 */
package cn.jallevel.app.ui.fragment.bf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.bean.js.JsMatch;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.DeviceHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.ChooseUnionActivity;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.adapter.bf.JsItemAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JsFragment extends LoadFragment
		implements JsItemAdapter.JsItemListener, XRefreshView.XRefreshViewListener {

	/**
	 * Page name passed to the analytics page start in onShow and page end in onHide.
	 */
	private String title = "即时比分(首页)";
	
	@Bind(R.id.bf_js_float_view)
	View mFloatView;

	@Bind(R.id.bf_js_title_pk)
	TextView mPkTv;
	@Bind(R.id.bf_js_listView)
	ListView mListView;
	@Bind(R.id.xrefreshview)
	XRefreshView mXRefreshView;
	@Bind(R.id.framelayout)
	ViewGroup mFrameLayout;

	JsItemAdapter adapter;
	/**
	 * Match store: reset before each match fetch, queried by id while merging rows, saved in bulk
	 * or per match, filtered by selectedUnions, and counted for followed matches.
	 */
	UserStore matchManager;
	
	/**
	 * Null until a filter result arrives in onActivityResult; it is passed as is to filterMatches.
	 */
	ArrayList<String> selectedUnions;
	List<JsMatch> matchList;
	List<String> followedIds = new ArrayList<String>();
	
	/**
	 * Static, so the chosen odds mode is shared by every instance and outlives a recreated view;
	 * true means the handicap column, labelled "让分" in the header.
	 */
	private static boolean handicapMode = true;

	// 刷新的定时器（计划）
	private Timer refreshTimer;
	// 最近刷新时间
	long lastRefreshTime;
	
	/**
	 * Set by onRefresh and cleared when the match request finishes, so a second pull cannot start
	 * an overlapping load.
	 */
	boolean refreshing = false;
	
	// 先加载关注的赛事，再加载即时数据
	private void loadMatches(){
		RequestParams params = AppUtils.createParams();
		params.put("username", DeviceHelper.getUsername(activity));
		AppUtils.post(AppConfig.baseUrl+"/Api/Easemob/myFollowGame", params, new HttpCallback(){
			@Override
			public void onStart() {
				showLoading();
			}

			@Override
			protected void onSuccess(int statusCode, Header[] headers, String data) {
				try{
					followedIds.clear();
					JSONObject obj = new JSONObject(data);
					// A non-200 code or null data jumps to the catch only to be logged;
					// followedIds was already cleared, so none of the following rows get marked
					// followed.
					if(obj.getInt("code") == 200 && !obj.isNull("data")){
						JSONArray list = obj.getJSONObject("data").getJSONArray("list");
						if(followedIds != null){
							for(int i = 0; i < list.length(); i ++){
								followedIds.add(list.getString(i));
							}
						}
					}else{
						throw new Exception();
					}
					
				}catch(Exception e){
					AppUtils.logError("加载即时数据失败", e);
				}
			}
			
			@Override
			public void onFailure(Throwable error) {
				AppUtils.logError("加载即时数据失败", error);
				AppUtils.showToast(activity, R.string.net_error);
			}
			
			@Override
			public void onFinish() {
				// Started from onFinish, so the match fetch runs whether or not the follow list
				// loaded; after a failed follow request, followedIds keeps what it held before.
				RequestParams fbParams = AppUtils.createParams();
				fbParams.put("key", "no");
				AppUtils.post(AppConfig.baseUrl+"/Home/Appdata/fb", fbParams, new HttpCallback(){
					@Override
					protected void onStart() {
						matchManager.reset();
					}
					
					@Override
					protected void onSuccess(int statusCode, Header[] headers, String data) {
						try{
							JSONObject obj = new JSONObject(data);
							if(obj.getInt("status") == 1 && !obj.isNull("data")){
								matchList = new ArrayList<JsMatch>();
								
								JSONArray list = obj.getJSONArray("data");
								for (int i = 0; i < list.length(); i ++){
									JSONArray arr = list.getJSONArray(i);
									
									// Element 0 of each row is the match id; reusing the stored
									// match keeps its existing state, including a focus flag
									// already set, while setData refreshes it from the row.
									JsMatch match = matchManager.getById(arr.getString(0));
									if(match == null){
										match = new JsMatch();
									}
									match.setData(arr);
									
									// 设置关注
									if(followedIds.contains(match.getMatchId())){
										match.setFocus(true);
									}
									
									matchList.add(match);
								}
								matchManager.saveMatches(matchList);
								// Returning here skips the format-error log below, which is
								// reached only on a wrong status, null data or a parse exception.
								return;
							}
						} catch (Exception e) {
							AppUtils.logError("即时数据转换失败", e);
						}
						AppUtils.logError("即时数据格式错误: " + data, new Exception());
					}
					
					@Override
					public void onFailure(Throwable error) {
						AppUtils.logError("加载即时数据失败", error);
					};
					
					@Override
					public void onFinish() {
						
						// Runs after success or failure alike: the list is redrawn from whatever
						// the store holds, and the followed count is broadcast under
						// NAVITEM_FOCUS_ACTION.
						refreshMatches(false);
						refreshing = false;
						setLoading(false);
						lastRefreshTime = System.currentTimeMillis();
						Intent intent = new Intent("NAVITEM_FOCUS_ACTION");
						intent.putExtra("PARAM_TIPS", matchManager.getFocusMatches().size());
						activity.sendBroadcast(intent);
					};
				});
			}
		});
	}

	
	// 更新赔率
	final synchronized void loadOdds(){
		RequestParams params = AppUtils.createParams();
		params.put("key", "no");
		params.put("id", "3");
		AppUtils.post(AppConfig.baseUrl+"/Home/Appdata/goal", params, new HttpCallback(){
			@Override
			protected void onSuccess(int statusCode, Header[] headers, String data) {
				try{
					JSONObject obj = new JSONObject(data);
					if(obj.has("data")){
						JSONObject playData = obj.getJSONObject("data");

						JsMatch match;
						for(int i = 0; i < adapter.getCount(); i ++){
							match = adapter.getMatch(i);
							if(playData.has(match.getMatchId())){
								match.setEventData(
										AppUtils.parseEventData(playData.getString(match.getMatchId())));
								if(match.isRfChange() || match.isDxChange()){
									matchManager.save(match);
								}
							}
						}
						return;
					}
					// A response without data is routed to the catch so it is logged.
					throw new Exception();
				}catch(Exception e){
					AppUtils.logError("获取赔率动态失败", e);
				}
			}

			@Override
			protected void onFinish() {
				// Re-filters from the store and sets the adapter on the UI thread, so the list
				// reflects the store even when no odds changed.
				activity.runOnUiThread(new Runnable(){
					@Override
					public void run() {
						adapter.setMatches(matchManager.filterMatches(selectedUnions));
					}
				});
			}
		});
	}
	
	
	
	
	@Override
	public final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_bf_js_layout, null);
		ButterKnife.bind(this, view);
		
		// Store and adapter are built here, so adapter-dependent methods such as hasData need
		// createView to have run.
		matchManager = new UserStore(activity, new JsMatch());
		adapter = new JsItemAdapter(activity);
		adapter.setListener(this);
		mListView.setAdapter(adapter);
		
		// 设置大小盘类型
		adapter.setRfpMode(handicapMode);
		if(handicapMode){
			mPkTv.setText("让分");
		}else{
			mPkTv.setText("大小");
		}
		mXRefreshView.setXRefreshViewListener(this);
		
		return view;
	}
	
	

	@Override
	public final void setContentVisibility(int visibility) {
		// Only the float toggle button follows the content visibility.
		mFloatView.setVisibility(visibility);
	}

	@OnClick(R.id.bf_js_float_view)
	public final void floatViewOnClick(View view){
		// The button shows the mode it would switch to and the header shows the current one; e.g.
		// flipping true to false sets the button to "让分" and the header to "大小".
		handicapMode =! handicapMode;
		
		TextView v = (TextView)view;
		if(handicapMode){
			v.setText("大小");
			mPkTv.setText("让分");
		}else{
			v.setText("让分");
			mPkTv.setText("大小");
		}
		adapter.setRfpMode(handicapMode);
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onFocusClick(final JsMatch match,final ImageView view) {
		// The current focus state picks follow or cancel; the flag flips only after a 200 code
		// with non-null data, after which the match is saved, the new followed count broadcast and
		// the icon updated.
		String resultTitle = match.isFocus() ? "取消关注" : "关注";
		String requestPath = match.isFocus() ? "/Api/Easemob/cancelFollowGame" : "/Api/Easemob/followGame";

		RequestParams params = AppUtils.createParams();
		params.put("username", DeviceHelper.getUsername(activity));
		params.put("game_id", match.getMatchId());
		AppUtils.post(AppConfig.baseUrl+requestPath, params, new HttpCallback(){
			@Override
			public void onSuccess(String data) {
				try{
					JSONObject json = new JSONObject(data);
					if(json.getInt("code") == 200 && !json.isNull("data")){
						match.setFocus(!match.isFocus());
						matchManager.save(match);
						Intent intent = new Intent("NAVITEM_FOCUS_ACTION");
						intent.putExtra("PARAM_TIPS", matchManager.getFocusMatches().size());
						activity.sendBroadcast(intent);
						AppUtils.setToggleImage(view, match.isFocus(), R.drawable.ic_select_attention, R.drawable.ic_normal_attention);
						AppUtils.showToast(activity, resultTitle + "成功");
					}else{
						// Any other reply shows the server's msg text and leaves focus unchanged.
						AppUtils.showToast(activity, json.getString("msg"));
					}
				}catch(Exception e){
					AppUtils.logError("关注赛事失败", e);
					AppUtils.showToast(activity, resultTitle+"失败");
				}
			}

			@Override
			public void onFailure(Throwable error) {
				AppUtils.logError("关注赛事失败", error);
				AppUtils.showToast(activity, resultTitle+"失败");
			}
		});
	}

	// 刷新赛事
	public final void refreshMatches(boolean slience){
		// The filtered list is computed on every call but used only in the non-silent branch; a
		// silent call starts a full network load that ends in refreshMatches(false).
		final List<JsMatch> list = matchManager.filterMatches(selectedUnions);
		if(slience){
			loadMatches();
		}else{
			activity.runOnUiThread(new Runnable(){
				@Override public void run() {
					adapter.setMatches(list);
					showData();
					mXRefreshView.stopRefresh();
				}
			});
		}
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
		// The adapter is still null before createView has run.
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public final void onShow() {
		// No root view means createView has not run yet, so there is nothing to show or poll.
		if(rootView == null) return;
		AppUtils.log("BfFragment-->JsFragment onShow");
		// 友盟
		MobclickAgent.onPageStart(title);
		MainActivity ma = MainActivity.getInstance();
		if(contentView == null){
			// The action bar view is inflated once and reused on later shows.
			contentView = LayoutInflater.from(activity).inflate(R.layout.actionbar_bf, null);
			contentView.findViewById(R.id.actionbar_setting).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					MainActivity.getInstance().toggle();
				}
			});
			contentView.findViewById(R.id.actionbar_ssh).setOnClickListener(
				new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Blocks the filter screen while no matches are loaded and no selection
						// exists yet.
						if(adapter.getCount() == 0 && selectedUnions == null){
							AppUtils.showToast(activity, "数据未初始化，请稍后");
							return;
						}
						// 选择筛选
						Intent intent = new Intent(activity, ChooseUnionActivity.class);
						ArrayList<CheckBoxBean> beanList = matchManager.getUnionItems();

						// Pre-checks the unions from the previous choice; without one, the beans
						// keep the store's state.
						if(selectedUnions != null){
							for(CheckBoxBean b : beanList){
								b.setCheck(selectedUnions.contains(b.getId()));
							}
						}
						intent.putExtra("CHOOSE_UNION_ITEM_LIST", beanList);
						// Request code 1 is the one onActivityResult handles.
						activity.startActivityForResult(intent, 1);
					}
				});
		}
		ma.showActionBarView(contentView);
		attachLoadingView(mFrameLayout);
		setListView(mListView);

		// 定时更新赔率
		final Calendar reloadTime = Calendar.getInstance();
		reloadTime.set(Calendar.HOUR_OF_DAY, 11);
		reloadTime.set(Calendar.MINUTE, 0);
		reloadTime.set(Calendar.SECOND, 30);
		// Only one timer exists at a time; it runs immediately, then every 3000 ms on the Timer's
		// own thread.
		if(refreshTimer == null){
			refreshTimer = new Timer();
			refreshTimer.schedule(new TimerTask(){
				@Override
				public void run() {
					// E.g. last load at 10:50 and now 11:01: onRefresh runs instead of the odds
					// poll, and once that load completes lastRefreshTime is past 11:00:30, so
					// later ticks go back to loadOdds.
					if(lastRefreshTime > 0 && lastRefreshTime < reloadTime.getTimeInMillis()){
						if(System.currentTimeMillis() >= reloadTime.getTimeInMillis()){
							AppUtils.log("刷新赛事数据" + lastRefreshTime + " -- " + reloadTime.getTimeInMillis());
							onRefresh();
							return;
						}
					}
					AppUtils.log("赔率监控服务--运行中");
					// 获取赔率动态
					loadOdds();
				}
			}, 0, 3000);
		}
		
		// Loads from the network only while the list is empty.
		if(!hasData()){
			refreshMatches(true);
		}
	}

	@Override
	public final void onHide() {
		if(rootView == null) return;
		AppUtils.log("BfFragment-->JsFragment onHide");
		// 友盟
		MobclickAgent.onPageEnd(title);
		if(refreshTimer != null){
			// Cancelling and nulling stops polling while hidden and lets the next onShow create a
			// fresh timer.
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	@Override
	public final boolean hasData() {
		return adapter.getCount() > 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 1){
				// A new filter is applied to the stored matches without a network request.
				selectedUnions = (ArrayList<String>)data.getSerializableExtra("CHOOSE_UNION_RESULT_LIST");
				refreshMatches(false);
			}
		}
	}
}
