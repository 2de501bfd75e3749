package cn.jallevel.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * A call-back for methods in the {@link MainActivity} class.
 */
class MainActivityViewBinderClosure3 extends DebouncingOnClickListener {
  private final MainActivity activity;
  private final ButterKnife.Finder finder;

  MainActivityViewBinderClosure3(MainActivity$$ViewBinder viewBinder, MainActivity activity,
      ButterKnife.Finder finder) {
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    activity.onClickGoalShock(finder.<ViewGroup>castParam(view, "doClick", 0, "onClickGoalShock", 0));
  }

}
