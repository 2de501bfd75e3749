package cn.jallevel.app.ui.fragment.bf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.js.WcMatch;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.bf.WcItemAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 完场：已结束赛事的比分与红黄牌
 */
public class WcFragment extends LoadFragment
		implements XRefreshView.XRefreshViewListener {

	private String title = "完场";

	@Bind(R.id.bf_list_listView)
	ListView mListView;
	@Bind(R.id.xrefreshview)
	XRefreshView mXRefreshView;
	@Bind(R.id.framelayout)
	ViewGroup mFrameLayout;

	WcItemAdapter adapter;
	UserStore matchManager;

	boolean refreshing = false;

	// 加载完场数据
	private void loadMatches(){
		RequestParams params = AppUtils.createParams();
		params.put("key", "no");
		AppUtils.post(AppConfig.baseUrl+"/Home/Appdata/wc", params, new HttpCallback(){
			@Override
			protected void onStart() {
				showLoading();
			}

			@Override
			protected void onSuccess(String data) {
				try{
					JSONObject obj = new JSONObject(data);
					if(obj.getInt("status") == 1 && !obj.isNull("data")){
						List<WcMatch> matchList = new ArrayList<WcMatch>();
						JSONArray list = obj.getJSONArray("data");
						String saveDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
						for (int i = 0; i < list.length(); i ++){
							String[] row = AppUtils.parseArray(list.getString(i));
							WcMatch match = (WcMatch) matchManager.getById(row[0]);
							if(match == null){
								match = new WcMatch();
							}
							match.setData(row);
							match.setSaveDate(saveDate);
							matchList.add(match);
						}
						matchManager.saveMatches(matchList);
						return;
					}
				}catch(Exception e){
					AppUtils.logError("完场数据转换失败", e);
				}
				AppUtils.logError("完场数据格式错误: " + data, new Exception());
			}

			@Override
			protected void onFailure(Throwable error) {
				AppUtils.logError("加载完场数据失败", error);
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

	// 显示本地的完场赛事
	private void refreshMatches(){
		adapter.replaceItems(matchManager.filterMatches(null));
		showData();
		mXRefreshView.stopRefresh();
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_bf_list_layout, null);
		ButterKnife.bind(this, view);

		matchManager = new UserStore(activity, new WcMatch());
		adapter = new WcItemAdapter(activity);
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
	public final void onShow() {
		if(rootView == null) return;
		AppUtils.log("BfFragment-->WcFragment onShow");
		MobclickAgent.onPageStart(title);
		attachLoadingView(mFrameLayout);
		setListView(mListView);
		if(!hasData()){
			loadMatches();
		}
	}

	@Override
	public final void onHide() {
		if(rootView == null) return;
		AppUtils.log("BfFragment-->WcFragment onHide");
		MobclickAgent.onPageEnd(title);
	}

	@Override
	public final boolean hasData() {
		return adapter.getCount() > 0;
	}
}
