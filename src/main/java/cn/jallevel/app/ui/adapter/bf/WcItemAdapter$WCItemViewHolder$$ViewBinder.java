/*
 * Binds each of the thirteen TextView fields of WcItemAdapter's row holder to its view by resource
 * id, and clears them on unbind.
 */
package cn.jallevel.app.ui.adapter.bf;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class WcItemAdapter$WCItemViewHolder$$ViewBinder<T extends WcItemAdapter.WCItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id under source and casts it to the field's type; findRequiredView throws with
   * the description string when a view is absent, so item_bf_wc_layout must contain every one of
   * these thirteen ids, including the four card counters and the half-time score.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.homeTeam = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_home, "field 'homeTeamTv'"), R.id.item_bf_wc_home, "field 'homeTeamTv'");
    target.homeRank = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_home_rank, "field 'homeTeamRankTv'"), R.id.item_bf_wc_home_rank, "field 'homeTeamRankTv'");
    target.guestScore = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_guest_score, "field 'guestSocreTv'"), R.id.item_bf_wc_guest_score, "field 'guestSocreTv'");
    target.matchTime = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_match_time, "field 'matchTimeTv'"), R.id.item_bf_wc_match_time, "field 'matchTimeTv'");
    target.homeScore = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_home_score, "field 'homeScoreTv'"), R.id.item_bf_wc_home_score, "field 'homeScoreTv'");
    target.homeRedCard = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_home_red_card, "field 'homeRedCardTv'"), R.id.item_bf_wc_home_red_card, "field 'homeRedCardTv'");
    target.matchName = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_match_name, "field 'matchNameTv'"), R.id.item_bf_wc_match_name, "field 'matchNameTv'");
    target.guestRedCard = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_guest_red_card, "field 'guestRedCardTv'"), R.id.item_bf_wc_guest_red_card, "field 'guestRedCardTv'");
    target.homeYellowCard = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_home_yellow_card, "field 'homeYellowCardTv'"), R.id.item_bf_wc_home_yellow_card, "field 'homeYellowCardTv'");
    target.guestTeam = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_guest, "field 'guestTeamTv'"), R.id.item_bf_wc_guest, "field 'guestTeamTv'");
    target.halfScore = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_half_score, "field 'matchHalfScoreTv'"), R.id.item_bf_wc_half_score, "field 'matchHalfScoreTv'");
    target.guestYellowCard = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_guest_yellow_card, "field 'guestYellowCardTv'"), R.id.item_bf_wc_guest_yellow_card, "field 'guestYellowCardTv'");
    target.guestRank = finder.castView(finder.findRequiredView(source, R.id.item_bf_wc_guest_rank, "field 'guestTeamRankTv'"), R.id.item_bf_wc_guest_rank, "field 'guestTeamRankTv'");
  }

  /**
   * Nulls all thirteen fields that bind set, so the holder stops keeping the row's views
   * reachable; reading a field afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.homeTeam = null;
    target.homeRank = null;
    target.guestScore = null;
    target.matchTime = null;
    target.homeScore = null;
    target.homeRedCard = null;
    target.matchName = null;
    target.guestRedCard = null;
    target.homeYellowCard = null;
    target.guestTeam = null;
    target.halfScore = null;
    target.guestYellowCard = null;
    target.guestRank = null;
  }
}
