/*
 * Keeps the company name and the six odds TextViews of one row so ZsOpItemAdapter can refill a
 * recycled view.
 */
package cn.jallevel.app.ui.adapter.zs;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class ZsplItemViewHolder {

	/**
	 * Package-private so the binder in this package can assign them.
	 */
	@Bind(value = R.id.zs_comp)
	TextView	compTv;
	@Bind(value = R.id.zs_pl_init_win)
	TextView	iWinTv;
	@Bind(value = R.id.zs_pl_init_draw)
	TextView	iDrawTv;
	@Bind(value = R.id.zs_pl_init_loss)
	TextView	iLossTv;
	@Bind(value = R.id.zs_pl_win)
	TextView	winTv;
	@Bind(value = R.id.zs_pl_draw)
	TextView	drawTv;
	@Bind(value = R.id.zs_pl_loss)
	TextView	lossTv;

	public ZsplItemViewHolder(ZsOpItemAdapter adapter, View view) {
		ButterKnife.bind(this,view);
	}

}
