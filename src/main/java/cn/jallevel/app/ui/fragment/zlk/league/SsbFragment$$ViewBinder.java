/*
 * Binds SsbFragment's frame, refresh view and list to the fragment fields by id. It fails when any
 * of the three ids is missing from the layout, and unbind clears those fields again.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class SsbFragment$$ViewBinder implements ViewBinder<SsbFragment> {

  @Override public void bind(final Finder finder, final SsbFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFrameLayout'");
    target.frameLayout = finder.castView(view, R.id.framelayout, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'mXRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'mXRefreshView'");
    view = finder.findRequiredView(source, R.id.league_ssb_listview, "field 'mListView'");
    target.listView = finder.castView(view, R.id.league_ssb_listview, "field 'mListView'");
  }

  /**
   * Nulling the fields drops the fragment's references to the old view hierarchy.
   */
  @Override public void unbind(SsbFragment target) {
    target.frameLayout = null;
    target.xRefreshView = null;
    target.listView = null;
  }
}
