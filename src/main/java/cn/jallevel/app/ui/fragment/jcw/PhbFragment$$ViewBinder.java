/*
 * Binds PhbFragment's periodTv to the jcw_phb_period view and routes clicks on that same view to
 * onClickPeriod; unbind clears only the field and leaves the listener.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class PhbFragment$$ViewBinder<T extends PhbFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jcw_phb_period, "field 'periodTv'");
    target.periodTv = finder.castView(view, R.id.jcw_phb_period, "field 'periodTv'");
    view = finder.findRequiredView(source, R.id.jcw_phb_period, "method 'onClickPeriod'");
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a double tap
    // opens the period dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickPeriod();
      }
    });
  }

  @Override public void unbind(T target) {
    target.periodTv = null;
  }
}
