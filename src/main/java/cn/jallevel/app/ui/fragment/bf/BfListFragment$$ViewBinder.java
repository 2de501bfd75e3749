/*
 * Fills BfListFragment's refresh container, list and frame fields from views found by id in the
 * given source, and nulls them in unbind; each lookup fails when its id is absent from the layout.
 */
package cn.jallevel.app.ui.fragment.bf;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class BfListFragment$$ViewBinder implements ButterKnife.ViewBinder<BfListFragment> {

  @Override
  public void bind(final ButterKnife.Finder finder, final BfListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'mXRefreshView'");
    // castView converts the found view to the field's declared type, XRefreshView here.
    target.mXRefreshView = finder.castView(view, R.id.xrefreshview, "field 'mXRefreshView'");
    view = finder.findRequiredView(source, R.id.bf_list_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.bf_list_listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.framelayout, "field 'mFrameLayout'");
  }

  @Override
  public void unbind(BfListFragment target) {
    target.mXRefreshView = null;
    target.mListView = null;
    target.mFrameLayout = null;
  }
}
