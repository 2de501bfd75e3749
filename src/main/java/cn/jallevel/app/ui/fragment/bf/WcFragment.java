/*
 * Finished-match list: response rows update or create stored WcMatch records by the id in row[0],
 * each stamped with the same save date, and the adapter's items are replaced with the stored
 * matches.
 */
package cn.jallevel.app.ui.fragment.bf;

import android.widget.BaseAdapter;

import cn.jallevel.app.bean.js.WcMatch;
import cn.jallevel.app.ui.adapter.bf.WcItemAdapter;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 完场：已结束赛事的比分与红黄牌
 */
public class WcFragment extends BfListFragment {

	public WcFragment() {
		super("完场", "/Home/Appdata/wc", new WcMatch());
	}

	@Override
	final BaseAdapter createAdapter() {
		return new WcItemAdapter(activity);
	}

	@Override
	final boolean saveMatches(JSONObject obj) throws Exception {
		List<String[]> rows = rows(obj);
		if(rows == null){
			return false;
		}
		List<WcMatch> matchList = new ArrayList<WcMatch>();
		// The yyyyMMdd date comes from the device's clock in its default time zone.
		String saveDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		for(String[] row : rows){
			WcMatch match = matchManager.getById(row[0]);
			if(match == null){
				match = new WcMatch();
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
		((WcItemAdapter) adapter).replaceItems(matchManager.filterMatches(null));
	}
}
