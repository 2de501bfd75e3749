/*
 * Over/under league table: passes LeagueTableFragment the path /Home/Appdata/bigSmall and a label,
 * supplies a DxAdapter, and forwards the rows it is given to that adapter.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.widget.BaseAdapter;

import cn.jallevel.app.ui.adapter.zlk.league.DxAdapter;

/**
 * 联赛大小盘路
 */
public class DxFragment extends LeagueTableFragment {

	public DxFragment() {
		super("/Home/Appdata/bigSmall", "资料库-联赛大小盘路");
	}

	@Override
	BaseAdapter createAdapter() {
		return new DxAdapter(activity);
	}

	@Override
	void setRows(String[][] rows) {
		((DxAdapter) adapter).setRows(rows);
	}
}
