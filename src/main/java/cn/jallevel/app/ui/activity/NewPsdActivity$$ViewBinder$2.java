package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPsdActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  NewPsdActivity$$ViewBinder$2(NewPsdActivity$$ViewBinder binder, NewPsdActivity activity) {
    this.activity = activity;
  }

  private final NewPsdActivity activity;

  @Override
  public void doClick(View view) {
    activity.onClickOldEye();
  }
}
