/*
 * League points table: passes LeagueTableFragment the path /Home/Appdata/integral and a label,
 * supplies a JfAdapter, and forwards the rows it is given to that adapter.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.widget.BaseAdapter;

import cn.jallevel.app.ui.adapter.zlk.league.JfAdapter;

/**
 * 联赛积分榜
 */
public class JfFragment extends LeagueTableFragment {

	public JfFragment() {
		super("/Home/Appdata/integral", "资料库-联赛积分榜");
	}

	@Override
	BaseAdapter createAdapter() {
		return new JfAdapter(activity);
	}

	@Override
	void setRows(String[][] rows) {
		((JfAdapter) adapter).setRows(rows);
	}
}
