/*
 * Connects the row views of one GqItemAdapter.GQItemViewHolder to its fields and clears them
 * again. bind looks up each view by id in the given source with findRequiredView, which fails with
 * the quoted field description when a view is absent, and then casts it to the field's type.
 * unbind sets the same fields back to null. Both methods cover the same fields, so a field added
 * to the holder has to be added to both.
 */
package cn.jallevel.app.ui.adapter.bf;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class GqItemAdapter$GQItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder<GqItemAdapter.GQItemViewHolder> {
  /**
   * Every id must exist in the row layout: a single missing view stops the whole bind with an
   * error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final GqItemAdapter.GQItemViewHolder target, Object source) {
    // This local is reused for each lookup; only the cast result is kept in the holder.
    View view;
    view = finder.findRequiredView(source, R.id.item_bf_gq_match_name, "field 'matchNameTv'");
    target.matchNameTv = finder.castView(view, R.id.item_bf_gq_match_name, "field 'matchNameTv'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_match_time, "field 'matchTimeTv'");
    target.matchTimeTv = finder.castView(view, R.id.item_bf_gq_match_time, "field 'matchTimeTv'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_home, "field 'homeTeamTv'");
    target.homeTeamTv = finder.castView(view, R.id.item_bf_gq_home, "field 'homeTeamTv'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_guest, "field 'guestTeamTv'");
    target.guestTeamTv = finder.castView(view, R.id.item_bf_gq_guest, "field 'guestTeamTv'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_score, "field 'scoreTv'");
    target.scoreTv = finder.castView(view, R.id.item_bf_gq_score, "field 'scoreTv'");
    // Nine full-match views follow, one for each pairing of rf, dx or op with home, pk or guest.
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_rf_home, "field 'fullRfHome'");
    target.fullRfHome = finder.castView(view, R.id.item_bf_gq_full_rf_home, "field 'fullRfHome'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_dx_home, "field 'fullDxHome'");
    target.fullDxHome = finder.castView(view, R.id.item_bf_gq_full_dx_home, "field 'fullDxHome'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_op_home, "field 'fullOpHome'");
    target.fullOpHome = finder.castView(view, R.id.item_bf_gq_full_op_home, "field 'fullOpHome'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_rf_pk, "field 'fullRfPk'");
    target.fullRfPk = finder.castView(view, R.id.item_bf_gq_full_rf_pk, "field 'fullRfPk'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_dx_pk, "field 'fullDxPk'");
    target.fullDxPk = finder.castView(view, R.id.item_bf_gq_full_dx_pk, "field 'fullDxPk'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_op_pk, "field 'fullOpPk'");
    target.fullOpPk = finder.castView(view, R.id.item_bf_gq_full_op_pk, "field 'fullOpPk'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_rf_guest, "field 'fullRfGuest'");
    target.fullRfGuest = finder.castView(view, R.id.item_bf_gq_full_rf_guest, "field 'fullRfGuest'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_dx_guest, "field 'fullDxGuest'");
    target.fullDxGuest = finder.castView(view, R.id.item_bf_gq_full_dx_guest, "field 'fullDxGuest'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_full_op_guest, "field 'fullOpGuest'");
    target.fullOpGuest = finder.castView(view, R.id.item_bf_gq_full_op_guest, "field 'fullOpGuest'");
    // Half-match counterparts of the nine fields above, bound in the same order with their half
    // ids.
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_rf_home, "field 'halfRfHome'");
    target.halfRfHome = finder.castView(view, R.id.item_bf_gq_half_rf_home, "field 'halfRfHome'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_dx_home, "field 'halfDxHome'");
    target.halfDxHome = finder.castView(view, R.id.item_bf_gq_half_dx_home, "field 'halfDxHome'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_op_home, "field 'halfOpHome'");
    target.halfOpHome = finder.castView(view, R.id.item_bf_gq_half_op_home, "field 'halfOpHome'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_rf_pk, "field 'halfRfPk'");
    target.halfRfPk = finder.castView(view, R.id.item_bf_gq_half_rf_pk, "field 'halfRfPk'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_dx_pk, "field 'halfDxPk'");
    target.halfDxPk = finder.castView(view, R.id.item_bf_gq_half_dx_pk, "field 'halfDxPk'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_op_pk, "field 'halfOpPk'");
    target.halfOpPk = finder.castView(view, R.id.item_bf_gq_half_op_pk, "field 'halfOpPk'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_rf_guest, "field 'halfRfGuest'");
    target.halfRfGuest = finder.castView(view, R.id.item_bf_gq_half_rf_guest, "field 'halfRfGuest'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_dx_guest, "field 'halfDxGuest'");
    target.halfDxGuest = finder.castView(view, R.id.item_bf_gq_half_dx_guest, "field 'halfDxGuest'");
    view = finder.findRequiredView(source, R.id.item_bf_gq_half_op_guest, "field 'halfOpGuest'");
    target.halfOpGuest = finder.castView(view, R.id.item_bf_gq_half_op_guest, "field 'halfOpGuest'");
    // The field's declared type decides what castView converts the topIv view to.
    view = finder.findRequiredView(source, R.id.item_bf_gq_top, "field 'topIv'");
    target.topIv = finder.castView(view, R.id.item_bf_gq_top, "field 'topIv'");
    // matchInfoView is stored as a plain View with no cast, so any view type with this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.item_bf_gq_match_info, "field 'matchInfoView'");
    target.matchInfoView = view;
  }

  /**
   * Drops the holder's references to the row views; the holder itself can be bound again
   * afterwards.
   */
  @Override public void unbind(GqItemAdapter.GQItemViewHolder target) {
    target.matchNameTv = null;
    target.matchTimeTv = null;
    target.homeTeamTv = null;
    target.guestTeamTv = null;
    target.scoreTv = null;
    target.fullRfHome = null;
    target.fullDxHome = null;
    target.fullOpHome = null;
    target.fullRfPk = null;
    target.fullDxPk = null;
    target.fullOpPk = null;
    target.fullRfGuest = null;
    target.fullDxGuest = null;
    target.fullOpGuest = null;
    target.halfRfHome = null;
    target.halfDxHome = null;
    target.halfOpHome = null;
    target.halfRfPk = null;
    target.halfDxPk = null;
    target.halfOpPk = null;
    target.halfRfGuest = null;
    target.halfDxGuest = null;
    target.halfOpGuest = null;
    target.topIv = null;
    target.matchInfoView = null;
  }
}
