/*
 * Connects each field of an IntegralItemViewHolder to the view with the matching resource id
 * inside a standings row, and clears every one of those fields on unbind. Each lookup goes through
 * findRequiredView, which fails with the quoted field description if the id is not in the inflated
 * layout, so the layout must contain all nine ids. Text fields pass through castView to become
 * TextView, while the info container is stored as a plain View. Unbinding only drops the holder's
 * references.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class IntegralAdapter$IntegralItemViewHolder$$ViewBinder<T extends IntegralAdapter.IntegralItemViewHolder> implements ViewBinder<T> {
	
	@Override public void bind(final Finder finder, final T target, Object source) {
		 
		 View view;
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_info_team, "field 'teamTv'");
	    target.teamTv = finder.castView(view, R.id.zlk_integral_info_team, "field 'teamTv'");
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_info_win, "field 'winTv'");
	    target.winTv = finder.castView(view, R.id.zlk_integral_info_win, "field 'winTv'");
	    // No cast is needed here because infoView is declared as View. IntegralAdapter shows this
	    // container for team rows and hides it for group header rows.
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_info, "field 'info'");
	    target.infoView = view;
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_group_tv, "field 'groupTv'");
	    target.groupTv = finder.castView(view, R.id.zlk_integral_group_tv, "field 'groupTv'");
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_info_loss, "field 'lossTv'");
	    target.lossTv = finder.castView(view, R.id.zlk_integral_info_loss, "field 'lossTv'");
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_info_integral, "field 'integralTv'");
	    target.integralTv = finder.castView(view, R.id.zlk_integral_info_integral, "field 'integralTv'");
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_info_match, "field 'matchTv'");
	    target.matchTv = finder.castView(view, R.id.zlk_integral_info_match, "field 'matchTv'");
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_info_draw, "field 'drawTv'");
	    target.drawTv = finder.castView(view, R.id.zlk_integral_info_draw, "field 'drawTv'");
	    view =(View) finder.findRequiredView(source, R.id.zlk_integral_info_rank, "field 'rankTv'");
	    target.rankTv = finder.castView(view, R.id.zlk_integral_info_rank, "field 'rankTv'");
	 }

	 @Override public void unbind(T target) {
	    target.teamTv = null;
	    target.winTv = null;
	    target.infoView = null;
	    target.groupTv = null;
	    target.lossTv = null;
	    target.integralTv = null;
	    target.matchTv = null;
	    target.drawTv = null;
	    target.rankTv = null;
	 }
	}
