package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * A call-back for methods in the {@link MainActivity} class.
 */
class MainActivityViewBinderClosure7 extends DebouncingOnClickListener {
  private final MainActivity activity;
  private final ButterKnife.Finder finder;

  MainActivityViewBinderClosure7(MainActivity$$ViewBinder viewBinder, MainActivity activity,
      ButterKnife.Finder finder) {
    this.activity = activity;
    this.finder = finder;
  }

  @Override
  public void doClick(View view) {
    activity.onShowYellowCard(finder.<SwitchButton>castParam(view, "doClick", 0, "onShowYellowCard", 0));
  }

}
