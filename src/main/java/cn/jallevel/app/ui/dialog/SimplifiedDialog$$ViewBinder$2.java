package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimplifiedDialog$$ViewBinder$2 extends DebouncingOnClickListener {
  private final SimplifiedDialog dialog;

  SimplifiedDialog$$ViewBinder$2(SimplifiedDialog$$ViewBinder binder, SimplifiedDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.onTraditionalClick();
  }
}
