/*
 * Attaches the notification screen's back image, list, title and refresh view to
 * NoticationActivity's fields through ButterKnife's ViewBinder contract. findRequiredView is used
 * for every view, and unbind nulls the same four fields.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class NoticationActivity$$ViewBinder implements ViewBinder<NoticationActivity> {
  @Override public void bind(Finder finder, final NoticationActivity target, Object source) {
    View view;
    // Only this view gets a click listener, a debouncing one that calls onBackClick; the other
    // three are just assigned.
    view = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBack' and method 'OnClickFinish'");
    target.ivBack = finder.castView(view, R.id.head_iv_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    target.lvNotification = finder.castView(finder.findRequiredView(source, R.id.lv_notification, "field 'mListView'"), R.id.lv_notification, "field 'mListView'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'"), R.id.head_tv_title, "field 'mTitle'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'mRefreshView'"), R.id.xrefreshview, "field 'mRefreshView'");
  }

  @Override public void unbind(NoticationActivity target) {
    target.ivBack = null;
    target.lvNotification = null;
    target.tvTitle = null;
    target.refreshView = null;
  }
}
