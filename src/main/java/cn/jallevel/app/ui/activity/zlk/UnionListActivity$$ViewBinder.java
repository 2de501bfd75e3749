/*
 * Binds UnionListActivity's title and list views for ButterKnife and routes clicks on the back
 * view to onBackClick through a debouncing listener. The target comes in untyped and is cast to
 * UnionListActivity in both bind and unbind, so any other object throws ClassCastException. unbind
 * clears only the two view fields.
 */
package cn.jallevel.app.ui.activity.zlk;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class UnionListActivity$$ViewBinder implements ButterKnife.ViewBinder {
  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    final UnionListActivity activity = (UnionListActivity) target;
    activity.titleTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.head_tv_title, "field 'titleTv'"), R.id.head_tv_title, "field 'titleTv'"));
    activity.listView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.zlk_union_listview, "field 'listView'"), R.id.zlk_union_listview, "field 'listView'"));
    ((View)finder.findRequiredView(source, R.id.head_iv_back, "method 'onBackClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onBackClick();
      }
    });
  }

  @Override
  public void unbind(Object target) {
    UnionListActivity activity = (UnionListActivity) target;
    activity.titleTv = null;
    activity.listView = null;
  }
}
