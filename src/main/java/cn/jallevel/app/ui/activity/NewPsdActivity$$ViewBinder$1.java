package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewPsdActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  NewPsdActivity$$ViewBinder$1(NewPsdActivity$$ViewBinder binder, NewPsdActivity activity) {
    this.activity = activity;
  }

  private final NewPsdActivity activity;

  @Override
  public void doClick(View view) {
    activity.onClickNewEye();
  }
}
