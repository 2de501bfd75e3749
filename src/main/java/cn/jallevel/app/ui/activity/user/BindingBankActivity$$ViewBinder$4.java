package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindingBankActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  private final BindingBankActivity activity;

  BindingBankActivity$$ViewBinder$4(BindingBankActivity$$ViewBinder finder,BindingBankActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onBackClick();
  }
}
