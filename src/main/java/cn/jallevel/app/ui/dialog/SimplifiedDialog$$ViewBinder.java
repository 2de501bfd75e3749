package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class SimplifiedDialog$$ViewBinder implements ButterKnife.ViewBinder {
  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    SimplifiedDialog dialog = (SimplifiedDialog) target;
    View view;
    view = finder.findRequiredView(source, R.id.dialog_simplified, "method 'onClickSimplified'");
    view.setOnClickListener(new SimplifiedDialog$$ViewBinder$1(this, dialog));
    view = finder.findRequiredView(source, R.id.dialog_traditional, "method 'onClickTraditional'");
    view.setOnClickListener(new SimplifiedDialog$$ViewBinder$2(this, dialog));
  }

  @Override public void unbind(Object target) {
  }
}
