package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * A call-back for methods in the {@link MainActivity} class.
 */
class MainActivityViewBinderClosure10 extends DebouncingOnClickListener {
  private final MainActivity activity;
  private final Finder finder;

  MainActivityViewBinderClosure10(MainActivity$$ViewBinder viewBinder, MainActivity activity,
      Finder finder) {
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    activity.onPushFocus(finder.<SwitchButton>castParam(view, "doClick", 0, "onPushFocus", 0));
  }

}
