/*
 * Fills GroupDialog's listView and titleView by id from the dialog's content and fails if either
 * view is missing. unbind sets both references back to null. The fields cannot be private, because
 * they are assigned from this separate class.
 */
package cn.jallevel.app.ui.dialog.zlk;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class GroupDialog$$ViewBinder implements ButterKnife.ViewBinder {
  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    GroupDialog dialog = (GroupDialog) target;
    View view;
    view = finder.findRequiredView(source, R.id.dialog_zlk_listview, "field 'mListView'");
    dialog.listView = finder.castView(view, R.id.dialog_zlk_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.dialog_zlk_title, "field 'mTitle'");
    dialog.titleView = finder.castView(view, R.id.dialog_zlk_title, "field 'mTitle'");
  }

  @Override public void unbind(Object target) {
    GroupDialog dialog = (GroupDialog) target;
    dialog.listView = null;
    dialog.titleView = null;
  }
}
