/*
 * Base for score lists that fetch matches from a server path, store them through a UserStore, and
 * show what is stored rather than the raw response. loadMatches posts the request, lets the
 * subclass save the parsed JSON, and in onFinish redraws from storage, stops the pull refresh and
 * clears the refreshing flag. A pull refresh reaches loadMatches through onRefresh, while onShow
 * loads only when the list is empty. Subclasses supply the adapter, the save step and how stored
 * matches reach the adapter.
 */
package cn.jallevel.app.ui.fragment.bf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 比分的滚球、赛程、完场、关注列表：从服务器加载后保存在本地，显示本地的赛事，下拉刷新重新加载
 */
public abstract class BfListFragment extends LoadFragment implements XRefreshView.XRefreshViewListener {

	private final String title;
	private final String path;
	private final Object prototype;

	@Bind(R.id.bf_list_listView)
	ListView mListView;
	@Bind(R.id.xrefreshview)
	XRefreshView mXRefreshView;
	@Bind(R.id.framelayout)
	ViewGroup mFrameLayout;

	BaseAdapter adapter;
	UserStore matchManager;

	/**
	 * Set while a pull refresh is loading, so a second pull does not start another request;
	 * cleared in onFinish.
	 */
	boolean refreshing = false;

	/**
	 * @param title 页面名
	 * @param path 加载赛事的接口
	 * @param prototype 本地赛事表的实体
	 */
	BfListFragment(String title, String path, Object prototype) {
		this.title = title;
		this.path = path;
		this.prototype = prototype;
	}

	/** 本页的列表适配器 */
	abstract BaseAdapter createAdapter();

	/** 保存返回的数据，数据格式不对时返回false */
	abstract boolean saveMatches(JSONObject obj) throws Exception;

	/** 本地的赛事交给适配器 */
	abstract void setMatches();

	/** 加载赛事的参数 */
	RequestParams createParams(){
		RequestParams params = AppUtils.createParams();
		params.put("key", "no");
		return params;
	}

	/** 返回的各行赛事（status 为1时），否则为null */
	static List<String[]> rows(JSONObject obj) throws Exception {
		// A status other than 1, or null data, yields null, which the saveMatches implementations
		// treat as a bad format.
		if(obj.getInt("status") != 1 || obj.isNull("data")){
			return null;
		}
		List<String[]> rows = new ArrayList<String[]>();
		JSONArray list = obj.getJSONArray("data");
		for (int i = 0; i < list.length(); i ++){
			// Each data entry is a string that AppUtils.parseArray turns into one row of fields.
			rows.add(AppUtils.parseArray(list.getString(i)));
		}
		return rows;
	}

	// 加载赛事，保存后显示本地的赛事
	final void loadMatches(){
		AppUtils.post(AppConfig.baseUrl+path, createParams(), new HttpCallback(){
			@Override
			protected void onStart() {
				showLoading();
			}

			@Override
			protected void onSuccess(String data) {
				try{
					// A false result, or an exception caught below, falls through to the
					// format-error log.
					if(saveMatches(new JSONObject(data))){
						return;
					}
				}catch(Exception e){
					AppUtils.logError(title + "数据转换失败", e);
				}
				AppUtils.logError(title + "数据格式错误: " + data, new Exception());
			}

			@Override
			protected void onFailure(Throwable error) {
				AppUtils.logError("加载" + title + "数据失败", error);
				AppUtils.showToast(activity, R.string.net_error);
			}

			@Override
			protected void onFinish() {
				// Runs after success and failure alike, so stored matches are shown even when the
				// request fails.
				refreshMatches();
				refreshing = false;
				setLoading(false);
			}
		});
	}

	// 显示本地的赛事
	final void refreshMatches(){
		setMatches();
		showData();
		mXRefreshView.stopRefresh();
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_bf_list_layout, null);
		ButterKnife.bind(this, view);

		matchManager = new UserStore(activity, prototype);
		adapter = createAdapter();
		mListView.setAdapter(adapter);
		mXRefreshView.setXRefreshViewListener(this);
		return view;
	}

	@Override
	public final void setContentVisibility(int visibility) {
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
	public void onShow() {
		// Does nothing before createView has built the root view.
		if(rootView == null) return;
		AppUtils.log("BfFragment-->" + getClass().getSimpleName() + " onShow");
		MobclickAgent.onPageStart(title);
		attachLoadingView(mFrameLayout);
		setListView(mListView);
		// Loads only when the adapter is empty; after that, new data needs a pull refresh.
		if(!hasData()){
			loadMatches();
		}
	}

	@Override
	public final void onHide() {
		if(rootView == null) return;
		AppUtils.log("BfFragment-->" + getClass().getSimpleName() + " onHide");
		MobclickAgent.onPageEnd(title);
	}

	@Override
	public final boolean hasData() {
		return adapter.getCount() > 0;
	}
}
