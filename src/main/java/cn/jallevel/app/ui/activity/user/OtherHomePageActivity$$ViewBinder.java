/*
 * Binds seven views of OtherHomePageActivity for ButterKnife and hooks the follow view's click to
 * onClickFollow. bind looks up each id as a required view and casts it into its field; the strings
 * name the field or method in the error raised when the view is absent. unbind clears the same
 * seven fields but leaves the click listener in place.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class OtherHomePageActivity$$ViewBinder<T extends OtherHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listener captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.other_home_face, "field 'faceIv'");
    target.faceIv = finder.castView(view, R.id.other_home_face, "field 'faceIv'");
    view = finder.findRequiredView(source, R.id.other_home_nick, "field 'nickTv'");
    target.nickTv = finder.castView(view, R.id.other_home_nick, "field 'nickTv'");
    view = finder.findRequiredView(source, R.id.other_home_descript, "field 'descriptTv'");
    target.descriptTv = finder.castView(view, R.id.other_home_descript, "field 'descriptTv'");
    view = finder.findRequiredView(source, R.id.other_home_record, "field 'recordTv'");
    target.recordTv = finder.castView(view, R.id.other_home_record, "field 'recordTv'");
    view = finder.findRequiredView(source, R.id.other_home_percent, "field 'percentTv'");
    target.percentTv = finder.castView(view, R.id.other_home_percent, "field 'percentTv'");
    view = finder.findRequiredView(source, R.id.other_home_follow, "field 'followTv'");
    target.followTv = finder.castView(view, R.id.other_home_follow, "field 'followTv'");
    view = finder.findRequiredView(source, R.id.other_home_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.other_home_listview, "field 'listView'");
    // other_home_follow is looked up a second time for the method binding; it is the same view
    // already stored in followTv.
    view = finder.findRequiredView(source, R.id.other_home_follow, "method 'onClickFollow'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a burst of taps calls onClickFollow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickFollow();
      }
    });
  }

  @Override public void unbind(T target) {
    target.faceIv = null;
    target.nickTv = null;
    target.descriptTv = null;
    target.recordTv = null;
    target.percentTv = null;
    target.followTv = null;
    target.listView = null;
  }
}
