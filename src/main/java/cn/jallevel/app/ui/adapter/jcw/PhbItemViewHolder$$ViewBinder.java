/*
 * Fills and clears the view fields of a PhbItemViewHolder for ButterKnife. bind finds each view by
 * its id in the row source and casts it to the field's type. unbind sets all eleven fields back to
 * null.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class PhbItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder<PhbItemViewHolder> {

  /**
   * If an id is missing from the layout, findRequiredView fails with an error that includes the
   * given field text, so every id listed here must exist in the row layout. castView then casts
   * the found view to the declared type of the target field, for example TextView for winTv and
   * ImageView for headIv.
   */
  @Override public void bind(ButterKnife.Finder finder, PhbItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_jcw_phb_win, "field 'winTv'");
    target.winTv = finder.castView(view, R.id.item_jcw_phb_win, "field 'winTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_percent, "field 'percentTv'");
    target.percentTv = finder.castView(view, R.id.item_jcw_phb_percent, "field 'percentTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_match_size, "field 'matchSizeTv'");
    target.matchSizeTv = finder.castView(view, R.id.item_jcw_phb_match_size, "field 'matchSizeTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_draw, "field 'drawTv'");
    target.drawTv = finder.castView(view, R.id.item_jcw_phb_draw, "field 'drawTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_rank_tv, "field 'rankTv'");
    target.rankTv = finder.castView(view, R.id.item_jcw_phb_rank_tv, "field 'rankTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_head, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.item_jcw_phb_head, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_hot, "field 'hotIv'");
    target.hotIv = finder.castView(view, R.id.item_jcw_phb_hot, "field 'hotIv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_nick_name, "field 'nikcNameTv'");
    target.nickNameTv = finder.castView(view, R.id.item_jcw_phb_nick_name, "field 'nikcNameTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_rank_iv, "field 'rankIv'");
    target.rankIv = finder.castView(view, R.id.item_jcw_phb_rank_iv, "field 'rankIv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_focus, "field 'focusIv'");
    target.focusIv = finder.castView(view, R.id.item_jcw_phb_focus, "field 'focusIv'");
    view = finder.findRequiredView(source, R.id.item_jcw_phb_loss, "field 'lossTv'");
    target.lossTv = finder.castView(view, R.id.item_jcw_phb_loss, "field 'lossTv'");
  }

  /**
   * After this the holder keeps no reference to the row's views, and any bind through its fields
   * throws a NullPointerException.
   */
  @Override public void unbind(PhbItemViewHolder target) {
    target.winTv = null;
    target.percentTv = null;
    target.matchSizeTv = null;
    target.drawTv = null;
    target.rankTv = null;
    target.headIv = null;
    target.hotIv = null;
    target.nickNameTv = null;
    target.rankIv = null;
    target.focusIv = null;
    target.lossTv = null;
  }
}
