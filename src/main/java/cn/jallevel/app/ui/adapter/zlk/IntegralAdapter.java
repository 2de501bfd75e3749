/*
 * Shows group standings as a flat list in which each IntegralBean is either a group header or a
 * team line, and both kinds use one row layout. getView picks which part of the row to show from
 * bean.isGroup and hides the other part, so a recycled row never keeps leftovers from the other
 * kind. The list given to setItems is kept as is and read by position.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.IntegralBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 杯赛小组积分适配器
 * 
 * 
 */
public class IntegralAdapter extends BaseAdapter {

	/**
	 * Raw list whose elements getView casts to IntegralBean.
	 */
	private List items;
	private Context context;

	public IntegralAdapter(Context context) {
		this.items = new ArrayList();
		this.context = context;
	}

	/**
	 * A null or empty list is ignored, so this method cannot clear the table and the earlier rows
	 * stay shown.
	 */
	public final void setItems(List item) {
		if (item != null && item.size() != 0) {
			this.items = item;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int p, View convertView, ViewGroup parent) {
		IntegralItemViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zlk_cupmatch_integral_layout, null);
			holder = new IntegralItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (IntegralItemViewHolder) convertView.getTag();
		}
		IntegralBean bean = (IntegralBean) items.get(p);
		// Both branches set the visibility of both parts, because a holder may be reused for
		// header rows and team rows alike. Header text is the group name followed by a fixed
		// suffix.
		if (bean.isGroup()) {
			holder.groupTv.setText(bean.getGroupName() + "组积分");
			holder.groupTv.setVisibility(View.VISIBLE);
			holder.infoView.setVisibility(View.GONE);
		} else {
			holder.infoView.setVisibility(View.VISIBLE);
			holder.groupTv.setVisibility(View.GONE);
			// Team rows fill seven columns in this order: rank, team, total, win, draw, loss,
			// integral.
			holder.rankTv.setText(bean.getRank());
			holder.teamTv.setText(bean.getTeam());
			holder.matchTv.setText(bean.getTotal());
			holder.winTv.setText(bean.getWin());
			holder.drawTv.setText(bean.getDraw());
			holder.lossTv.setText(bean.getLoss());
			holder.integralTv.setText(bean.getIntegral());
		}
		return convertView;
	}

	class IntegralItemViewHolder {
		@Bind(R.id.zlk_integral_info)
		View infoView;
		@Bind(R.id.zlk_integral_group_tv)
		TextView groupTv;
		@Bind(R.id.zlk_integral_info_rank)
		TextView rankTv;
		@Bind(R.id.zlk_integral_info_team)
		TextView teamTv;
		@Bind(R.id.zlk_integral_info_match)
		TextView matchTv;
		@Bind(R.id.zlk_integral_info_win)
		TextView winTv;
		@Bind(R.id.zlk_integral_info_draw)
		TextView drawTv;
		@Bind(R.id.zlk_integral_info_loss)
		TextView lossTv;
		@Bind(R.id.zlk_integral_info_integral)
		TextView integralTv;

		public IntegralItemViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
