/*
 * Shows odds for matches in a pull-to-refresh list, filtered by league, by odds type and by a set
 * of companies. Data lives in two local stores, one of matches and one of odds rows. loadMatches
 * reads both stores and drops matches that have no odds for the chosen companies and type. It then
 * fills the adapter or, on first load with nothing stored, fetches from the server, whose response
 * is saved into both stores before loadMatches runs again. Filter choices come back from two
 * chooser activities through onActivityResult, and createView must run before onShow.
 */
package cn.jallevel.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.bean.zs.ZsMatch;
import cn.jallevel.app.bean.zs.Zspl;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.ChooseCompanyActivity;
import cn.jallevel.app.ui.activity.ChooseUnionActivity;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.adapter.ZsItemAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView.XRefreshViewListener;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 指数碎片
 * 
 *
 */
public class ZsFragment extends LoadFragment implements XRefreshViewListener {
	
	@Bind(R.id.base_listView)
    ListView listView;
	@Bind(R.id.xrefreshview)
    XRefreshView refreshView;

	ZsItemAdapter adapter;
	UserStore matchDao;
	UserStore splDao;
	/**
	 * League ids returned by the league chooser; null until the user confirms a choice there.
	 */
	ArrayList selectedUnions;
	/**
	 * Position in checkBoxes of the checked odds-type group, set by collectCheckedIds. It is
	 * passed as the odds type to both the odds store and the adapter.
	 */
	private int selectedIndex;
	private String[] selectedIds;//用户选中的公司id
	/**
	 * Rebuilt on each successful response: matchList gets only matches not already stored, while
	 * splList gets every odds row parsed.
	 */
	List matchList;
	List splList;
	private String pageName = "";
	/**
	 * Three odds-type groups, each holding company boxes as children. The company chooser returns
	 * a replacement list that takes this one's place.
	 */
	ArrayList checkBoxes = new ArrayList();

