/*
 * Shows a game's odds table in a pull-to-refresh list. The game id goes into the argument bundle
 * and is read back in createView, which binds the views and installs the adapter. onShow then
 * attaches the loading view and calls loadOdds on the first showing only, and each pull refresh
 * calls it again. loadOdds fetches JSON, parses its data field into rows for the adapter, and on
 * finish shows the data and stops the refresh.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.AppConfig;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.zs.ZsYpItemAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView.XRefreshViewListener;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 指数-大小盘
 */
public class DxFragment extends LoadFragment implements XRefreshViewListener {

	private String pageName = "指数-大小";
	private String gameId;
	/**
	 * Set on the first onShow that finds a root view, so later showings skip the fetch; onRefresh
	 * does not check it.
	 */
	private boolean loaded;

	ZsYpItemAdapter adapter;//大小盘adapter

	@Bind(R.id.zs_listView) ListView listView;
	@Bind(R.id.xrefreshview) XRefreshView refreshView;
	@Bind(R.id.zs_yp_framelayout) ViewGroup pageFrame;

	public DxFragment(){
	}

	/**
	 * The id is kept under the key GAME_ID, the same key createView reads.
	 */
	public DxFragment(String gameId){
		Bundle args = new Bundle();
		args.putString("GAME_ID", gameId);
		setArguments(args);
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		View rootView = inflater.inflate(R.layout.fragment_zs_yp_layout, null);
		ButterKnife.bind(this, rootView);
		gameId = getArguments().getString("GAME_ID");
		adapter = new ZsYpItemAdapter(activity);
		listView.setAdapter(adapter);
		refreshView.setXRefreshViewListener(this);
		return rootView;
	}

	@Override
	public final void setContentVisibility(int visibility) {
	}

	private void loadOdds() {// 请求大小盘数据并填充列表
		String url = AppConfig.baseUrl+"/Home/Appdata/ballOdds?gameId="+gameId+"&key=no";
		AppUtils.get(url, null, new HttpCallback(){
			@Override
			public final void onStart() {
				showLoading();
			}
			@Override
			public final void onFailure(Throwable t) {
				AppUtils.logError("加载指数大小盘失败", t);
				AppUtils.showToast(activity, R.string.net_error);
			}
			@Override
			public final void onFinish() {
				showData();
				refreshView.stopRefresh();
			}
			@Override
			public final void onSuccess(String t) {
				try {
					JSONObject json = new JSONObject(t);
					int status = json.getInt("status");
					// Rows are replaced only when status is 1 and data is present; otherwise the
					// adapter keeps its previous rows.
					if(status == 1 && !json.isNull("data")){
						String[][] rows = AppUtils.parseTable(json.getString("data"));
						adapter.setRows(rows);
					}
				} catch (Exception e) {
					AppUtils.logError("指数大小盘转换失败", e);
				}
			}
		});
	}

	@Override
	public final void onRefresh() {
		// Sets the loading state before the request, just as onStart calls showLoading.
		setLoading(true);
		loadOdds();
	}

	@Override
	public final void onLoadMore() {
	}

	@Override
	public final void onShow() {
		// rootView stays null until createView has run, so an earlier showing does nothing, not
		// even the page tracking.
		if(rootView != null){
			MobclickAgent.onPageStart(pageName);
			attachLoadingView(pageFrame);
			setListView(listView);
			if(!loaded){
				loaded = true;
				loadOdds();// 首次显示时加载
			}
		}
	}

	@Override
	public final void onHide() {
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public final boolean hasData() {
		// Counts the rows set by loadOdds, so zero rows reports no data.
		return adapter.getCount() > 0;
	}
}
