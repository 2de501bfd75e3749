/*
 * Fills YpFragment's list, refresh and frame fields from its inflated layout when bind runs, and
 * clears them in unbind.
 */
package cn.jallevel.app.ui.fragment.zs;


import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class YpFragment$$ViewBinder implements ViewBinder<YpFragment> {
  public YpFragment$$ViewBinder() {
  }

  /**
   * Each lookup throws if the id is missing or the view cannot be cast to the field's type, so the
   * layout must contain all three.
   */
  @Override public void bind(Finder finder, final YpFragment target, Object source) {
    target.listView = finder.castView(finder.findRequiredView(source, R.id.zs_listView, "field \'mListView\'"), R.id.zs_listView, "field \'mListView\'");
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field \'mXRefreshView\'"), R.id.xrefreshview, "field \'mXRefreshView\'");
    target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.zs_yp_framelayout, "field \'mFrameLayout\'"), R.id.zs_yp_framelayout, "field \'mFrameLayout\'");
  }

  @Override public void unbind(YpFragment target) {
    target.listView = null;
    target.refreshView = null;
    target.frameLayout = null;
  }
}
