/*
 * Attaches UserFollowActivity's title and back views from its inflated layout, and routes
 * back-arrow taps to onBackClick. unbind nulls both fields so the activity stops holding the
 * views.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class UserFollowActivity$$ViewBinder implements ButterKnife.ViewBinder<UserFollowActivity> {

  @Override
  public void bind(final ButterKnife.Finder finder, final UserFollowActivity target, Object source) {
    View view;
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'"), R.id.head_tv_title, "field 'mTitle'");
    // The back view is looked up once and serves as both the field value and the click target.
    view = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBack' and method 'onClickBack'");
    target.backImageView = finder.castView(view, R.id.head_iv_back, "field 'mBack'");
    view.setOnClickListener(new BackClickListener(target));
  }

  @Override
  public void unbind(UserFollowActivity target) {
    target.titleView = null;
    target.backImageView = null;
  }

  /**
   * Being debounced, rapid repeated taps on the back arrow collapse into a single onBackClick
   * call.
   */
  static class BackClickListener extends DebouncingOnClickListener {
    private final UserFollowActivity activity;

    BackClickListener(UserFollowActivity activity) {
      this.activity = activity;
    }

    public void doClick(View view) {
      this.activity.onBackClick();
    }
  }
}
