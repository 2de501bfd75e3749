/*
 * Looks up each required view of the bank-binding screen and casts it into the matching activity
 * field. It also attaches debounced click listeners that forward to the activity's handlers for
 * the province, password eye, bank and back views. bind must run after the layout is set, since
 * every lookup is required. unbind clears the same nine fields so the activity no longer holds its
 * views. Each of the four nested listeners keeps the activity and calls exactly one of its
 * handlers.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class BindingBankActivity$$ViewBinder implements ViewBinder<BindingBankActivity> {
  /**
   * findRequiredView throws when an id is absent from source, and the description string names the
   * field in that error.
   */
  @Override public void bind(final Finder finder, final BindingBankActivity target, Object source) {
    // One local is reused for every lookup, so a click listener can be set on the view that was
    // just found.
    android.view.View view;
    view = finder.findRequiredView(source, R.id.et_binding_username, "field 'mTrueName'");
    target.trueNameInput = finder.castView(view, R.id.et_binding_username, "field 'mTrueName'");
    view = finder.findRequiredView(source, R.id.tv_bank_province, "field 'mSelectProvince' and method 'onClickSeelectPrvince'");
    target.provinceText = finder.castView(view, R.id.tv_bank_province, "field 'mSelectProvince'");
    view.setOnClickListener(new ProvinceClickListener(target));
    view = finder.findRequiredView(source, R.id.iv_bind_passwrod_eye, "field 'mPasswordEye' and method 'onClickShowPsd'");
    target.passwordEyeIcon = finder.castView(view, R.id.iv_bind_passwrod_eye, "field 'mPasswordEye'");
    view.setOnClickListener(new PasswordEyeClickListener(target));
    view = finder.findRequiredView(source, R.id.et_bank_no, "field 'mBankNumber'");
    target.bankNumberInput = finder.castView(view, R.id.et_bank_no, "field 'mBankNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank_count, "field 'mSelectBank' and method 'onClickSelectBank'");
    target.bankText = finder.castView(view, R.id.tv_bank_count, "field 'mSelectBank'");
    view.setOnClickListener(new BankClickListener(target));
    view = finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'");
    target.titleText = finder.castView(view, R.id.head_tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.btn_binding, "field 'mBinding'");
    target.bindButton = finder.castView(view, R.id.btn_binding, "field 'mBinding'");
    view = finder.findRequiredView(source, R.id.et_bind_draw_password, "field 'mPassword'");
    target.passwordInput = finder.castView(view, R.id.et_bind_draw_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBack' and method 'onClickBack'");
    target.backIcon = finder.castView(view, R.id.head_iv_back, "field 'mBack'");
    view.setOnClickListener(new BackClickListener(target));
  }

  /**
   * Clears every field that bind set; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(BindingBankActivity target) {
    target.trueNameInput = null;
    target.provinceText = null;
    target.passwordEyeIcon = null;
    target.bankNumberInput = null;
    target.bankText = null;
    target.titleText = null;
    target.bindButton = null;
    target.passwordInput = null;
    target.backIcon = null;
  }

  /**
   * DebouncingOnClickListener ignores a click that arrives before the re-enable posted after the
   * previous click has run, so a quick double tap opens only one province picker.
   */
  static class ProvinceClickListener extends DebouncingOnClickListener {
    private final BindingBankActivity activity;

    ProvinceClickListener(BindingBankActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onProvinceClick();
    }
  }

  /**
   * Forwards to the handler that toggles the password text between hidden and visible.
   */
  static class PasswordEyeClickListener extends DebouncingOnClickListener {
    private final BindingBankActivity activity;

    PasswordEyeClickListener(BindingBankActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onPasswordEyeClick();
    }
  }

  /**
   * Forwards to the handler that opens the bank picker.
   */
  static class BankClickListener extends DebouncingOnClickListener {
    private final BindingBankActivity activity;

    BankClickListener(BindingBankActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onBankClick();
    }
  }

  /**
   * Forwards to the handler that finishes the activity.
   */
  static class BackClickListener extends DebouncingOnClickListener {
    private final BindingBankActivity activity;

    BackClickListener(BindingBankActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onBackClick();
    }
  }
}
