/*
 * Wires UserNickNameActivity's nickname field, save text, split line, title and back views from
 * its layout. Taps on the save text go to onSaveClick and taps on the clear icon go to
 * onClearClick. The clear icon gets only a listener and no field. unbind nulls the five fields but
 * leaves the listeners in place.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class UserNickNameActivity$$ViewBinder implements ButterKnife.ViewBinder<UserNickNameActivity> {

  @Override
  public void bind(final ButterKnife.Finder finder, final UserNickNameActivity target, Object source) {
    View view;
    target.nickEdit = finder.castView(finder.findRequiredView(source, R.id.et_user_nicname, "field 'mNickEt'"), R.id.et_user_nicname, "field 'mNickEt'");
    // The save view is reused as the click target, so the field and the listener refer to the same
    // view.
    view = finder.findRequiredView(source, R.id.head_tv_content, "field 'mSave' and method 'onClickSave'");
    target.saveView = finder.castView(view, R.id.head_tv_content, "field 'mSave'");
    view.setOnClickListener(new SaveClickListener(target));
    target.splitLine = finder.findRequiredView(source, R.id.head_split_line, "field 'msplitLine'");
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'"), R.id.head_tv_title, "field 'mTitle'");
    // backView is kept as a plain View, so it can be hidden without a cast.
    target.backView = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.clear_iv, "method 'onClickClear'");
    view.setOnClickListener(new ClearClickListener(target));
  }

  @Override
  public void unbind(UserNickNameActivity target) {
    target.nickEdit = null;
    target.saveView = null;
    target.splitLine = null;
    target.titleView = null;
    target.backView = null;
  }

  static class SaveClickListener extends DebouncingOnClickListener {
    private final UserNickNameActivity activity;

    SaveClickListener(UserNickNameActivity activity) {
      this.activity = activity;
    }

    public void doClick(View view) {
      this.activity.onSaveClick();
    }
  }

  /**
   * Debounced like the save listener, it empties the nickname field through onClearClick.
   */
  static class ClearClickListener extends DebouncingOnClickListener {
    private final UserNickNameActivity activity;

    ClearClickListener(UserNickNameActivity activity) {
      this.activity = activity;
    }

    public void doClick(View view) {
      this.activity.onClearClick();
    }
  }
}
