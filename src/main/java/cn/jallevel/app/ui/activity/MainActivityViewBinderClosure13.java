package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A call-back for methods in the {@link MainActivity} class.
 */
class MainActivityViewBinderClosure13 extends DebouncingOnClickListener {
  private final MainActivity activity;

  MainActivityViewBinderClosure13(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkUpdate();
  }

}
