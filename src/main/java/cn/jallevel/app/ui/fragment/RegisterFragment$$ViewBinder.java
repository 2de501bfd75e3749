/*
 * Connects RegisterFragment's views to its fields and listeners for ButterKnife. bind looks up
 * each view by id in source, stores it in the matching field (cast to the field's type), and
 * attaches a click or focus listener that forwards to one of the fragment's handlers. unbind
 * clears the eleven view fields again. bind must finish before any fragment handler touches these
 * fields, which is why the fragment calls ButterKnife.bind in onCreateView.
 */
package cn.jallevel.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class RegisterFragment$$ViewBinder implements ViewBinder<RegisterFragment> {
  /**
   * target is final so the anonymous listeners can capture it, and each listener calls back into
   * this same fragment instance. findRequiredView throws if the id is absent from source, and the
   * quoted string names the field or method in that error message.
   */
  @Override public void bind(Finder finder, final RegisterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_mobile_clear, "field 'mobileClearIv' and method 'mobileClearClick'");
    // There is no castView here because mobileClearIcon is declared as a plain View, so the
    // looked-up view is stored as is.
    target.mobileClearIcon = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // released on the main thread. A fast double tap therefore reaches the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMobileClearClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_passwrod_eye, "field 'passwordEye' and method 'pwdEyeClick'");
    target.passwordEye = finder.castView(view, R.id.register_passwrod_eye, "field 'passwordEye'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPasswordEyeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_agreement_iv, "field 'mAgreeIv' and method 'onClickAgreeTv'");
    target.agreeIcon = finder.castView(view, R.id.register_agreement_iv, "field 'mAgreeIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAgreeIconClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_vercode, "field 'vercode' and method 'vercodeFocusChange'");
    target.vercodeInput = finder.castView(view, R.id.register_vercode, "field 'vercode'");
    // Focus listeners pass only the hasFocus flag to the fragment; the View argument is dropped.
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0, boolean p1
        ) {
          target.onVercodeFocusChange(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.register_passwrod, "field 'password' and method 'passwordFocusChange'");
    target.passwordInput = finder.castView(view, R.id.register_passwrod, "field 'password'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0, boolean p1
        ) {
          target.onPasswordFocusChange(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.register_mobile, "field 'mobile' and method 'mobileFocusChange'");
    target.mobileInput = finder.castView(view, R.id.register_mobile, "field 'mobile'");
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0, boolean p1
        ) {
          target.onMobileFocusChange(p1);
        }
      });
    // mobileIcon gets no listener. The fragment swaps its image from onMobileFocusChange, and
    // passwordIcon and vercodeIcon below work the same way.
    view = finder.findRequiredView(source, R.id.register_mobile_icon, "field 'mobileIcon'");
    target.mobileIcon = finder.castView(view, R.id.register_mobile_icon, "field 'mobileIcon'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'registerBtnClick'");
    target.registerButton = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRegisterClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_passwrod_icon, "field 'passwordIcon'");
    target.passwordIcon = finder.castView(view, R.id.register_passwrod_icon, "field 'passwordIcon'");
    view = finder.findRequiredView(source, R.id.register_vercode_icon, "field 'vercodeIcon'");
    target.vercodeIcon = finder.castView(view, R.id.register_vercode_icon, "field 'vercodeIcon'");
    view = finder.findRequiredView(source, R.id.register_vercode_btn, "field 'vercodeBtn' and method 'verCodeBtnClick'");
    target.vercodeButton = finder.castView(view, R.id.register_vercode_btn, "field 'vercodeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSendVercodeClick();
        }
      });
    // The agreement view and the agreement text view get click listeners but have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.register_agreement, "method 'onClickAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAgreementClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_agreement_tv, "method 'onClickAgreeIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAgreeTextClick();
        }
      });
  }

  /**
   * Only the field references are nulled; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(RegisterFragment target) {
    target.mobileClearIcon = null;
    target.passwordEye = null;
    target.agreeIcon = null;
    target.vercodeInput = null;
    target.passwordInput = null;
    target.mobileInput = null;
    target.mobileIcon = null;
    target.registerButton = null;
    target.passwordIcon = null;
    target.vercodeIcon = null;
    target.vercodeButton = null;
  }
}
