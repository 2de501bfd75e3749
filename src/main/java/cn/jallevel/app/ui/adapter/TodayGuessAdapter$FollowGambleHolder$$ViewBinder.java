/*
 * Connects a FollowGambleHolder to the views of one inflated list row. bind looks up each required
 * view by its resource id inside source, casts it and stores it in the matching holder field, and
 * unbind clears those same nine fields to null. The quoted field names serve only as labels in the
 * message of the failure raised when a required view is absent from the row.
 */
package cn.jallevel.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class TodayGuessAdapter$FollowGambleHolder$$ViewBinder implements ButterKnife.ViewBinder {
  /**
   * Each step is a lookup followed by a cast, and the cast type comes from the field being
   * assigned: impImage receives an ImageView and every other field receives a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, Object object, Object source) {
    TodayGuessAdapter$FollowGambleHolder target = (TodayGuessAdapter$FollowGambleHolder) object;
    View view;
    view = finder.findRequiredView(source, R.id.tv_today_guess_state, "field 'stateTv'");
    target.stateText = finder.castView(view, R.id.tv_today_guess_state, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.tv_today_guess_handcp, "field 'handCpTv'");
    target.handicapText = finder.castView(view, R.id.tv_today_guess_handcp, "field 'handCpTv'");
    view = finder.findRequiredView(source, R.id.tv_today_guess_playtype, "field 'styleTv'");
    target.playTypeText = finder.castView(view, R.id.tv_today_guess_playtype, "field 'styleTv'");
    view = finder.findRequiredView(source, R.id.iv_today_guess_imp_pic, "field 'impIv'");
    target.impImage = finder.castView(view, R.id.iv_today_guess_imp_pic, "field 'impIv'");
    view = finder.findRequiredView(source, R.id.tv_today_guess_team_name, "field 'teamNameTv'");
    target.teamText = finder.castView(view, R.id.tv_today_guess_team_name, "field 'teamNameTv'");
    view = finder.findRequiredView(source, R.id.tv_today_guess_result, "field 'resultTv'");
    target.resultText = finder.castView(view, R.id.tv_today_guess_result, "field 'resultTv'");
    view = finder.findRequiredView(source, R.id.tv_today_guess_match_date, "field 'matchTimeTv'");
    target.matchTimeText = finder.castView(view, R.id.tv_today_guess_match_date, "field 'matchTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_today_guess_match_name, "field 'unionNameTv'");
    target.leagueText = finder.castView(view, R.id.tv_today_guess_match_name, "field 'unionNameTv'");
    view = finder.findRequiredView(source, R.id.tv_today_guess_look, "field 'lookTv'");
    target.lookText = finder.castView(view, R.id.tv_today_guess_look, "field 'lookTv'");
  }

  /**
   * Releases the nine view references that bind set, in the same order; the holder's view fields
   * stay unusable until bind runs again.
   */
  @Override public void unbind(Object object) {
    TodayGuessAdapter$FollowGambleHolder target = (TodayGuessAdapter$FollowGambleHolder) object;
    target.stateText = null;
    target.handicapText = null;
    target.playTypeText = null;
    target.impImage = null;
    target.teamText = null;
    target.resultText = null;
    target.matchTimeText = null;
    target.leagueText = null;
    target.lookText = null;
  }
}
