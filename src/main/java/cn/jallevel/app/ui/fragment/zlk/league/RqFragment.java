/*
 * League handicap table page that supplies the letGoal path, its page name and an RqAdapter; the
 * cast in setRows holds because createAdapter always returns an RqAdapter.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.widget.BaseAdapter;

import cn.jallevel.app.ui.adapter.zlk.league.RqAdapter;

/**
 * 联赛让球盘路
 */
public class RqFragment extends LeagueTableFragment {

	public RqFragment() {
		super("/Home/Appdata/letGoal", "资料库-联赛让球盘路");
	}

	@Override
	BaseAdapter createAdapter() {
		return new RqAdapter(activity);
	}

	@Override
	void setRows(String[][] rows) {
		((RqAdapter) adapter).setRows(rows);
	}
}
