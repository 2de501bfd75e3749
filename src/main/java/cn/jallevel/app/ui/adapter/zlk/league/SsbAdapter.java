/*
 * Shows a ranked goal list, one player per row, copying rank, player, team and three goal counts
 * from a string array into a recycled item view held by SsbItemViewHolder; setData replaces the
 * array and triggers a redraw.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

public class SsbAdapter extends BaseAdapter {

	/**
	 * 0 	排名
	 * 1 	球员
	 * 2	球队
	 * 4	进球数
	 * 5	主场进球数
	 * 6	客场进球数
	 */
	private String[][]	rows	= new String[][] {};
	private Context		context;

	public SsbAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Null or empty input leaves the current rows in place; the array is kept by reference, not
	 * copied.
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
		SsbItemViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zlk_league_ssb_layout, null);
			holder = new SsbItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (SsbItemViewHolder) convertView.getTag();
		}

		String[] row = rows[position];
		// The first three positions get the red rank color, so position 2 is red and position 3 is
		// not; the else branch resets a recycled view that was red before.
		if (position < 3) {
			holder.rankTv.setTextColor(AppUtils.getColor(context, R.color.main_red));
		} else {
			holder.rankTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_topic_tv));
		}
		holder.rankTv.setText(row[0]);
		holder.playerTv.setText(row[1]);
		holder.teamTv.setText(row[2]);
		holder.goalTv.setText(row[4]);
		holder.homeGoalTv.setText(row[5]);
		holder.guestGoalTv.setText(row[6]);

		// Even positions are white and odd ones use the odds background, set every time since a
		// reused view keeps its old one.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.main_white);
		} else {
			convertView.setBackgroundResource(R.color.zs_sj_odds_bg);
		}
		return convertView;
	}

}
