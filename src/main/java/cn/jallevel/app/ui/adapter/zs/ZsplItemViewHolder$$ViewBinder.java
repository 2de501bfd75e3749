/*
 * Assigns the seven TextViews of an odds row to ZsplItemViewHolder by id when ButterKnife.bind
 * runs, and clears them on unbind.
 */
package cn.jallevel.app.ui.adapter.zs;


import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class ZsplItemViewHolder$$ViewBinder implements ViewBinder<ZsplItemViewHolder> {

	@Override
	public void bind(Finder finder,final ZsplItemViewHolder target,Object source) {
		// No explicit casts are needed here because castView is generic and takes its type from
		// the field being assigned; a missing id fails with the quoted field description.
		target.iWinTv = finder.castView(finder.findRequiredView(source,R.id.zs_pl_init_win,"field 'iWinTv'"),R.id.zs_pl_init_win,"field 'iWinTv'");
		target.iDrawTv = finder.castView(finder.findRequiredView(source,R.id.zs_pl_init_draw,"field 'iDrawTv'"),R.id.zs_pl_init_draw,"field 'iDrawTv'");
		target.iLossTv = finder.castView(finder.findRequiredView(source,R.id.zs_pl_init_loss,"field 'iLossTv'"),R.id.zs_pl_init_loss,"field 'iLossTv'");
		target.compTv = finder.castView(finder.findRequiredView(source,R.id.zs_comp,"field 'compTv'"),R.id.zs_comp,"field 'compTv'");
		target.winTv = finder.castView(finder.findRequiredView(source,R.id.zs_pl_win,"field 'winTv'"),R.id.zs_pl_win,"field 'winTv'");
		target.drawTv = finder.castView(finder.findRequiredView(source,R.id.zs_pl_draw,"field 'drawTv'"),R.id.zs_pl_draw,"field 'drawTv'");
		target.lossTv = finder.castView(finder.findRequiredView(source,R.id.zs_pl_loss,"field 'lossTv'"),R.id.zs_pl_loss,"field 'lossTv'");
	}

	@Override
	public void unbind(ZsplItemViewHolder target) {
		// Clearing each field stops the holder from keeping the row views.
		target.iWinTv = null;
		target.iDrawTv = null;
		target.iLossTv = null;
		target.compTv = null;
		target.winTv = null;
		target.drawTv = null;
		target.lossTv = null;
	}
}
