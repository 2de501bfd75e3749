/*
 * Connects each view field of the followed-gamble row holder to its view in an inflated row
 * layout, and clears those fields again. bind looks up every id through the ButterKnife finder,
 * which fails when a required view is missing, and casts the view to the field's type. unbind sets
 * the same seven fields back to null, so the holder no longer references the row's views.
 */
package cn.jallevel.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class MyFollowGambleAdapter$FollowGambleHolder$$ViewBinder implements ButterKnife.ViewBinder<MyFollowGambleAdapter$FollowGambleHolder> {
  /**
   * source is the row view that the holder constructor hands to ButterKnife.bind. Each lookup
   * pairs a layout id with a description that the finder puts in its error message.
   */
  @Override public void bind(ButterKnife.Finder finder, MyFollowGambleAdapter$FollowGambleHolder target, Object source) {
    target.faceImage = finder.castView((View) finder.findRequiredView(source, R.id.cv_user_gamble_face, "field 'faceIv'"), R.id.cv_user_gamble_face, "field 'faceIv'");
    target.teamName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_gamble_match_against, "field 'teamName'"), R.id.tv_user_gamble_match_against, "field 'teamName'");
    target.handCp = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_gamble_handcp, "field 'handCp'"), R.id.tv_user_gamble_handcp, "field 'handCp'");
    target.matchTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_gamble_match_data, "field 'matchTime'"), R.id.tv_user_gamble_match_data, "field 'matchTime'");
    target.playStyle = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_gamble_playstyle, "field 'style'"), R.id.tv_user_gamble_playstyle, "field 'style'");
    target.impPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_gamble_imp_pic, ""), R.id.iv_user_gamble_imp_pic, "");
    target.unionName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_gamble_match_name, "field 'unionName'"), R.id.tv_user_gamble_match_name, "field 'unionName'");
  }

  @Override public void unbind(MyFollowGambleAdapter$FollowGambleHolder target) {
    target.faceImage = null;
    target.teamName = null;
    target.handCp = null;
    target.matchTime = null;
    target.playStyle = null;
    target.impPic = null;
    target.unionName = null;
  }
}
