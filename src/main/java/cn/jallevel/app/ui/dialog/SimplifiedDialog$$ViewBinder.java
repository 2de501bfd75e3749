/*
 * Connects the two choice rows in SimplifiedDialog's layout to its click handlers. bind looks up
 * each required view by id and attaches a listener that forwards the click to onSimplifiedClick or
 * onTraditionalClick. The listeners extend DebouncingOnClickListener, so rapid repeated taps
 * deliver only one click. unbind does nothing because no fields are stored on the dialog.
 */
package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class SimplifiedDialog$$ViewBinder implements ButterKnife.ViewBinder {
  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    SimplifiedDialog dialog = (SimplifiedDialog) target;
    View view;
    // findRequiredView fails if the id is not in the source, and the text names the bound method
    // in that error.
    view = finder.findRequiredView(source, R.id.dialog_simplified, "method 'onClickSimplified'");
    view.setOnClickListener(new SimplifiedClickListener(this, dialog));
    view = finder.findRequiredView(source, R.id.dialog_traditional, "method 'onClickTraditional'");
    view.setOnClickListener(new TraditionalClickListener(this, dialog));
  }

  @Override public void unbind(Object target) {
  }

  static class SimplifiedClickListener extends DebouncingOnClickListener {
    private final SimplifiedDialog dialog;

    SimplifiedClickListener(SimplifiedDialog$$ViewBinder binder, SimplifiedDialog dialog) {
      this.dialog = dialog;
    }

    @Override public void doClick(View view) {
      dialog.onSimplifiedClick();
    }
  }

  static class TraditionalClickListener extends DebouncingOnClickListener {
    private final SimplifiedDialog dialog;

    TraditionalClickListener(SimplifiedDialog$$ViewBinder binder, SimplifiedDialog dialog) {
      this.dialog = dialog;
    }

    @Override public void doClick(View view) {
      dialog.onTraditionalClick();
    }
  }
}
