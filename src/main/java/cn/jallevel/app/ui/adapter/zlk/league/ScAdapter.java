/*
 * Shows one match per list row, laying the date, team names, bracket tags and two scores from a
 * string array into a recycled item view held by ScItemViewHolder; setData replaces the array and
 * triggers a redraw.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

public class ScAdapter extends BaseAdapter {

	/**
	 * 3	日期 时间
	 * 4	主队
	 * 5	客队
	 * 6、7	比分
	 * 8、9	括号内比分
	 * 10	主队名前方括号内容
	 * 11	客队名后方括号内容
	 */
	private String[][]		rows	= new String[][] {};
	private Context			context;

	public ScAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Null or empty input is ignored, so the previous rows stay on screen.
	 */
	public final void setData(String[][] datas) {
		if (datas == null || datas.length == 0)
			return;

		rows = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.length;
	}

	@Override
	public Object getItem(int position) {
		return rows[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScItemViewHolder holder;
		// A reused view with no holder tag is inflated again, so the cast below always finds a
		// holder.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zlk_league_sc_layout, null);
			holder = new ScItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ScItemViewHolder) convertView.getTag();
		}

		String[] row = rows[position];
		// row[3] needs a space between date and time or dateAry[1] is out of bounds; the date
		// shows from just after its first hyphen, so "year-month-day" becomes "month-day".
		String[] dateAry = row[3].split(" ");
		holder.dateTv.setText(dateAry[0].substring(dateAry[0].indexOf("-") + 1));
		holder.timeTv.setText(dateAry[1]);

		String _home = row[4];
		if (!AppUtils.isEmpty(row[10])) {
			_home = "[" + row[10] + "]" + _home;
		}
		holder.homeTv.setText(_home);

		String str = "<font color='#eb0000'><b>%s:%s</b></font>&emsp;<font color='#1490d8'>(%s:%s)</font>";
		String goal = String.format(str, "-", "-", "-", "-");
		// Only row[6] is checked: when it is empty all four slots show "-", otherwise row[6] to
		// row[9] are used as they are.
		if (!AppUtils.isEmpty(row[6])) {
			goal = String.format(str, row[6], row[7], row[8], row[9]);
		}
		holder.goalTv.setText(Html.fromHtml(goal));

		String _away = row[5];
		if (!AppUtils.isEmpty(row[11])) {
			_away += "[" + row[11] + "]";
		}
		holder.guestTv.setText(_away);

		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.main_white);
		} else {
			convertView.setBackgroundResource(R.color.zs_sj_odds_bg);
		}
		return convertView;
	}

}
