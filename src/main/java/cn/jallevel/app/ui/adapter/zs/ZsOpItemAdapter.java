/*
 * Lists one odds company per row with its initial and current win, draw and loss odds, marking
 * each current value that moved up or down against the initial one. setData replaces the array of
 * rows, and getView parses indices 1 to 7 of the row into a recycled view held by
 * ZsplItemViewHolder.
 */
package cn.jallevel.app.ui.adapter.zs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

public class ZsOpItemAdapter extends BaseAdapter {

	// 1 公司 2~4 初盘胜平负 5~7 即时胜平负
	private String[][]	rows	= new String[][] {};
	private Context		context;

	public ZsOpItemAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Null or empty input is ignored, keeping the rows already shown.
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
		// 公司,初盘胜,初盘平,初盘负,即时胜,即时平,即时负
		String[] row = rows[position];
		ZsplItemViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zs_op_layout, null);
			holder = new ZsplItemViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ZsplItemViewHolder) convertView.getTag();
		}

		// Odd positions use the odds background and even ones white; both are set since a reused
		// view keeps its previous color.
		if (position % 2 == 1) {
			convertView.setBackgroundColor(AppUtils.getColor(context, R.color.zs_match_item_odds_bg));
		} else {
			convertView.setBackgroundColor(AppUtils.getColor(context, R.color.main_white));
		}
		String company = row[1];
		// Anything from the first "(" on is dropped, so "Name(x)" shows as "Name".
		int indexOf = company.indexOf("(");
		if (indexOf != -1) {
			company = company.substring(0, indexOf);
		}
		holder.compTv.setText(company);
		// The initial odds are parsed without a fallback, so a non-numeric value here throws out
		// of getView.
		double iWin = Double.parseDouble(row[2]);
		double iDraw = Double.parseDouble(row[3]);
		double iLoss = Double.parseDouble(row[4]);
		double winVal;
		// An unparseable current value falls back to the initial one, which then shows as
		// unchanged.
		try {
			winVal = Double.parseDouble(row[5]);
		} catch (Exception e) {
			winVal = iWin;
		}
		double drawVal;
		try {
			drawVal = Double.parseDouble(row[6]);
		} catch (Exception e) {
			drawVal = iDraw;
		}
		double lossVal;
		try {
			lossVal = Double.parseDouble(row[7]);
		} catch (Exception e) {
			lossVal = iLoss;
		}
		holder.iWinTv.setText(String.format("%.2f", iWin));
		holder.iDrawTv.setText(String.format("%.2f", iDraw));
		holder.iLossTv.setText(String.format("%.2f", iLoss));

		// The exact difference decides color and arrow: initial 2.10 and current 2.25 give 0.15 >
		// 0, so the win color and "2.25↑"; equal values show the plain color with no arrow.
		double i = winVal - iWin;
		if (i > 0) {
			holder.winTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
			holder.winTv.setText((String.format("%.2f", winVal)) + "↑");
		} else if (i < 0) {
			holder.winTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
			holder.winTv.setText(String.format("%.2f", winVal) + "↓");
		} else {
			holder.winTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
			holder.winTv.setText(String.format("%.2f", winVal));
		}

		// Draw and loss follow the same rule as win.
		i = drawVal - iDraw;
		if (i > 0) {
			holder.drawTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
			holder.drawTv.setText((String.format("%.2f", drawVal)) + "↑");
		} else if (i < 0) {
			holder.drawTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
			holder.drawTv.setText(String.format("%.2f", drawVal) + "↓");
		} else {
			holder.drawTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
			holder.drawTv.setText(String.format("%.2f", drawVal));
		}

		i = lossVal - iLoss;
		if (i > 0) {
			holder.lossTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
			holder.lossTv.setText((String.format("%.2f", lossVal)) + "↑");
		} else if (i < 0) {
			holder.lossTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
			holder.lossTv.setText(String.format("%.2f", lossVal) + "↓");
		} else {
			holder.lossTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
			holder.lossTv.setText(String.format("%.2f", lossVal));
		}
		return convertView;
	}

}
