/*
 * Connects the fourteen views of one checkout row to the holder's fields and later releases them.
 * bind fetches each view by id from the source using a required lookup that fails if the id is
 * absent. It then casts the view to the field's declared type, which for the face is a
 * CircleImageView, and assigns it. unbind sets all fourteen fields to null, so the holder no
 * longer references the row's views.
 */
package cn.jallevel.app.ui.adapter.usercenter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class CheckOutAdapter$CheckOutHolder$$ViewBinder<T extends CheckOutAdapter.CheckOutHolder> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {
    Object childView;
    // Every field follows the same two steps, lookup and then cast. The quoted label is used only
    // in the error raised when either step fails.
    childView = finder.findRequiredView(source, R.id.tv_user_check_look_time, "field 'lookTimeTv'");
    target.lookTimeView = finder.castView((View)childView, R.id.tv_user_check_look_time, "field 'lookTimeTv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_unin_name, "field 'unionNameTv'");
    target.unionNameView = finder.castView((View)childView, R.id.tv_user_check_unin_name, "field 'unionNameTv'");
    childView = finder.findRequiredView(source, R.id.iv_user_check_win, "field 'resultIv'");
    target.resultIcon = finder.castView((View)childView, R.id.iv_user_check_win, "field 'resultIv'");
    // The checkout row layout must contain this id as well, since the holder's annotation binds
    // faceView to it.
    childView = finder.findRequiredView(source, R.id.cv_user_follow_user_face, "field 'faceCv'");
    target.faceView = finder.castView((View)childView, R.id.cv_user_follow_user_face, "field 'faceCv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_half, "field 'halfTv'");
    target.halfScoreView = finder.castView((View)childView, R.id.tv_user_check_half, "field 'halfTv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_team_name, "field 'teamNameTv'");
    target.teamNameView = finder.castView((View)childView, R.id.tv_user_check_team_name, "field 'teamNameTv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_result, "field 'resultTv'");
    target.resultView = finder.castView((View)childView, R.id.tv_user_check_result, "field 'resultTv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_state, "field 'stateTv'");
    target.stateView = finder.castView((View)childView, R.id.tv_user_check_state, "field 'stateTv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_time, "field 'matchTimeTv'");
    target.matchTimeView = finder.castView((View)childView, R.id.tv_user_check_time, "field 'matchTimeTv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_nick_name, "field 'nickNameTv'");
    target.nickNameView = finder.castView((View)childView, R.id.tv_user_check_nick_name, "field 'nickNameTv'");
    childView = finder.findRequiredView(source, R.id.iv_user_check_impt, "field 'impIv'");
    target.importIcon = finder.castView((View)childView, R.id.iv_user_check_impt, "field 'impIv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_playtype, "field 'styleTv'");
    target.playTypeView = finder.castView((View)childView, R.id.tv_user_check_playtype, "field 'styleTv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_full, "field 'fullTv'");
    target.fullScoreView = finder.castView((View)childView, R.id.tv_user_check_full, "field 'fullTv'");
    childView = finder.findRequiredView(source, R.id.tv_user_check_handcp, "field 'handCpTv'");
    target.handicapView = finder.castView((View)childView, R.id.tv_user_check_handcp, "field 'handCpTv'");
  }

  /**
   * unbind changes only the holder's fields and leaves the views themselves untouched. Calling it
   * before bind just assigns null to fields that are already null.
   */
  @Override
  public void unbind(T target) {
    target.lookTimeView = null;
    target.unionNameView = null;
    target.resultIcon = null;
    target.faceView = null;
    target.halfScoreView = null;
    target.teamNameView = null;
    target.resultView = null;
    target.stateView = null;
    target.matchTimeView = null;
    target.nickNameView = null;
    target.importIcon = null;
    target.playTypeView = null;
    target.fullScoreView = null;
    target.handicapView = null;
  }
}
