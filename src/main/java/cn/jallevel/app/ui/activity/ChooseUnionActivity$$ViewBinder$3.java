package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseUnionActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  private final ChooseUnionActivity activity;

  ChooseUnionActivity$$ViewBinder$3(ChooseUnionActivity$$ViewBinder viewBinder, ChooseUnionActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onSure();
  }
}
