/*
 * Holds the five TextViews of one match row so ScAdapter can refill a recycled view without
 * looking them up again.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class ScItemViewHolder {

	/**
	 * Fields stay package-private so the binder in this package can assign them.
	 */
	@Bind(value = R.id.item_zlk_league_date)
	TextView	dateTv;
	@Bind(value = R.id.item_zlk_league_time)
	TextView	timeTv;
	@Bind(value = R.id.item_zlk_league_home)
	TextView	homeTv;
	@Bind(value = R.id.item_zlk_league_goal)
	TextView	goalTv;
	@Bind(value = R.id.item_zlk_league_guest)
	TextView	guestTv;

	public ScItemViewHolder(ScAdapter adapter, View view) {
		ButterKnife.bind(this,view);
	}

}
