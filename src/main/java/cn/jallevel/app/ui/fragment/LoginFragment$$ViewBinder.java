/*
 * Connects the fields and handler methods of a LoginFragment to the views of its login layout.
 * bind looks up each id under source, stores the cast view in the matching fragment field, and
 * installs click or focus listeners that forward to the fragment's methods. unbind later clears
 * the same fields. ButterKnife.bind finds this class by its name, so renaming it or LoginFragment
 * stops the binding.
 */
package cn.jallevel.app.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class LoginFragment$$ViewBinder implements ViewBinder<LoginFragment> {
  /**
   * findRequiredView throws if the id is absent from source, and the description string names the
   * field or method involved in that error. castView checks the view against the field's declared
   * type. Every listener captures the final target, so events reach the same fragment instance
   * that was bound.
   */
  @Override public void bind(final Finder finder, final LoginFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_passwrod, "field 'password' and method 'passwordFocusChange'");
    target.password = finder.castView(view, R.id.login_passwrod, "field 'password'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.passwordFocusChange(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'loginBtnClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // DebouncingOnClickListener drops clicks that arrive before its reset after a handled click,
    // so a quick double tap on the login button sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.loginBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_passwrod_eye, "field 'passwordEye' and method 'pwdEyeClick'");
    target.passwordEye = finder.castView(view, R.id.login_passwrod_eye, "field 'passwordEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pwdEyeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_passwrod_icon, "field 'passwordIcon'");
    target.passwordIcon = finder.castView(view, R.id.login_passwrod_icon, "field 'passwordIcon'");
    view = finder.findRequiredView(source, R.id.login_mobile_clear, "field 'mobileClearIv' and method 'mobileClearClick'");
    // mobileClearIv is declared as a plain View, so it is assigned directly without a cast.
    target.mobileClearIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mobileClearClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_mobile, "field 'mobile' and method 'mobileFocusChange'");
    target.mobile = finder.castView(view, R.id.login_mobile, "field 'mobile'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.mobileFocusChange(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.login_mobile_icon, "field 'mobileIcon'");
    target.mobileIcon = finder.castView(view, R.id.login_mobile_icon, "field 'mobileIcon'");
    // This id gets a listener only, with no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.forget_pwd_btn, "method 'forgetPwdClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetPwdClick();
      }
    });
  }

  /**
   * Only field references are cleared. Listeners already set on the views stay attached.
   */
  @Override public void unbind(LoginFragment target) {
    target.password = null;
    target.loginBtn = null;
    target.passwordEye = null;
    target.passwordIcon = null;
    target.mobileClearIv = null;
    target.mobile = null;
    target.mobileIcon = null;
  }
}
