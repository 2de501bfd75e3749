/*
 * Lists cup match results in which each ResultBean is either a group header or a single match, and
 * both kinds share one row layout. getView toggles the header and match parts by isGroup, fills
 * the match cells, and alternates the row background by position.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.ResultBean;
import cn.jallevel.app.util.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛结果列表适配器
 * 
 * 
 */
public class ResultAdapter extends BaseAdapter {

	private List results;
	private Context context;

	public ResultAdapter(Context context) {
		this.results = new ArrayList();
		this.context = context;
	}

	/**
	 * A null or empty list is ignored, so the previous results stay shown.
	 */
	public final void setResults(List results) {
		if (results != null && results.size() != 0) {
			this.results = results;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int p, View convertView, ViewGroup parent) {

		ResultItemViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zlk_cupmatch_result_layout, null);
			holder = new ResultItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ResultItemViewHolder) convertView.getTag();
		}

		ResultBean bean = (ResultBean) results.get(p);
		if (bean.isGroup()) {
			holder.groupTv.setText(bean.getGroupName() + "组赛果");
			holder.groupTv.setVisibility(View.VISIBLE);
			holder.infoView.setVisibility(View.GONE);
		} else {
			holder.infoView.setVisibility(View.VISIBLE);
			holder.groupTv.setVisibility(View.GONE);
			// The match time is split on a space. For a value shaped yyyy-MM-dd HH:mm, the date
			// cell gets MM-dd, because everything up to the first dash is dropped, and the time
			// cell gets HH:mm.
			String[] date = bean.getMatchTime().split(" ");
			holder.dateTv.setText(date[0].substring(date[0].indexOf("-") + 1));
			holder.timeTv.setText(date[1]);
			String home = bean.getHome();
			if (!AppUtils.isEmpty(bean.getHomeRank())) {
				// The home rank is put before the name, as in [3]Team, while the guest rank below
				// is put after it, as in Team[3].
				home = "[" + bean.getHomeRank() + "]" + home;
			}
			holder.homeTv.setText(home);
			// The score cell is cleared when there is no full-time home goal, so a recycled row
			// does not keep an earlier score.
			if (AppUtils.isEmpty(bean.getHomeFullGoal())) {
				holder.goalTv.setText("");
			} else {
				// The full-time score is bold red and is followed by the half-time score in blue
				// brackets, for example 2:1 (1:0).
				String goal = String.format(
						"<font color='#eb0000'><b>%s:%s</b></font> <font color='#1490d8'>(%s:%s)</font>",
						bean.getHomeFullGoal(), bean.getGuestFuulGoal(), bean.getHomeHalfGoal(),
						bean.getGuestHalfGoal());
				holder.goalTv.setText(Html.fromHtml(goal));
			}
			String guest = bean.getGuest();
			if (!AppUtils.isEmpty(bean.getGuestRank())) {
				guest += "[" + bean.getGuestRank() + "]";
			}
			holder.guestTv.setText(guest);

		}
		// Header rows get this background too. Even positions are white, so position 0 is white.
		if (p % 2 == 0) {
			convertView.setBackgroundResource(R.color.main_white);
		} else {
			convertView.setBackgroundResource(R.color.zs_sj_odds_bg);
		}
		return convertView;
	}

	class ResultItemViewHolder {
		@Bind(R.id.zlk_result_info)
		View infoView;
		@Bind(R.id.zlk_result_group_tv)
		TextView groupTv;
		@Bind(R.id.zlk_result_info_date_tv)
		TextView dateTv;
		@Bind(R.id.zlk_result_info_time_tv)
		TextView timeTv;
		@Bind(R.id.zlk_result_info_home_tv)
		TextView homeTv;
		@Bind(R.id.zlk_result_info_goal_tv)
		TextView goalTv;
		@Bind(R.id.zlk_result_info_guest_tv)
		TextView guestTv;

		public ResultItemViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
