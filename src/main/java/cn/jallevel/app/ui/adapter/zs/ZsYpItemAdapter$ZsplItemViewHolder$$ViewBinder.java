/*
 * Copies the seven text views of one odds row from an inflated row view into a
 * ZsYpItemAdapter.ZsplItemViewHolder, and clears them again. The holder's constructor reaches bind
 * through ButterKnife.bind, and unbind undoes that binding.
 */
package cn.jallevel.app.ui.adapter.zs;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class ZsYpItemAdapter$ZsplItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder<ZsYpItemAdapter.ZsplItemViewHolder> {
  /**
   * Each id is looked up under source with findRequiredView, so a row layout missing any of the
   * seven ids fails here instead of leaving a null field; castView then stores the view as the
   * holder field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final ZsYpItemAdapter.ZsplItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zs_comp, "field 'compTv'");
    target.compTv = finder.castView(view, R.id.zs_comp, "field 'compTv'");
    view = finder.findRequiredView(source, R.id.zs_pl_pk, "");
    target.pkTv = finder.castView(view, R.id.zs_pl_pk, "");
    view = finder.findRequiredView(source, R.id.zs_pl_home, "field 'homeTv'");
    target.homeTv = finder.castView(view, R.id.zs_pl_home, "field 'homeTv'");
    view = finder.findRequiredView(source, R.id.zs_init_pl_home, "field 'iHomeTv'");
    target.iHomeTv = finder.castView(view, R.id.zs_init_pl_home, "field 'iHomeTv'");
    view = finder.findRequiredView(source, R.id.zs_pl_guest, "field 'guestTv'");
    target.guestTv = finder.castView(view, R.id.zs_pl_guest, "field 'guestTv'");
    view = finder.findRequiredView(source, R.id.zs_init_pl_guest, "field 'iGuestTv'");
    target.iGuestTv = finder.castView(view, R.id.zs_init_pl_guest, "field 'iGuestTv'");
    view = finder.findRequiredView(source, R.id.zs_init_pl_pk, "");
    target.iPkTv = finder.castView(view, R.id.zs_init_pl_pk, "");
  }

  /**
   * Nulls every field that bind set, so the holder no longer holds the row's views.
   */
  @Override public void unbind(ZsYpItemAdapter.ZsplItemViewHolder target) {
    target.compTv = null;
    target.pkTv = null;
    target.homeTv = null;
    target.iHomeTv = null;
    target.guestTv = null;
    target.iGuestTv = null;
    target.iPkTv = null;
  }
}
