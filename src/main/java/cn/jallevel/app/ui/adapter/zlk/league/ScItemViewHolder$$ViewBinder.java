/*
 * Connects each TextView field of ScItemViewHolder to its view in the item layout by id when
 * ButterKnife.bind is called, and clears them again on unbind.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class ScItemViewHolder$$ViewBinder implements ViewBinder<ScItemViewHolder> {

	@Override
	public void bind(Finder finder,final ScItemViewHolder target,Object source) {
		// findRequiredView fails with the quoted field description when an id is missing from the
		// layout, and castView then types the found view as a TextView.
		target.homeTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_home,"field 'homeTv'"),R.id.item_zlk_league_home,"field 'homeTv'");
		target.timeTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_time,"field 'timeTv'"),R.id.item_zlk_league_time,"field 'timeTv'");
		target.dateTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_date,"field 'dateTv'"),R.id.item_zlk_league_date,"field 'dateTv'");
		target.guestTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_guest,"field 'guestTv'"),R.id.item_zlk_league_guest,"field 'guestTv'");
		target.goalTv = (TextView)finder.castView((View)finder.findRequiredView(source,R.id.item_zlk_league_goal,"field 'goalTv'"),R.id.item_zlk_league_goal,"field 'goalTv'");
	}

	@Override
	public void unbind(ScItemViewHolder target) {
		// Nulling every field lets the holder drop its references to the item views.
		target.homeTv = null;
		target.timeTv = null;
		target.dateTv = null;
		target.guestTv = null;
		target.goalTv = null;
	}
}
