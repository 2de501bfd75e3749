package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserNickNameActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  private final UserNickNameActivity activity;

  UserNickNameActivity$$ViewBinder$1(UserNickNameActivity$$ViewBinder binder, UserNickNameActivity activity) {
    this.activity = activity;
  }

  public void doClick(View view) {
    this.activity.onSaveClick();
  }
}
