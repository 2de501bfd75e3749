/*
 * Binds the five views of one account-detail row into the holder and releases them again. bind
 * looks up each view by resource id in the given source, casts it to the holder field's type and
 * stores it. unbind sets the same five fields to null, so the holder no longer references the
 * row's views.
 */
package cn.jallevel.app.ui.adapter.usercenter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class AccountDetailsAdapter$detailsHolder$$ViewBinder<T extends AccountDetailsAdapter.detailsHolder> implements ViewBinder<T> {

  @Override
  public void bind(Finder finder, T target, Object source) {
    Object childView;
    // This is a required lookup: if the source lacks this id, bind fails, and the quoted text
    // names the field in that error.
    childView = finder.findRequiredView(source, R.id.tv_details_num, "field 'changeTv'");
    target.changeView = finder.castView((View)childView, R.id.tv_details_num, "field 'changeTv'");
    childView = finder.findRequiredView(source, R.id.iv_details_iamge, "field 'imageIv'");
    target.imageView = finder.castView((View)childView, R.id.iv_details_iamge, "field 'imageIv'");
    childView = finder.findRequiredView(source, R.id.tv_details_state, "field 'stateTv'");
    target.stateView = finder.castView((View)childView, R.id.tv_details_state, "field 'stateTv'");
    childView = finder.findRequiredView(source, R.id.tv_details_from, "field 'typeTv'");
    target.typeView = finder.castView((View)childView, R.id.tv_details_from, "field 'typeTv'");
    childView = finder.findRequiredView(source, R.id.tv_details_time, "field 'timeTv'");
    target.timeView = finder.castView((View)childView, R.id.tv_details_time, "field 'timeTv'");
  }

  @Override
  public void unbind(T target) {
    target.changeView = null;
    target.imageView = null;
    target.stateView = null;
    target.typeView = null;
    target.timeView = null;
  }
}
