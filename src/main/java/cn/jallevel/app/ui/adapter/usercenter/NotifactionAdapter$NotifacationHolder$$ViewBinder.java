/*
 * Fills the four view fields of a notification row holder by id from the source view, and nulls
 * them again in unbind. findRequiredView throws when an id is absent, so a layout missing any of
 * the four views fails at bind time rather than later.
 */
package cn.jallevel.app.ui.adapter.usercenter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class NotifactionAdapter$NotifacationHolder$$ViewBinder<T extends NotifactionAdapter.NotifacationHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the holder field in the error raised when the id cannot be
    // found.
    view = finder.findRequiredView(source, R.id.tv_notify_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_notify_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_notify_image, "field 'image'");
    target.image = finder.castView(view, R.id.iv_notify_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'content'");
    target.content = finder.castView(view, R.id.tv_notify_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_notify_time, "field 'time'");
    target.time = finder.castView(view, R.id.tv_notify_time, "field 'time'");
  }

  /**
   * Clearing the fields stops the holder from keeping references to the row's views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.image = null;
    target.content = null;
    target.time = null;
  }
}
