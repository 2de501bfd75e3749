/*
 * Click listener for the recharge view; ButterKnife's debouncing base class ignores clicks in
 * quick succession before calling onRechargeClick.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeClickListener extends DebouncingOnClickListener {
	private final DhzxFragment fragment;

	RechargeClickListener(DhzxFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		this.fragment.onRechargeClick();
	}
}
