/*
 * Live match list: each response row updates the stored GqMatch with the same id, or a new one,
 * and the list shows stored matches with a separator item wherever the date changes. Tapping a
 * match opens ZsMatchActivity with its details.
 */
package cn.jallevel.app.ui.fragment.bf;

import android.content.Intent;
import android.widget.BaseAdapter;

import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.js.GqMatch;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.ZsMatchActivity;
import cn.jallevel.app.ui.adapter.bf.GqItemAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚球：未完场赛事的全场、半场让球、大小、标准赔率，按日期分隔
 */
public class GqFragment extends BfListFragment implements GqItemAdapter.GqItemListener {

	public GqFragment() {
		super("滚球", "/Home/Appdata/gq", new GqMatch());
	}

	@Override
	final BaseAdapter createAdapter() {
		GqItemAdapter adapter = new GqItemAdapter(activity);
		adapter.setListener(this);
		return adapter;
	}

	@Override
	final boolean saveMatches(JSONObject obj) throws Exception {
		List<String[]> rows = rows(obj);
		if(rows == null){
			return false;
		}
		List<GqMatch> matchList = new ArrayList<GqMatch>();
		for(String[] row : rows){
			// row[0] is the lookup id; a stored match is updated in place, otherwise a new one is
			// filled.
			GqMatch match = matchManager.getById(row[0]);
			if(match == null){
				match = new GqMatch();
			}
			match.setData(row);
			matchList.add(match);
		}
		matchManager.saveMatches(matchList);
		return true;
	}

	// 日期不同的赛事之间加分割线
	@Override
	final void setMatches() {
		List<GqMatch> list = new ArrayList<GqMatch>();
		String date = null;
		for(Object o : matchManager.filterMatches(null)){
			GqMatch match = (GqMatch) o;
			// A separator goes before any match whose date differs from the one before: dates A,
			// A, B give A, A, separator, B, and none is added before the first.
			if(date != null && !date.equals(match.getMatchDate())){
				GqMatch split = new GqMatch();
				split.setSplitLine(true);
				list.add(split);
			}
			date = match.getMatchDate();
			list.add(match);
		}
		((GqItemAdapter) adapter).setMatches(list);
	}

	@Override
	public final void onMatchClick(GqMatch match) {
		// A time of 19:30 becomes 1930 plus 00, so the result is the match date followed by
		// 193000.
		String matchDate = match.getMatchDate() + match.getMatchTime().replaceAll(":", "") + "00";
		String score = match.getHomeScore() + "-" + match.getGuestScore();
		JcExtraBean bean = new JcExtraBean(AppUtils.normalize(match.getUnionName()), match.getMatchId(), matchDate,
				AppUtils.normalize(match.getHomeTeam()), AppUtils.normalize(match.getGuestTeam()),
				match.getHomeImg(), match.getGuestImg(), match.getMatchState(), score);
		Intent intent = new Intent(activity, ZsMatchActivity.class);
		intent.putExtra("JC_EXTRA_BEAN", bean);
		activity.startActivity(intent);
	}
}
