/*
 * Binds each of the nine TextView fields of ScItemAdapter's row holder to its view by resource id,
 * and clears them again on unbind.
 */
package cn.jallevel.app.ui.adapter.bf;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class ScItemAdapter$SCItemViewHolder$$ViewBinder<T extends ScItemAdapter.SCItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id under source and casts it to the field's type; findRequiredView throws,
   * naming the description string, when a view is absent, so the row layout must contain all nine
   * ids before a holder can be built.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.guestTeam = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_guest, "field 'guestTeamTv'"), R.id.item_bf_sc_guest, "field 'guestTeamTv'");
    target.homeTeam = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_home, "field 'homeTeamTv'"), R.id.item_bf_sc_home, "field 'homeTeamTv'");
    target.pk = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_pk, ""), R.id.item_bf_sc_pk, "");
    target.matchName = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_match_name, "field 'matchNameTv'"), R.id.item_bf_sc_match_name, "field 'matchNameTv'");
    target.homePl = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_home_pl, "field 'plhomeTv'"), R.id.item_bf_sc_home_pl, "field 'plhomeTv'");
    target.homeRank = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_home_rank, "field 'homeTeamRankTv'"), R.id.item_bf_sc_home_rank, "field 'homeTeamRankTv'");
    target.guestPl = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_guest_pl, "field 'plguestTv'"), R.id.item_bf_sc_guest_pl, "field 'plguestTv'");
    target.matchTime = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_match_time, "field 'matchTimeTv'"), R.id.item_bf_sc_match_time, "field 'matchTimeTv'");
    target.guestRank = finder.castView(finder.findRequiredView(source, R.id.item_bf_sc_guest_rank, "field 'guestTeamRankTv'"), R.id.item_bf_sc_guest_rank, "field 'guestTeamRankTv'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer keeps the row's views reachable;
   * fields read after this point are null.
   */
  @Override public void unbind(T target) {
    target.guestTeam = null;
    target.homeTeam = null;
    target.pk = null;
    target.matchName = null;
    target.homePl = null;
    target.homeRank = null;
    target.guestPl = null;
    target.matchTime = null;
    target.guestRank = null;
  }
}
