/*
 * Wires the ScroreDetailsActivity views for ButterKnife. bind looks up each required view in
 * source by its layout id, casts it to the declared type of the field and stores it on the target.
 * unbind sets those same sixteen fields back to null. Four views, the back button and the three
 * tab rows, also get a debounced click listener that calls the matching onClick method on the
 * activity, so those handlers can fire only after bind has attached them.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;

public class ScroreDetailsActivity$$ViewBinder implements ViewBinder<cn.jallevel.app.ui.activity.user.ScroreDetailsActivity> {
  @Override
  public void bind(final Finder finder, final cn.jallevel.app.ui.activity.user.ScroreDetailsActivity target, Object source) {
    // One scratch variable serves every lookup. Each listener is attached right after its view is
    // found, before view is overwritten by the next lookup.
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error. castView casts the view to the type of the target field, here a
    // ListView.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listView, "field 'mListview'");
    // The description names both the field and the method because this view feeds both. A missing
    // back button makes the whole bind fail.
    view = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBack' and method 'onClickBack'");
    target.mBack = finder.castView(view, R.id.head_iv_back, "field 'mBack'");
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details_expendture_coin, "field 'expendCoin'");
    target.expendCoin = finder.castView(view, R.id.tv_details_expendture_coin, "field 'expendCoin'");
    view = finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.head_tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_details_total_full, "field 'totalFull'");
    target.totalFull = finder.castView(view, R.id.tv_details_total_full, "field 'totalFull'");
    // The click target is the whole total row, not its text views.
    view = finder.findRequiredView(source, R.id.ll_total_acount, "field 'mTotal' and method 'onClickTotal'");
    target.mTotal = finder.castView(view, R.id.ll_total_acount, "field 'mTotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotal();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details_renenue_coin, "field 'renenueCoin'");
    target.renenueCoin = finder.castView(view, R.id.tv_details_renenue_coin, "field 'renenueCoin'");
    view = finder.findRequiredView(source, R.id.tv_details_expendture_full, "field 'expendFull'");
    target.expendFull = finder.castView(view, R.id.tv_details_expendture_full, "field 'expendFull'");
    view = finder.findRequiredView(source, R.id.tv_details_renenue_full, "field 'renenueFull'");
    target.renenueFull = finder.castView(view, R.id.tv_details_renenue_full, "field 'renenueFull'");
    view = finder.findRequiredView(source, R.id.tv_details_acount_expend, "field 'mExpendTv'");
    target.mExpendTv = finder.castView(view, R.id.tv_details_acount_expend, "field 'mExpendTv'");
    view = finder.findRequiredView(source, R.id.ll_expend_acount, "field 'mExpend' and method 'onClickExpend'");
    target.mExpend = finder.castView(view, R.id.ll_expend_acount, "field 'mExpend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpend();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_revenue_acount, "field 'mRevenue' and method 'onClickRevenue'");
    target.mRevenue = finder.castView(view, R.id.ll_revenue_acount, "field 'mRevenue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRevenue();
      }
    });
    // The view is cast to the app's XRefreshView. The activity registers itself as its listener
    // after bind returns.
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.xrefreshview, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.tv_details_acount_revenue, "field 'mRevenueTv'");
    target.mRevenueTv = finder.castView(view, R.id.tv_details_acount_revenue, "field 'mRevenueTv'");
    view = finder.findRequiredView(source, R.id.tv_details_acount_total, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.tv_details_acount_total, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.tv_details_total_coin, "field 'totalCoin'");
    target.totalCoin = finder.castView(view, R.id.tv_details_total_coin, "field 'totalCoin'");
  }

  @Override
  public void unbind(cn.jallevel.app.ui.activity.user.ScroreDetailsActivity target) {
    target.mListview = null;
    target.mBack = null;
    target.expendCoin = null;
    target.mTitle = null;
    target.totalFull = null;
    target.mTotal = null;
    target.renenueCoin = null;
    target.expendFull = null;
    target.renenueFull = null;
    target.mExpendTv = null;
    target.mExpend = null;
    target.mRevenue = null;
    target.mRefreshView = null;
    target.mRevenueTv = null;
    target.mTotalTv = null;
    target.totalCoin = null;
  }
}