	@Override
	public final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.base_listview_layout, null);
		ButterKnife.bind(this, view);
		this.matchDao = new UserStore(activity, new ZsMatch());
		this.splDao = new UserStore(activity, new Zspl());
		adapter = new ZsItemAdapter(activity);
		listView.setAdapter(adapter);
		listView.setDivider(AppUtils.getDrawable(activity, R.drawable.drawable_split_line_horizontal));
		int dividerHeight = (int)AppUtils.getDimension(activity, R.dimen.dip_05);
		listView.setDividerHeight(dividerHeight);
		refreshView.setXRefreshViewListener(this);
		refreshView.setPullRefreshEnable(true);
		
		// Each company box carries the company id used to query the odds store and a default check
		// state; only the first four start checked.
		CheckBoxBean aboutUnion = new CheckBoxBean("1", "澳门", true);
		CheckBoxBean aboutZuncaiDCai30 = new CheckBoxBean("3", "皇冠", true);
		CheckBoxBean aboutLeitianTang = new CheckBoxBean("4", "立博", true);
		CheckBoxBean nineOneSport = new CheckBoxBean("8", "Bet365", true);
		
		CheckBoxBean baofu = new CheckBoxBean("12", "易胜博", false);
		CheckBoxBean huangmaiCaipiao = new CheckBoxBean("14", "韦德", false);
		CheckBoxBean mingshengjing = new CheckBoxBean("17", "明陞", false);
		CheckBoxBean jinbaoBoxcai = new CheckBoxBean("22", "10BET", false);
		
		CheckBoxBean jinbao = new CheckBoxBean("23", "金宝博", false);
		CheckBoxBean hg = new CheckBoxBean("31", "利记", false);
		
		CheckBoxBean snai = new CheckBoxBean("7", "SNAI", false);
		CheckBoxBean march = new CheckBoxBean("9", "威廉希尔", false);
		CheckBoxBean interternet = new CheckBoxBean("19", "interW", false);
		
		CheckBoxBean jinbaoPan = new CheckBoxBean("35", "盈禾", false);
		
		CheckBoxBean eurobet = new CheckBoxBean("18", "Eurobet", false);
		CheckBoxBean grandEntertain  = new CheckBoxBean("24", "12BET", false);
		
		//全部
		CheckBoxBean allCheckBox = new CheckBoxBean("0", "亚盘", true);
		// The first group is the only one checked, so collectCheckedIds picks it by default; its
		// list holds the original company boxes.
		List childAll = new ArrayList();
		childAll.add(aboutUnion);
		childAll.add(aboutZuncaiDCai30);
		childAll.add(aboutLeitianTang);
		childAll.add(nineOneSport);
		childAll.add(baofu);
		childAll.add(huangmaiCaipiao);
		childAll.add(mingshengjing);
		childAll.add(jinbaoBoxcai);
		childAll.add(jinbao);
		childAll.add(hg);
		childAll.add(jinbaoPan);
		allCheckBox.setChild(childAll);
		checkBoxes.add(allCheckBox);
		
		//亚赔
		CheckBoxBean asianChectBox = new CheckBoxBean("1", "大小", false);
		List childAsian = new ArrayList();
		// The other groups take clones of the boxes instead of the same objects used in the first
		// group's list.
		childAsian.add(aboutUnion.clone());
		childAsian.add(aboutZuncaiDCai30.clone());
		childAsian.add(aboutLeitianTang.clone());
		childAsian.add(nineOneSport.clone());
		childAsian.add(baofu.clone());
		childAsian.add(huangmaiCaipiao.clone());
		childAsian.add(mingshengjing.clone());
		childAsian.add(jinbaoBoxcai.clone());
		childAsian.add(jinbao.clone());
		childAsian.add(hg.clone());
		childAsian.add(jinbaoPan.clone());
		asianChectBox.setChild(childAsian);
		checkBoxes.add(asianChectBox);
		
		//欧赔
		CheckBoxBean euroChectBox = new CheckBoxBean("2", "欧赔", false);
		// This group adds SNAI, 威廉希尔 and interW and leaves out 盈禾; its position 2 in checkBoxes is
		// the odds type it selects.
		List childEuro = new ArrayList();
		childEuro.add(aboutUnion.clone());
		childEuro.add(aboutZuncaiDCai30.clone());
		childEuro.add(aboutLeitianTang.clone());
		childEuro.add(nineOneSport.clone());
		
		childEuro.add(snai.clone());
		childEuro.add(march.clone());
		
		childEuro.add(baofu.clone());
		childEuro.add(huangmaiCaipiao.clone());
		childEuro.add(mingshengjing.clone());
		childEuro.add(interternet.clone());
		childEuro.add(jinbaoBoxcai.clone());
		childEuro.add(jinbao.clone());
		childEuro.add(hg.clone());
		
		euroChectBox.setChild(childEuro);
		checkBoxes.add(euroChectBox);
		
		// Sets selectedIndex and selectedIds from the defaults before any load can run.
		collectCheckedIds();
		return view;
	}

	/**
	 * Overridden with no body, so calls to it from LoadFragment have no effect on this view.
	 */
	@Override
	public final void setContentVisibility(int visibility) {
	}

	/**
	 * Builds the visible list from the stores: matches filtered by selectedUnions, each given its
	 * odds rows for selectedIds and selectedIndex. isInit decides what an empty result does. True
	 * shows the loading view and fetches; false shows the empty list, which is what onFinish
	 * passes so a fetch never triggers another.
	 */
	public final void loadMatches(boolean isInit) {
		List matches = matchDao.filterMatches(selectedUnions);
		if(matches != null) {
			int count = matches.size();
			for(int i = 0; i < count; i++) {
				ZsMatch match = (ZsMatch)matches.get(i);
				String matchId = match.getMatchId();
				List plList = splDao.findByCompanies(matchId, selectedIds, selectedIndex);
				// A match with no odds for the chosen companies and type is removed in place, and
				// i and count step back so the element that slid into slot i is checked next.
				// Example: with 3 matches and the first empty, i becomes -1 and count 2, and the
				// loop resumes at the new index 0.
				if(plList == null || plList.size() == 0){
					matches.remove(i);
					i--;
					count--;
				}else {
					match.setZspls(plList);
				}
			}
		}
		// An empty result only fetches from the server on the first load; otherwise it goes to the
		// adapter like any other.
		if(matches == null || matches.size() == 0) {
			if(isInit){
				showLoading();
				requestInstantOdds();
			}else {
				adapter.setOddsType(selectedIndex);
				adapter.setItems(matches);
				showData();
			}
		}else {
			adapter.setOddsType(selectedIndex);
			adapter.setItems(matches);
			showData();
		}
	}

	@Override
	public final void onRefresh() {
		requestInstantOdds();
	}

	@Override
	public final void onLoadMore() {
	}
	
	private void requestInstantOdds(){
		// The current time in the query makes each request URL distinct.
		String url = AppConfig.baseUrl + "/Home/Appdata/fbInstant?key=no&t=" + System.currentTimeMillis();
		AppUtils.get(url, null, new HttpCallback() {
			
			private ZsFragment fragment = ZsFragment.this;
			
			// Reads the object at position index of a match row. Each key is a company id whose
			// array becomes the JSON of an odds row for that match, company and plType. A row
			// already in the store is reused so saving updates it; a new row gets only the match
			// id and type before setJson. A JSON error is logged and skips the rest of that
			// object.
			private void parseSpls(JSONArray mixSpl, int index, String matchId, int plType){
				try {
					JSONObject oddsObj = mixSpl.getJSONObject(index);
					if(oddsObj != null){
						Iterator<String> keys = oddsObj.keys();
						while(keys.hasNext()){
							String companyId = keys.next();
							JSONArray jsSpl = oddsObj.getJSONArray(companyId);
							Zspl spl = fragment.splDao.find(matchId, companyId, plType);
							if(spl == null){
								spl = new Zspl();
								spl.setMatchId(matchId);
								spl.setPlType(plType);
							}
							spl.setJson(jsSpl);
							fragment.splList.add(spl);
						}
					}
				} catch (Exception e) {
					AppUtils.logError("", e);
				}
			}
			
			@Override
			protected final void onSuccess(int statusCode, Header[] headers, String responseString){
				try {
					JSONObject jsonObj = new JSONObject(responseString);
					int status = jsonObj.getInt("status");
					if(status == 1 && !jsonObj.isNull("data")){
						fragment.matchList = new ArrayList();
						fragment.splList = new ArrayList();
						JSONArray jsonArray = jsonObj.getJSONArray("data");
						int count = jsonArray.length();
						for(int i = 0; i < count; i++){
							if(i == 45){
								AppUtils.log("Test");
							}
							JSONArray jsonItems = jsonArray.getJSONArray(i);
							String matchId = jsonItems.getString(0);
							// Only matches missing from the store are added, so stored matches
							// keep their earlier data, but their odds are still parsed below.
							ZsMatch match = (ZsMatch) fragment.matchDao.getById(matchId);
							if(match == null){
								match = new ZsMatch();
								match.setJson(jsonItems);
								fragment.matchList.add(match);
							}
							parseSpls(jsonItems, 8, matchId, 0);
							parseSpls(jsonItems, 9, matchId, 2);
							parseSpls(jsonItems, 10, matchId, 1);
						}
						// A parse error earlier in this method jumps to the catch and skips both
						// saves, leaving the stores unchanged.
						fragment.splDao.saveAll(fragment.splList);
						fragment.matchDao.saveAll(fragment.matchList);
					}
				} catch (Exception e) {
					AppUtils.logError("", e);
				}
			}

			@Override
			public final void onFailure(Throwable error) {
				AppUtils.logError("", error);
				// A network failure only shows a toast; what is already stored still gets shown.
				AppUtils.showToast(fragment.activity, AppUtils.getString(fragment.activity, R.string.net_error));
			}
			
			@Override
			public final void onFinish(){
				// Reloads with isInit false, so an empty store now shows an empty list instead of
				// fetching again.
				fragment.refreshView.stopRefresh();
				fragment.loadMatches(false);
			}
		});
	}
	
	/**
	 * Finds the first checked group in checkBoxes, stores its position in selectedIndex and
	 * collects its checked companies' ids into selectedIds. Example with the defaults: group 0
	 * with companies 1, 3, 4 and 8 checked gives selectedIndex 0 and selectedIds {1, 3, 4, 8}. If
	 * no group is checked, selectedIndex keeps its old value and selectedIds becomes empty.
	 */
	private void collectCheckedIds(){
		List ids = new ArrayList();
		int count = checkBoxes.size();
		for(int i = 0; i < count; i++){
			CheckBoxBean index = (CheckBoxBean)checkBoxes.get(i);
			boolean isCheck = index.isCheck();
			if(isCheck){
				selectedIndex = i;
				List<CheckBoxBean> child = index.getChild();
				int indexCount = child.size();
				for(int j = 0; j < indexCount; j++){
					CheckBoxBean companyBox = child.get(j);
					boolean isCompanyCheck = companyBox.isCheck();
					if(isCompanyCheck){
						ids.add(companyBox.getId());
					}
				}
				break;
			}
		}
		selectedIds = (String[])ids.toArray(new String[0]);
	}
	
	@Override
	public final void onShow(){
		if(rootView == null) return;
		AppUtils.log("ZsFragment onShow");
		
		MobclickAgent.onPageStart(pageName);
		
		// The loading view goes on the refresh view's parent, and the list is handed to the base
		// class on every show.
		attachLoadingView((ViewGroup)refreshView.getParent());
		setListView(this.listView);
		
		MainActivity mainActivity = MainActivity.getInstance();
		// The action bar view is inflated once, but its click listeners are set on every show,
		// each replacing the one before.
		if(contentView == null){
			contentView = LayoutInflater.from(activity).inflate(R.layout.actionbar_zs, null);
		}
		View setting = contentView.findViewById(R.id.actionbar_setting);
		setting.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MainActivity.getInstance().toggle();
			}
		});
		View shaixuan = contentView.findViewById(R.id.actionbar_ssh);
		shaixuan.setOnClickListener(new OnClickListener() {
			
			private ZsFragment fragment = ZsFragment.this;
			
			@Override
			public void onClick(View v) {
				// Filtering is refused only while the list is empty and no league choice exists
				// yet. Otherwise the store's league list is sent to the chooser under request code
				// 1.
				if(fragment.adapter.getCount() == 0 && fragment.selectedUnions == null){
					AppUtils.showToast(fragment.activity, "数据未初始化，请稍后");
				}else{
					Intent intent = new Intent(fragment.activity, ChooseUnionActivity.class);
					ArrayList unionList = fragment.matchDao.getUnionItems();
					// With no earlier choice the league boxes keep the check state the store gave
					// them.
					if(fragment.selectedUnions != null){
						for(Object check : unionList){
							CheckBoxBean box = (CheckBoxBean)check;
							box.setCheck(fragment.selectedUnions.contains(box.getId()));
						}
					}
					intent.putExtra("CHOOSE_UNION_ITEM_LIST", unionList);
					fragment.activity.startActivityForResult(intent, 1);
				}
			}
		});
		View company = contentView.findViewById(R.id.actionbar_company);
		company.setOnClickListener(new OnClickListener() {
			
			private ZsFragment fragment = ZsFragment.this;
			
			@Override
			public void onClick(View v) {
				if(fragment.adapter.getCount() == 0 && fragment.selectedUnions == null){
					AppUtils.showToast(fragment.activity, "数据未初始化，请稍后");
				}else{
					Intent intent = new Intent(fragment.activity, ChooseCompanyActivity.class);
					// Sends the current groups; the chooser returns the edited list under request
					// code 2.
					intent.putExtra("CHOOSE_COMPANY_ITEM_LIST", checkBoxes);
					fragment.activity.startActivityForResult(intent, 2);
				}
			}
		});
		mainActivity.showActionBarView(contentView);
		// A first show with an empty list reads the stores and fetches from the server only if
		// they yield nothing.
		if(!hasData()){
			loadMatches(true);
		}
	}
	
	@Override
	public final void onHide(){
		// Hiding only ends the analytics page; the list and the filters stay as they are.
		if(rootView == null) return;
		AppUtils.log("ZsFragment onHide");
		MobclickAgent.onPageEnd(pageName);
	}

	@Override
	public final boolean hasData() {
		// True once the adapter holds at least one match; onShow uses it to skip reloading on
		// later shows.
		return adapter.getCount() > 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored. Both request codes reload from the stores
		// only, with no fetch.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 1){
				selectedUnions = (ArrayList)data.getSerializableExtra("CHOOSE_UNION_RESULT_LIST");
				loadMatches(false);
			}else if(requestCode == 2){
				// The returned groups replace checkBoxes, so the odds type and company ids must be
				// recomputed before reloading.
				checkBoxes = (ArrayList)data.getSerializableExtra("CHOOSE_COMPANY_RESULT_LIST");
				collectCheckedIds();
				loadMatches(false);
			}
		}
	}
}
