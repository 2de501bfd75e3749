package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityViewBinderClosure12 extends DebouncingOnClickListener {
  private final MainActivity activity;

  MainActivityViewBinderClosure12(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onUserCenterClick();
  }

}
