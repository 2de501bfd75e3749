/*
 * Connects each view field of the followed-user row holder to its view in an inflated row layout,
 * and clears those fields again. bind looks up every id through the ButterKnife finder, which
 * fails when a required view is missing, and casts the view to the field's type, including the two
 * LinearLayout click areas. unbind sets all seven fields to null, so the holder drops its
 * references to the row.
 */
package cn.jallevel.app.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class MyFollowUserAdapter$FollowGambleHolder$$ViewBinder implements ButterKnife.ViewBinder<MyFollowUserAdapter$FollowGambleHolder> {
  @Override public void bind(ButterKnife.Finder finder, MyFollowUserAdapter$FollowGambleHolder target, Object source) {
    target.nickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_follow_username, "field 'nickName'"), R.id.tv_user_follow_username, "field 'nickName'");
    target.attentionLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_follow_select_attention, "field 'attention'"), R.id.ll_user_follow_select_attention, "field 'attention'");
    target.ftballPct = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_follow_user_zqpct, "field 'ftballPct'"), R.id.tv_user_follow_user_zqpct, "field 'ftballPct'");
    target.todayNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_follow_user_today, "field 'today'"), R.id.tv_user_follow_user_today, "field 'today'");
    target.homeLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_user_follow_home, "field 'home'"), R.id.ll_user_follow_home, "field 'home'");
    target.bktallPct = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_follow_user_lqpct, "field 'bktallPct'"), R.id.tv_user_follow_user_lqpct, "field 'bktallPct'");
    target.faceImage = finder.castView((View) finder.findRequiredView(source, R.id.cv_user_follow_user_face, "field 'face'"), R.id.cv_user_follow_user_face, "field 'face'");
  }

  /**
   * This must clear exactly the fields that bind assigns; a field added to bind but not here would
   * keep its view after unbinding.
   */
  @Override public void unbind(MyFollowUserAdapter$FollowGambleHolder target) {
    target.nickName = null;
    target.attentionLayout = null;
    target.ftballPct = null;
    target.todayNum = null;
    target.homeLayout = null;
    target.bktallPct = null;
    target.faceImage = null;
  }
}
