/*
 * Looks up the six TextViews of a goal list row by id and assigns them to SsbItemViewHolder when
 * ButterKnife.bind runs, then clears them on unbind.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class SsbItemViewHolder$$ViewBinder implements ViewBinder<SsbItemViewHolder> {

	@Override
	public void bind(Finder finder,final SsbItemViewHolder target,Object source) {
		// Each line finds a required view, which fails with the quoted field description if the id
		// is absent, and casts it to TextView; the order of the lines does not matter since each
		// field is set on its own.
		target.rankTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_rank,"field 'rankTv'"),R.id.item_zlk_league_rank,"field 'rankTv'");
		target.playerTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_player,"field 'playerTv'"),R.id.item_zlk_league_player,"field 'playerTv'");
		target.teamTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_team,"field 'teamTv'"),R.id.item_zlk_league_team,"field 'teamTv'");
		target.guestGoalTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_guest_goal,"field 'guestGoalTv'"),R.id.item_zlk_league_guest_goal,"field 'guestGoalTv'");
		target.goalTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_goal,"field 'goalTv'"),R.id.item_zlk_league_goal,"field 'goalTv'");
		target.homeGoalTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_home_goal,"field 'homeGoalTv'"),R.id.item_zlk_league_home_goal,"field 'homeGoalTv'");
	}

	@Override
	public void unbind(SsbItemViewHolder target) {
		// Setting the fields to null releases the row views from the holder.
		target.rankTv = null;
		target.playerTv = null;
		target.teamTv = null;
		target.guestGoalTv = null;
		target.goalTv = null;
		target.homeGoalTv = null;
	}
}
