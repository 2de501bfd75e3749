package cn.jallevel.app.ui.fragment.jcw;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class WdjcFragment$$ViewBinder<T extends WdjcFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jcw_wdjc_frame, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.jcw_wdjc_frame, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.jcw_wdjc_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.jcw_wdjc_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.frameLayout = null;
    target.listView = null;
  }
}
