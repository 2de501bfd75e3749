package cn.jallevel.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * A call-back for methods in the {@link MainActivity} class.
 */
class MainActivityViewBinderClosure extends DebouncingOnClickListener {
  private final MainActivity activity;
  private final Finder finder;

  MainActivityViewBinderClosure(MainActivity$$ViewBinder viewBinder, MainActivity activity,
      Finder finder) {
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRedcardSound(finder.<ViewGroup>castParam(view, "doClick", 0, "onClickRedcardSound", 0));
  }

}
