/*
 * Schedule list: each response row updates or creates the stored ScMatch with that id, all stamped
 * with today's date as yyyyMMdd, and the adapter is refilled from storage.
 */
package cn.jallevel.app.ui.fragment.bf;

import android.widget.BaseAdapter;

import cn.jallevel.app.bean.js.ScMatch;
import cn.jallevel.app.ui.adapter.bf.ScItemAdapter;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 赛程：未开赛的赛事与让球盘口
 */
public class ScFragment extends BfListFragment {

	public ScFragment() {
		super("赛程", "/Home/Appdata/sc", new ScMatch());
	}

	@Override
	final BaseAdapter createAdapter() {
		return new ScItemAdapter(activity);
	}

	@Override
	final boolean saveMatches(JSONObject obj) throws Exception {
		List<String[]> rows = rows(obj);
		if(rows == null){
			return false;
		}
		List<ScMatch> matchList = new ArrayList<ScMatch>();
		// Computed once per response, so every row saved together shares one save date.
		String saveDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		for(String[] row : rows){
			ScMatch match = matchManager.getById(row[0]);
			if(match == null){
				match = new ScMatch();
			}
			match.setData(row);
			match.setSaveDate(saveDate);
			matchList.add(match);
		}
		matchManager.saveMatches(matchList);
		return true;
	}

	@Override
	final void setMatches() {
		((ScItemAdapter) adapter).replaceItems(matchManager.filterMatches(null));
	}
}
