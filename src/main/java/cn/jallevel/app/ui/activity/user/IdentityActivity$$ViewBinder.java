/*
 * Connects IdentityActivity's layout views to the activity's fields and sends clicks to its
 * handlers through ButterKnife's ViewBinder contract. bind looks up each required view in the
 * source by id and casts it to the field's type. For the submit button and the back image, it also
 * attaches a debouncing click listener. unbind clears the same five fields so the activity no
 * longer holds the views.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class IdentityActivity$$ViewBinder implements ViewBinder<IdentityActivity> {
  @Override public void bind(Finder finder, final IdentityActivity target, Object source) {
    View view;
    // The view is looked up once and kept in view because the same instance is both stored in the
    // field and given the click listener.
    view = finder.findRequiredView(source, R.id.btn_subjcet, "field 'mButton' and method 'subject'");
    target.btnSubmit = finder.castView(view, R.id.btn_subjcet, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onSubmitClick(clickedView);
      }
    });
    target.etIcno = finder.castView(finder.findRequiredView(source, R.id.et_icno, ""), R.id.et_icno, "");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'name'"), R.id.et_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBack' and method 'onClickBack'");
    target.ivBack = finder.castView(view, R.id.head_iv_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'"), R.id.head_tv_title, "field 'mTitle'");
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(IdentityActivity target) {
    target.btnSubmit = null;
    target.etIcno = null;
    target.etName = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
