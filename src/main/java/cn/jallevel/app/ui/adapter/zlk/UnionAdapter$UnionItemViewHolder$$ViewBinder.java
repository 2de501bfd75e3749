/*
 * Connects a UnionItemViewHolder's name TextView to its row view by resource id, failing with the
 * quoted field description if the id is missing, and clears it on unbind.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class UnionAdapter$UnionItemViewHolder$$ViewBinder<T extends UnionAdapter.UnionItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = (View)finder.findRequiredView(source, R.id.item_zlk_union_name, "field 'unionNameTv'");
    target.nameTv = finder.castView(view, R.id.item_zlk_union_name, "field 'unionNameTv'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
  }
}
