/*
 * Shows one league's table for a chosen round and lets the user step through rounds or pick one.
 * createView binds the views and takes the league from a LeagueMatchActivity host. onShow,
 * pull-to-refresh and every round change all go through loadData, which posts the league id and
 * requested round. Its response then replaces the round list, the current round and the rows. The
 * arrows and the picker only show a toast until a successful load has set runNo.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.zlk.LeagueMatchActivity;
import cn.jallevel.app.ui.adapter.zlk.league.RoundAdapter.OnSelectCallback;
import cn.jallevel.app.ui.adapter.zlk.league.ScAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView.XRefreshViewListener;
import cn.jallevel.app.ui.dialog.zlk.RoundDialog;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class ScFragment extends LoadFragment implements
		XRefreshViewListener {
	private UnionBean union;
	@Bind(R.id.xrefreshview)
	XRefreshView xRefreshView;

	@Bind(R.id.league_sc_listview)
	ListView listView;

	@Bind(R.id.round_tv)
	TextView roundTv;
	
	@Bind(R.id.framelayout)
	ViewGroup frameLayout;

	ScAdapter adapter;
	/**
	 * Round currently shown, matched against the runs entries; it is null until a successful load,
	 * and all three round handlers test it before touching runs.
	 */
	String runNo;
	String[] runs;

	RoundDialog roundDialog;
	
	private String pageName = "";

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_zlk_league_sc_layout,
				null);
		ButterKnife.bind(this, view);

		adapter = new ScAdapter(activity);
		listView.setAdapter(adapter);
		

		xRefreshView.setXRefreshViewListener(this);
		
		roundDialog = new RoundDialog(activity);
		// union stays null under any other host, and loadData dereferences it.
		if(union == null && activity instanceof LeagueMatchActivity) {
			union = ((LeagueMatchActivity) activity).getUnionBean();
		}
		return view;
	}
	@Override
	public void setContentVisibility(int visibility) {
	}
	

	@OnClick(R.id.round_pre_iv)
	public void showPreviousRound() {
		if(runNo==null) {
			AppUtils.showToast(activity, "暂时没有数据");
			return;
		}
		
		// Steps one entry back from the matching round: with runs {"1","2","3"} and runNo "2" it
		// loads "1"; from "1", index 0 has no predecessor, so only the toast shows.
		for(int i=0;i<runs.length;i++) {
			if(runs[i].equals(runNo)) {
				if(i-1 >= 0) {
					runNo = runs[i-1];
					loadData();
					return;
				}
				AppUtils.showToast(activity, "已经达到最前页，请往后翻");
			}
		}
	}

	@OnClick(R.id.round_next_iv)
	public void showNextRound() {
		if(runNo==null) {
			AppUtils.showToast(activity, "暂时没有数据");
			return;
		}
		
		for(int i=0;i<runs.length;i++) {
			if(runs[i].equals(runNo)) {
				// From "3" in {"1","2","3"}, i+1 is 3, which is not below the length, so no
				// request is made.
				if(i+1 < runs.length) {
					runNo = runs[i+1];
					loadData();
					return;
				}
				AppUtils.showToast(activity, "已经达到最后页，请往前翻");
			}
		}
	}
	
	@OnClick(R.id.round_tv)
	public void showRoundPicker() {
		if(runNo==null) {
			AppUtils.showToast(activity, "暂时没有数据");
			return;
		}
		
		roundDialog.showRound(runNo, runs, new OnSelectCallback() {
			@Override
			public void onSelect(String item) {
				roundDialog.dismiss();
				// The picked round is sent as runId, but the runNo in the response replaces it
				// once it arrives.
				runNo = item;

				loadData();
			}
		});
	}


	@Override
	public void onRefresh() {
		setLoading(true);
		loadData();
	}

	@Override
	public void onLoadMore() {
	}

	void loadData() {
		RequestParams params = AppUtils.createParams();
		params.put("key", "");
		params.put("unionId", union.getId());
		params.put("runId", runNo);

		AppUtils.post(AppConfig.baseUrl + "/Home/Appdata/leagueMatch",
				params, new HttpCallback() {
					public void onStart() {
						showLoading();
					}

					@Override
					public void onSuccess(String res) {
						try {
							JSONObject json = new JSONObject(res);
							if (json.getInt("status") == 1) {
								if (!json.isNull("data")) {
									JSONObject data = json
											.getJSONObject("data");
									
									// The round list and current round are overwritten by every
									// successful response, so the label shows whichever round the
									// server returned.
									runs = AppUtils.parseArray(data.getString("run"));

									data = data.getJSONObject("content");
									
									runNo = data.getString("runNo");
									roundTv.setText(runNo);
									
									adapter.setData(AppUtils.parseTable(data.getString("content")));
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
					
                    // Clearing the loading state here rather than in onSuccess means it does not
                    // depend on the response parsing.
                    public void onFinish() {  
                    	showData();
						xRefreshView.stopRefresh();
                    }
				});
	}


	@Override
	public void onShow() {
		// Returns early when no root view exists yet, since the bound views used below would not
		// exist.
		if (rootView == null)
			return;

		AppUtils.log("LeagueMatchActivity-->ScFragment onShow");
		MobclickAgent.onPageStart(pageName);
		
		attachLoadingView(frameLayout);
		
		setListView(listView);
		// Fetches only while the adapter is empty, so showing the tab again keeps the rows already
		// loaded.
		if (!hasData())
			loadData();
	}
	
	@Override
	public void onHide() {
		if (rootView == null)
			return;

		AppUtils.log("LeagueMatchActivity-->ScFragment onHide");
		MobclickAgent.onPageEnd(pageName);
	}

	// true once the list already holds rows
	@Override
	public boolean hasData() {
		return adapter.getCount() > 0 ? true : false;
	}
}
