package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingBankActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  private final BindingBankActivity activity;

  BindingBankActivity$$ViewBinder$3(BindingBankActivity$$ViewBinder finder,BindingBankActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBankClick();
  }
}
