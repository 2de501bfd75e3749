package cn.jallevel.app.ui.fragment.bf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.js.GqMatch;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.ZsMatchActivity;
import cn.jallevel.app.ui.adapter.bf.GqItemAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.fragment.LoadFragment;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚球：未完场赛事的全场、半场让球、大小、标准赔率，按日期分隔
 */
public class GqFragment extends LoadFragment
		implements GqItemAdapter.GqItemListener, XRefreshView.XRefreshViewListener {

	private String title = "滚球";

	@Bind(R.id.bf_list_listView)
	ListView mListView;
	@Bind(R.id.xrefreshview)
	XRefreshView mXRefreshView;
	@Bind(R.id.framelayout)
	ViewGroup mFrameLayout;

	GqItemAdapter adapter;
	UserStore matchManager;

	boolean refreshing = false;

	// 加载滚球数据
	private void loadMatches(){
		RequestParams params = AppUtils.createParams();
		params.put("key", "no");
		AppUtils.post(AppConfig.baseUrl+"/Home/Appdata/gq", params, new HttpCallback(){
			@Override
			protected void onStart() {
				showLoading();
			}

			@Override
			protected void onSuccess(String data) {
				try{
					JSONObject obj = new JSONObject(data);
					if(obj.getInt("status") == 1 && !obj.isNull("data")){
						List<GqMatch> matchList = new ArrayList<GqMatch>();
						JSONArray list = obj.getJSONArray("data");
						for (int i = 0; i < list.length(); i ++){
							String[] row = AppUtils.parseArray(list.getString(i));
							GqMatch match = (GqMatch) matchManager.getById(row[0]);
							if(match == null){
								match = new GqMatch();
							}
							match.setData(row);
							matchList.add(match);
						}
						matchManager.saveMatches(matchList);
						return;
					}
				}catch(Exception e){
					AppUtils.logError("滚球数据转换失败", e);
				}
				AppUtils.logError("滚球数据格式错误: " + data, new Exception());
			}

			@Override
			protected void onFailure(Throwable error) {
				AppUtils.logError("加载滚球数据失败", error);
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

	// 显示本地的滚球赛事，日期不同的赛事之间加分割线
	private void refreshMatches(){
		List<GqMatch> list = new ArrayList<GqMatch>();
		String date = null;
		for(Object o : matchManager.filterMatches(null)){
			GqMatch match = (GqMatch) o;
			if(date != null && !date.equals(match.getMatchDate())){
				GqMatch split = new GqMatch();
				split.setSplitLine(true);
				list.add(split);
			}
			date = match.getMatchDate();
			list.add(match);
		}
		adapter.setMatches(list);
		showData();
		mXRefreshView.stopRefresh();
	}

	@Override
	public final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_bf_list_layout, null);
		ButterKnife.bind(this, view);

		matchManager = new UserStore(activity, new GqMatch());
		adapter = new GqItemAdapter(activity);
		adapter.setListener(this);
		mListView.setAdapter(adapter);
		mXRefreshView.setXRefreshViewListener(this);
		return view;
	}

	@Override
	public final void setContentVisibility(int visibility) {
	}

	@Override
	public final void onMatchClick(GqMatch match) {
		String matchDate = match.getMatchDate() + match.getMatchTime().replaceAll(":", "") + "00";
		String score = match.getHomeScore() + "-" + match.getGuestScore();
		JcExtraBean bean = new JcExtraBean(AppUtils.normalize(match.getUnionName()), match.getMatchId(), matchDate,
				AppUtils.normalize(match.getHomeTeam()), AppUtils.normalize(match.getGuestTeam()),
				match.getHomeImg(), match.getGuestImg(), match.getMatchState(), score);
		Intent intent = new Intent(activity, ZsMatchActivity.class);
		intent.putExtra("JC_EXTRA_BEAN", bean);
		activity.startActivity(intent);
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
		AppUtils.log("BfFragment-->GqFragment onShow");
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
		AppUtils.log("BfFragment-->GqFragment onHide");
		MobclickAgent.onPageEnd(title);
	}

	@Override
	public final boolean hasData() {
		return adapter.getCount() > 0;
	}
}
