/*
 * Connects each field of a ResultItemViewHolder to its view in a match-result row by resource id,
 * and sets all seven fields back to null on unbind. findRequiredView fails with the quoted field
 * description if an id is missing from the inflated layout, so that layout must contain every id
 * listed here. Text fields are cast to TextView through castView, while the info container keeps
 * the plain View type of its declaration.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class ResultAdapter$ResultItemViewHolder$$ViewBinder<T extends ResultAdapter.ResultItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // ResultAdapter.getView shows this container for match rows and hides it for group header
    // rows.
    view = (View)finder.findRequiredView(source, R.id.zlk_result_info, "field 'info'");
    target.infoView = view;
    view = (View)finder.findRequiredView(source, R.id.zlk_result_info_date_tv, "field 'dateTv'");
    target.dateTv = finder.castView(view, R.id.zlk_result_info_date_tv, "field 'dateTv'");
    view = (View)finder.findRequiredView(source, R.id.zlk_result_group_tv, "field 'groupTv'");
    target.groupTv = finder.castView(view, R.id.zlk_result_group_tv, "field 'groupTv'");
    view = (View)finder.findRequiredView(source, R.id.zlk_result_info_home_tv, "field 'homeTv'");
    target.homeTv = finder.castView(view, R.id.zlk_result_info_home_tv, "field 'homeTv'");
    view = (View)finder.findRequiredView(source, R.id.zlk_result_info_goal_tv, "field 'goalTv'");
    target.goalTv = finder.castView(view, R.id.zlk_result_info_goal_tv, "field 'goalTv'");
    view = (View)finder.findRequiredView(source, R.id.zlk_result_info_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.zlk_result_info_time_tv, "field 'timeTv'");
    view = (View)finder.findRequiredView(source, R.id.zlk_result_info_guest_tv, "field 'guestTv'");
    target.guestTv = finder.castView(view, R.id.zlk_result_info_guest_tv, "field 'guestTv'");
  }

  @Override public void unbind(T target) {
    target.infoView = null;
    target.dateTv = null;
    target.groupTv = null;
    target.homeTv = null;
    target.goalTv = null;
    target.timeTv = null;
    target.guestTv = null;
  }
}
