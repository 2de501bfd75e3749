package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A call-back for methods in the {@link MainActivity} class.
 */
class MainActivityViewBinderClosure17 extends DebouncingOnClickListener {
  private final MainActivity activity;

  MainActivityViewBinderClosure17(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.openFeedBack();
  }

}
