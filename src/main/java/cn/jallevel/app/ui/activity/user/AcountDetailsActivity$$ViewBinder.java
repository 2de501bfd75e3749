/*
 * Wires the account details screen's views into the activity's fields and routes taps on its three
 * summary tabs and back button to the activity's handlers. bind looks up every view in source by
 * id, casts it to the field's type and assigns it, and unbind sets the same sixteen fields back to
 * null. The activity's click handlers and network callback use these fields, so bind has to run
 * before any of them, and nothing should touch the fields after unbind.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class AcountDetailsActivity$$ViewBinder implements ButterKnife.ViewBinder<AcountDetailsActivity> {
    /**
     * findRequiredView throws when an id is absent from source, and castView throws when the view
     * is not of the field's type. The quoted text is what that error reports, so a layout missing
     * any of these ids fails here at once rather than later in a handler.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final AcountDetailsActivity target, Object source) {
        target.expendText = finder.castView(finder.findRequiredView(source, R.id.tv_details_acount_expend, "field 'mExpendTv'"),
                R.id.tv_details_acount_expend, "field 'mExpendTv'");
        // A view that is both a field and a click target is looked up once, and that lookup serves
        // both the cast and the listener, so both refer to the same view instance.
        View totalView = finder.findRequiredView(source, R.id.ll_total_acount, "field 'mTotal' and method 'onClickTotal'");
        target.totalLayout = finder.castView(totalView, R.id.ll_total_acount, "field 'mTotal'");
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so
        // a fast double tap on the tab gives one onTotalClick and one reload rather than two.
        totalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTotalClick();
            }
        });
        target.expendFullText = finder.castView(finder.findRequiredView(source, R.id.tv_details_expendture_full, "field 'expendFull'"),
                R.id.tv_details_expendture_full, "field 'expendFull'");
        target.expendCoinText = finder.castView(finder.findRequiredView(source, R.id.tv_details_expendture_coin, "field 'expendCoin'"),
                R.id.tv_details_expendture_coin, "field 'expendCoin'");
        target.totalFullText = finder.castView(finder.findRequiredView(source, R.id.tv_details_total_full, "field 'totalFull'"),
                R.id.tv_details_total_full, "field 'totalFull'");
        target.revenueText = finder.castView(finder.findRequiredView(source, R.id.tv_details_acount_revenue, "field 'mRevenueTv'"),
                R.id.tv_details_acount_revenue, "field 'mRevenueTv'");
        View expendView = finder.findRequiredView(source, R.id.ll_expend_acount, "field 'mExpend' and method 'onClickExpend'");
        target.expendLayout = finder.castView(expendView, R.id.ll_expend_acount, "field 'mExpend'");
        expendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onExpendClick();
            }
        });
        View backView = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBack' and method 'onClickBack'");
        target.backButton = finder.castView(backView, R.id.head_iv_back, "field 'mBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        // The pinned-header list gets its adapter in onCreate, after this binding has run.
        target.listView = finder.castView(
                finder.findRequiredView(source, R.id.pinnedListView, "field 'mListview'"), R.id.pinnedListView, "field 'mListview'");
        View viewRevenue = finder.findRequiredView(source, R.id.ll_revenue_acount, "field 'mRevenue' and method 'onClickRevenue'");
        target.revenueLayout = finder.castView(viewRevenue, R.id.ll_revenue_acount, "field 'mRevenue'");
        viewRevenue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRevenueClick();
            }
        });
        target.totalText = finder.castView(finder.findRequiredView(source, R.id.tv_details_acount_total, "field 'mTotalTv'"),
                R.id.tv_details_acount_total, "field 'mTotalTv'");
        target.totalCoinText = finder.castView(finder.findRequiredView(source, R.id.tv_details_total_coin, "field 'totalCoin'"),
                R.id.tv_details_total_coin, "field 'totalCoin'");
        // The activity registers itself as this container's refresh and load-more listener in
        // onCreate.
        target.refreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field 'mRefreshView'"),
                R.id.xrefreshview, "field 'mRefreshView'");
        target.revenueFullText = finder.castView(finder.findRequiredView(source, R.id.tv_details_renenue_full, "field 'renenueFull'"),
                R.id.tv_details_renenue_full, "field 'renenueFull'");
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'"),
                R.id.head_tv_title, "field 'mTitle'");
        target.revenueCoinText = finder.castView(finder.findRequiredView(source, R.id.tv_details_renenue_coin, "field 'renenueCoin'"),
                R.id.tv_details_renenue_coin, "field 'renenueCoin'");
    }

    /**
     * Only the field references are cleared here; the click listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(AcountDetailsActivity target) {
        target.expendText = null;
        target.totalLayout = null;
        target.expendFullText = null;
        target.expendCoinText = null;
        target.totalFullText = null;
        target.revenueText = null;
        target.expendLayout = null;
        target.backButton = null;
        target.listView = null;
        target.revenueLayout = null;
        target.totalText = null;
        target.totalCoinText = null;
        target.refreshView = null;
        target.revenueFullText = null;
        target.titleText = null;
        target.revenueCoinText = null;
    }
}
