/*
 * Base for league table pages. Each subclass supplies an endpoint path, an analytics page name, an
 * adapter and a way to hand rows to it. onShow attaches the loading view and list, then loads when
 * the adapter is empty. loadTable posts to the endpoint with the league id, parses the data field
 * into a two-dimensional string table and passes it to setRows; onFinish ends the loading state
 * and stops the refresh animation.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.zlk.LeagueMatchActivity;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView.XRefreshViewListener;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 联赛的积分、让球、大小榜（同射手榜的做法：一张表）
 */
public abstract class LeagueTableFragment extends LoadFragment implements
		XRefreshViewListener {
	private UnionBean union;
	@Bind(R.id.xrefreshview)
	XRefreshView xRefreshView;

	@Bind(R.id.league_table_listview)
	ListView listView;

	@Bind(R.id.framelayout)
	ViewGroup frameLayout;

	BaseAdapter adapter;
	/** 接口地址 */
	private final String path;
	private final String pageName;

	LeagueTableFragment(String path, String pageName) {
		this.path = path;
		this.pageName = pageName;
	}

	/** 新建本表的适配器 */
	abstract BaseAdapter createAdapter();

	/** 把表的各行交给适配器 */
	abstract void setRows(String[][] rows);

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_zlk_league_table_layout,
				null);
		ButterKnife.bind(this, view);

		adapter = createAdapter();
		listView.setAdapter(adapter);

		xRefreshView.setXRefreshViewListener(this);

		// union comes from the hosting LeagueMatchActivity and is set only once. loadTable reads
		// union.getId(), so the page needs that host.
		if(union == null && activity instanceof LeagueMatchActivity) {
			union = ((LeagueMatchActivity) activity).getUnionBean();
		}
		return view;
	}

	@Override
	public void setContentVisibility(int visibility) {
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads whether or not data is already shown.
		setLoading(true);
		loadTable();
	}

	@Override
	public void onLoadMore() {
	}

	private void loadTable() {
		// The league id goes in the query string, and no body parameters are passed.
		AppUtils.post(AppConfig.baseUrl + path + "?key=no&unionId="
				+ union.getId(), null, new HttpCallback() {
			public void onStart() {
				showLoading();
			}

			@Override
			public void onSuccess(String res) {
				try {
					JSONObject json = new JSONObject(res);
					// Rows change only for status 1 with non-null data. A data string that
					// parseTable cannot read gives an empty table.
					if (json.getInt("status") == 1) {
						if (!json.isNull("data")) {
							setRows(AppUtils.parseTable(json.getString("data")));
						}
					}
				} catch (Exception e) {
					AppUtils.logError("", e);
				}
			}

			@Override
			public void onFailure(final Throwable error) {
				AppUtils.logError("", error);
			}

			public void onFinish() {
				showData();
				xRefreshView.stopRefresh();
			}
		});
	}

	@Override
	public void onShow() {
		if (rootView == null)
			return;

		// Paired with onPageEnd in onHide under the same page name.
		MobclickAgent.onPageStart(pageName);

		attachLoadingView(frameLayout);

		setListView(listView);
		if (!hasData())
			loadTable();
	}

	@Override
	public void onHide() {
		if (rootView == null)
			return;

		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public boolean hasData() {
		// An empty table counts as no data, so the next show tries again.
		return adapter.getCount() > 0;
	}
}
