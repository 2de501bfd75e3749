/*
 * Binds ZlkContinentFragment's gridView to the view with id zlk_country_gridview in source; a
 * missing or mistyped view fails with the field's name, and unbind sets the field back to null.
 */
package cn.jallevel.app.ui.fragment.zlk;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class ZlkContinentFragment$$ViewBinder implements ViewBinder<ZlkContinentFragment> {

  @Override public void bind(final Finder finder, final ZlkContinentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zlk_country_gridview, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.zlk_country_gridview, "field 'gridView'");
  }

  @Override public void unbind(ZlkContinentFragment target) {
    target.gridView = null;
  }
}
