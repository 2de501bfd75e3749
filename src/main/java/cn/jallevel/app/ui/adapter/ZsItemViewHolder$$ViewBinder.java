/*
 * Fills each view field of a ZsItemViewHolder from a row view and clears those fields again, and
 * ButterKnife.bind relies on it to populate the holder. bind looks up each of the nine ids with
 * findRequiredView, which fails with the given field description when the layout lacks that id.
 * castView then converts the view to the field's declared type. unbind sets the same nine fields
 * back to null.
 */
package cn.jallevel.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class ZsItemViewHolder$$ViewBinder implements ViewBinder<cn.jallevel.app.ui.adapter.ZsItemViewHolder> {
  /**
   * Each field is set on its own, so the order of lookups doesn't matter; a missing id stops
   * binding at that field.
   */
  @Override public void bind(final Finder finder, final cn.jallevel.app.ui.adapter.ZsItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_zs_pls, "field 'plsLayout'");
    target.plsLayout = finder.castView(view, R.id.item_zs_pls, "field 'plsLayout'");
    view = finder.findRequiredView(source, R.id.item_zs_match_date_time, "field 'matchDateTimeTv'");
    target.matchDateTimeTv = finder.castView(view, R.id.item_zs_match_date_time, "field 'matchDateTimeTv'");
    view = finder.findRequiredView(source, R.id.item_zs_pl_home, "field 'plHomeTv'");
    target.plHomeTv = finder.castView(view, R.id.item_zs_pl_home, "field 'plHomeTv'");
    view = finder.findRequiredView(source, R.id.item_zs_pl_pk, "field 'plPkTv'");
    target.plPkTv = finder.castView(view, R.id.item_zs_pl_pk, "field 'plPkTv'");
    view = finder.findRequiredView(source, R.id.item_zs_pl_guest, "field 'plGuestTv'");
    target.plGuestTv = finder.castView(view, R.id.item_zs_pl_guest, "field 'plGuestTv'");
    view = finder.findRequiredView(source, R.id.item_zs_guest_team, "field 'guestTeamTv'");
    target.guestTeamTv = finder.castView(view, R.id.item_zs_guest_team, "field 'guestTeamTv'");
    view = finder.findRequiredView(source, R.id.item_zs_match_name, "field 'matchNameTv'");
    target.matchNameTv = finder.castView(view, R.id.item_zs_match_name, "field 'matchNameTv'");
    view = finder.findRequiredView(source, R.id.item_zs_home_team, "field 'homeTeamTv'");
    target.homeTeamTv = finder.castView(view, R.id.item_zs_home_team, "field 'homeTeamTv'");
    view = finder.findRequiredView(source, R.id.item_zs_match, "field 'matchLayout'");
    target.matchLayout = finder.castView(view, R.id.item_zs_match, "field 'matchLayout'");
  }

  /**
   * Afterwards every view field is null, so the holder can't fill a row until it is bound again.
   */
  @Override public void unbind(cn.jallevel.app.ui.adapter.ZsItemViewHolder target) {
    target.plsLayout = null;
    target.matchDateTimeTv = null;
    target.plHomeTv = null;
    target.plPkTv = null;
    target.plGuestTv = null;
    target.guestTeamTv = null;
    target.matchNameTv = null;
    target.homeTeamTv = null;
    target.matchLayout = null;
  }
}
