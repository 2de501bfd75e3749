/*
 * Binds LeagueTableFragment's frame layout, refresh view and list view to the ids framelayout,
 * xrefreshview and league_table_listview in source. Each lookup fails with the field's name if the
 * view is missing or of the wrong type, so the layout must contain all three. unbind sets the
 * fields back to null, so they must not be read after it.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class LeagueTableFragment$$ViewBinder implements ViewBinder<LeagueTableFragment> {

  @Override public void bind(final Finder finder, final LeagueTableFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.framelayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.league_table_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.league_table_listview, "field 'listView'");
  }

  @Override public void unbind(LeagueTableFragment target) {
    target.frameLayout = null;
    target.xRefreshView = null;
    target.listView = null;
  }
}
