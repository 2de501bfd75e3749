/*
 * Connects a GroupItemViewHolder to its row views by resource id when ButterKnife.bind is called,
 * and clears those references on unbind. findRequiredView fails with the quoted field description
 * if an id is absent from the row layout.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class GroupAdapter$GroupItemViewHolder$$ViewBinder<T extends GroupAdapter.GroupItemViewHolder> implements ViewBinder<T> {
	
	 @Override public void bind(final Finder finder, final T target, Object source) {
		 
		 View view;
	    view =(View) finder.findRequiredView(source, R.id.item_dialog_zlk_iv, "field 'zlkIv'");
	    target.icon = finder.castView(view, R.id.item_dialog_zlk_iv, "field 'zlkIv'");
	    view =(View) finder.findRequiredView(source, R.id.item_dialog_zlk_tv, "field 'zlkTv'");
	    target.label = finder.castView(view, R.id.item_dialog_zlk_tv, "field 'zlkTv'");
	 }

	 @Override public void unbind(T target) {
	    target.icon = null;
	    target.label = null;
	 }
	}
