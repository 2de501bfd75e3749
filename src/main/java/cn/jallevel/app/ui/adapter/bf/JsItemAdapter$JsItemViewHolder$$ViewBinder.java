/*
 * Wires each view of one match row into a JsItemAdapter.JsItemViewHolder and later drops those
 * references again. bind looks up eighteen views by resource id in the given source and stores
 * each one in the holder field of the same role. unbind sets the same eighteen fields back to
 * null. The holder's constructor reaches bind through ButterKnife.bind, so the row layout must
 * contain every id used here before any holder is built.
 */
package cn.jallevel.app.ui.adapter.bf;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

/**
 * ButterKnife finds this binder by the holder's class name followed by $$ViewBinder, so the class
 * name must keep matching the nested holder class.
 */
public class JsItemAdapter$JsItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder<JsItemAdapter.JsItemViewHolder> {
  /**
   * Each pair of calls first finds a view by id with findRequiredView, which fails when source has
   * no view with that id. castView then casts the view to the declared type of the field. The
   * quoted string is only the description used in the failure message. The pairs can run in any
   * order because each one writes a different field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final JsItemAdapter.JsItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_bf_js_home_red_card, "field 'homeRedCardTv'");
    target.homeRedCardTv = finder.castView(view, R.id.item_bf_js_home_red_card, "field 'homeRedCardTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_guest_red_card, "field 'guestRedCardTv'");
    target.guestRedCardTv = finder.castView(view, R.id.item_bf_js_guest_red_card, "field 'guestRedCardTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_guest_rank, "field 'guestTeamRankTv'");
    target.guestTeamRankTv = finder.castView(view, R.id.item_bf_js_guest_rank, "field 'guestTeamRankTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_guest_yellow_card, "field 'guestYellowCardTv'");
    target.guestYellowCardTv = finder.castView(view, R.id.item_bf_js_guest_yellow_card, "field 'guestYellowCardTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_half_score, "field 'matchHalfScoreTv'");
    target.halfScoreTv = finder.castView(view, R.id.item_bf_js_half_score, "field 'matchHalfScoreTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_guest_score, "field 'guestSocreTv'");
    target.guestScoreTv = finder.castView(view, R.id.item_bf_js_guest_score, "field 'guestSocreTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_guest_pl, "field 'plguestTv'");
    target.guestPl = finder.castView(view, R.id.item_bf_js_guest_pl, "field 'plguestTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_guest, "field 'guestTeamTv'");
    target.guestTeamTv = finder.castView(view, R.id.item_bf_js_guest, "field 'guestTeamTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_home_rank, "field 'homeTeamRankTv'");
    target.homeTeamRankTv = finder.castView(view, R.id.item_bf_js_home_rank, "field 'homeTeamRankTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_match_name, "field 'matchNameTv'");
    target.matchNameTv = finder.castView(view, R.id.item_bf_js_match_name, "field 'matchNameTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_home_score, "field 'homeScoreTv'");
    target.homeScoreTv = finder.castView(view, R.id.item_bf_js_home_score, "field 'homeScoreTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_home_yellow_card, "field 'homeYellowCardTv'");
    target.homeYellowCardTv = finder.castView(view, R.id.item_bf_js_home_yellow_card, "field 'homeYellowCardTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_home, "field 'homeTeamTv'");
    target.homeTeamTv = finder.castView(view, R.id.item_bf_js_home, "field 'homeTeamTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_home_pl, "field 'plhomeTv'");
    target.homePl = finder.castView(view, R.id.item_bf_js_home_pl, "field 'plhomeTv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_pk, "");
    target.pkPl = finder.castView(view, R.id.item_bf_js_pk, "");
    view = finder.findRequiredView(source, R.id.item_bf_js_matching_time, "field 'matchingTimeTv'");
    target.matchingTimeTv = finder.castView(view, R.id.item_bf_js_matching_time, "field 'matchingTimeTv'");
    // focusIv is the only field typed as an ImageView, and pkPl, homePl and guestPl are
    // PlTextViews. If the layout element under an id has another type, the cast fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.item_bf_js_add_gz, "field 'focusIv'");
    target.focusIv = finder.castView(view, R.id.item_bf_js_add_gz, "field 'focusIv'");
    view = finder.findRequiredView(source, R.id.item_bf_js_match_time, "field 'matchTimeTv'");
    target.matchTimeTv = finder.castView(view, R.id.item_bf_js_match_time, "field 'matchTimeTv'");
  }

  /**
   * Clears every field that bind sets, so the holder keeps no reference to the row's views. After
   * this the fields must not be used until bind runs again.
   */
  @Override public void unbind(JsItemAdapter.JsItemViewHolder target) {
    target.homeRedCardTv = null;
    target.guestRedCardTv = null;
    target.guestTeamRankTv = null;
    target.guestYellowCardTv = null;
    target.halfScoreTv = null;
    target.guestScoreTv = null;
    target.guestPl = null;
    target.guestTeamTv = null;
    target.homeTeamRankTv = null;
    target.matchNameTv = null;
    target.homeScoreTv = null;
    target.homeYellowCardTv = null;
    target.homeTeamTv = null;
    target.homePl = null;
    target.pkPl = null;
    target.matchingTimeTv = null;
    target.focusIv = null;
    target.matchTimeTv = null;
  }
}
