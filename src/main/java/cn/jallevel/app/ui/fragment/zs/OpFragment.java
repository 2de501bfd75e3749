/*
 * Odds table for one game. The game id travels in the fragment arguments; createView reads it and
 * wires the list, adapter and pull-to-refresh. loadOdds GETs the europeOdds endpoint and turns the
 * data field into a string table for the adapter. The first show triggers one automatic load, and
 * later loads come only from pull-to-refresh.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.ui.adapter.zs.ZsOpItemAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.LoadFragment;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 指数-欧赔
 */
public class OpFragment extends LoadFragment implements XRefreshView.XRefreshViewListener {
	ZsOpItemAdapter adapter;
	private String gameId;
	private boolean loaded;
	private String pageName = "指数-欧赔";
	ViewGroup frameLayout;
	XRefreshView refreshView;
	ListView listView;

	public OpFragment() {
	}

	public OpFragment(String gameId) {
		// Kept in the arguments Bundle rather than a field, so the id is still there when the
		// framework recreates the fragment through the no-argument constructor.
		Bundle args = new Bundle();
		args.putString("GAME_ID", gameId);
		setArguments(args);
	}

	private void loadOdds() {
		AppUtils.get(AppConfig.baseUrl + "/Home/Appdata/europeOdds?gameId=" + gameId + "&key=no", null, new HttpCallback() {
			@Override
			public final void onStart() {
				showLoading();
			}

			@Override
			public final void onFailure(Throwable error) {
				AppUtils.logError("加载指数欧赔失败", error);
				// Network failures are logged and also shown to the user as a toast.
				AppUtils.showToast(activity, R.string.net_error);
			}

			@Override
			public final void onFinish() {
				showData();
				refreshView.stopRefresh();
			}

			@Override
			public final void onSuccess(String response) {
				try {
					JSONObject json = new JSONObject(response);
					// Replies other than status 1 with data leave the adapter unchanged.
					if (json.getInt("status") == 1 && !json.isNull("data")) {
						adapter.setData(AppUtils.parseTable(json.getString("data")));
					}
				} catch (Exception e) {
					AppUtils.logError("指数欧赔转换失败", e);
				}
			}
		});
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_zs_yp_layout, null);
		// Needs arguments containing GAME_ID, which only the one-argument constructor sets.
		gameId = getArguments().getString("GAME_ID");
		frameLayout = (ViewGroup) view.findViewById(R.id.zs_yp_framelayout);
		refreshView = (XRefreshView) view.findViewById(R.id.xrefreshview);
		listView = (ListView) view.findViewById(R.id.zs_listView);
		adapter = new ZsOpItemAdapter(activity);
		listView.setAdapter(adapter);
		refreshView.setXRefreshViewListener(this);
		return view;
	}

	@Override
	public final void setContentVisibility(int visibility) {
	}

	@Override
	public final void onRefresh() {
		setLoading(true);
		loadOdds();
	}

	@Override
	public final void onLoadMore() {
	}

	@Override
	public final void onShow() {
		if (rootView != null) {
			MobclickAgent.onPageStart(pageName);
			attachLoadingView(frameLayout);
			setListView(listView);
			// loaded is set before the request, so a failed first load is not retried on later
			// shows; only a pull-to-refresh reloads.
			if (!loaded) {
				loaded = true;
				loadOdds();
			}
		}
	}

	@Override
	public final void onHide() {
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public final boolean hasData() {
		return adapter.getCount() > 0;
	}
}
