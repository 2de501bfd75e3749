/*
 * Shows the scorer ranking of one league in a pull-to-refresh list. createView takes the league
 * from a LeagueMatchActivity host. onShow loads only while the list is empty and a pull always
 * reloads; both go through loadData, whose successful response replaces the adapter's rows. The
 * page start and end are reported to the analytics agent under a fixed page name as the tab is
 * shown and hidden.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.zlk.LeagueMatchActivity;
import cn.jallevel.app.ui.adapter.zlk.league.SsbAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView.XRefreshViewListener;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class SsbFragment extends LoadFragment implements
		XRefreshViewListener {
	private UnionBean union;
	@Bind(R.id.xrefreshview)
	XRefreshView xRefreshView;

	@Bind(R.id.league_ssb_listview)
	ListView listView;

	SsbAdapter adapter;
	
	@Bind(R.id.framelayout)
	ViewGroup frameLayout;

	
	private String pageName = "资料库-联赛射手榜";

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_zlk_league_ssb_layout,
				null);
		ButterKnife.bind(this, view);

		adapter = new SsbAdapter(activity);
		listView.setAdapter(adapter);

		xRefreshView.setXRefreshViewListener(this);
		
		// union stays null under any other host, and loadData then fails on union.getId().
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
		setLoading(true);
		loadData();
	}

	@Override
	public void onLoadMore() {

	}

	private void loadData() {
		// The league id travels in the query string, and no body params are sent.
		AppUtils.post(AppConfig.baseUrl + "/Home/Appdata/archer?key=no&unionId="
				+ union.getId(), null, new HttpCallback() {
			public void onStart() {
				showLoading();
			}

			@Override
			public void onSuccess(String res) {
				try {
					JSONObject json = new JSONObject(res);
					if (json.getInt("status") == 1) {
						if (!json.isNull("data")) {
							// The whole data value is parsed as one table; a status other than 1
							// or a null data leaves the old rows in place.
							adapter.setData(AppUtils.parseTable(json.getString("data")));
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
			
            // Clears the loading view and stops the refresh header after the request, independent
            // of whether parsing succeeded.
            public void onFinish() {  
            	showData();
				xRefreshView.stopRefresh();
            }
		});
	}


	@Override
	public void onShow() {
		// Skips everything until createView has produced a root view, since frameLayout and
		// listView are bound only then.
		if (rootView == null)
			return;

		AppUtils.log("LeagueMatchActivity-->SsbFragment onShow");
		MobclickAgent.onPageStart(pageName);
		
		attachLoadingView(frameLayout);
		
		setListView(listView);
		if (!hasData())
			loadData();
	}

	@Override
	public void onHide() {
		if (rootView == null)
			return;

		AppUtils.log("LeagueMatchActivity-->SsbFragment onHide");
		MobclickAgent.onPageEnd(pageName);
	}

	// true once the list already holds rows
	@Override
	public boolean hasData() {
		return adapter.getCount() > 0 ? true : false;
	}
}
