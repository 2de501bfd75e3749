/*
 * Binds the password-reset screen's views for NewPsdActivity. bind looks up each view by id, casts
 * it into the matching activity field, and attaches debouncing click listeners that forward to the
 * activity's handlers. unbind clears those fields again. Each nested listener holds the activity
 * and calls one handler, so bind must run after the layout is set and before any click can arrive.
 */
package cn.jallevel.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class NewPsdActivity$$ViewBinder implements ButterKnife.ViewBinder {
  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    NewPsdActivity activity = (NewPsdActivity) target;
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    // Here eye3 fills ceye and calls onClickNewEye, which toggles the confirm field.
    view = (View) finder.findRequiredView(source, R.id.iv_find_password_eye3, "field 'ceye' and method 'onClickNewEye'");
    activity.ceye = (ImageView) finder.castView(view, R.id.iv_find_password_eye3, "field 'ceye'");
    view.setOnClickListener(new NewEyeClick(this, activity));
    view = (View) finder.findRequiredView(source, R.id.et_find_newpsd, "field 'mNewPsd'");
    activity.mNewPsd = (EditText) finder.castView(view, R.id.et_find_newpsd, "field 'mNewPsd'");
    // eye2 fills neye and calls onClickOldEye, which toggles the first field, mNewPsd.
    view = (View) finder.findRequiredView(source, R.id.iv_find_password_eye2, "field 'neye' and method 'onClickOldEye'");
    activity.neye = (ImageView) finder.castView(view, R.id.iv_find_password_eye2, "field 'neye'");
    view.setOnClickListener(new OldEyeClick(this, activity));
    view = (View) finder.findRequiredView(source, R.id.et_find_psdconfirm, "field 'mConfirmNewPsd'");
    activity.mConfirmNewPsd = (EditText) finder.castView(view, R.id.et_find_psdconfirm, "field 'mConfirmNewPsd'");
    view = (View) finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'");
    activity.mTitle = (TextView) finder.castView(view, R.id.head_tv_title, "field 'mTitle'");
    // The submit button and the back arrow get only listeners and no field, so unbind has nothing
    // to clear for them.
    view = (View) finder.findRequiredView(source, R.id.new_psd_change_btn, "method 'ResetPsd'");
    view.setOnClickListener(
      new ResetPsdClick(this, activity));
    view = (View) finder.findRequiredView(source, R.id.head_iv_back, "method 'onClickBack'");
    view.setOnClickListener(
      new BackClick(this, activity));
  }

  /**
   * Only the five view fields are nulled; the listeners set in bind stay on their views and still
   * reference the activity.
   */
  @Override public void unbind(Object target) {
    NewPsdActivity activity = (NewPsdActivity) target;
    activity.ceye = null;
    activity.mNewPsd = null;
    activity.neye = null;
    activity.mConfirmNewPsd = null;
    activity.mTitle = null;
  }

  /**
   * doClick is invoked by ButterKnife's debouncing base class, which suppresses repeated clicks
   * that arrive before it re-enables itself.
   */
  static class NewEyeClick extends DebouncingOnClickListener {
    NewEyeClick(NewPsdActivity$$ViewBinder binder, NewPsdActivity activity) {
      this.activity = activity;
    }

    private final NewPsdActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClickNewEye();
    }
  }

  static class OldEyeClick extends DebouncingOnClickListener {
    OldEyeClick(NewPsdActivity$$ViewBinder binder, NewPsdActivity activity) {
      this.activity = activity;
    }

    private final NewPsdActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClickOldEye();
    }
  }

  /**
   * On the submit button, debouncing keeps a quick double tap from posting two reset requests.
   */
  static class ResetPsdClick extends DebouncingOnClickListener {
    ResetPsdClick(NewPsdActivity$$ViewBinder binder, NewPsdActivity activity) {
      this.activity = activity;
    }

    private final NewPsdActivity activity;

    @Override
    public void doClick(View view) {
      activity.ResetPsd();
    }
  }

  static class BackClick extends DebouncingOnClickListener {
    BackClick(NewPsdActivity$$ViewBinder binder, NewPsdActivity activity) {
      this.activity = activity;
    }

    private final NewPsdActivity activity;

    @Override
    public void doClick(View view) {
      activity.onClickBack();
    }
  }
}
