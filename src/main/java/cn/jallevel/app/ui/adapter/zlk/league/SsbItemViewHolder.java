/*
 * Keeps the six TextViews of one goal list row so SsbAdapter can refill recycled views; the
 * constructor binds them from the given view.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class SsbItemViewHolder {

	/**
	 * Package-private so the binder in this package can set them.
	 */
	@Bind(value = R.id.item_zlk_league_rank)
	TextView	rankTv;
	@Bind(value = R.id.item_zlk_league_player)
	TextView	playerTv;
	@Bind(value = R.id.item_zlk_league_team)
	TextView	teamTv;
	@Bind(value = R.id.item_zlk_league_goal)
	TextView	goalTv;
	@Bind(value = R.id.item_zlk_league_home_goal)
	TextView	homeGoalTv;
	@Bind(value = R.id.item_zlk_league_guest_goal)
	TextView	guestGoalTv;

	public SsbItemViewHolder(SsbAdapter adapter, View view) {
		ButterKnife.bind(this,view);
	}
}
