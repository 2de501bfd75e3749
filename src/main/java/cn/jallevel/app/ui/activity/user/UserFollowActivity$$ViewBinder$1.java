package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserFollowActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  private final UserFollowActivity activity;

  UserFollowActivity$$ViewBinder$1(UserFollowActivity$$ViewBinder binder, UserFollowActivity activity) {
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.onBackClick();
  }
}
