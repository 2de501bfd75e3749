/*
 * Binds ZsFragment's list view and its pull-to-refresh container from the inflated layout by id,
 * and fails if either view is missing or of the wrong type. unbind sets both fields back to null
 * so the fragment no longer holds those views.
 */
package cn.jallevel.app.ui.fragment;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;

public class ZsFragment$$ViewBinder implements ViewBinder {
  @Override public void bind(Finder finder, final Object target, Object source) {
    ZsFragment fragment = (ZsFragment) target;
    fragment.listView = (ListView)finder.castView(finder.findRequiredView(source, R.id.base_listView, "field 'mListView'"), R.id.base_listView, "field 'mListView'");
    fragment.refreshView = (XRefreshView)finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'mXRefreshView'"), R.id.xrefreshview, "field 'mXRefreshView'");
  }

  @Override public void unbind(Object target) {
    ZsFragment fragment = (ZsFragment) target;
    fragment.listView = null;
    fragment.refreshView = null;
  }
}
