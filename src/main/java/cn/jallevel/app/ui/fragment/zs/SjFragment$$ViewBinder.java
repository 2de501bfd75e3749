/*
 * Connects SjFragment to its inflated layout for ButterKnife: bind looks up each view by id,
 * stores it in a fragment field, and attaches click handlers to the six title views so that each
 * calls its own fragment method. unbind clears the same fields, so the two methods must always
 * list the same fields.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

/**
 * ButterKnife calls bind with the fragment and the root it was inflated into; the Finder decides
 * how ids are looked up in that source object.
 */
public class SjFragment$$ViewBinder implements ViewBinder<SjFragment> {
  public SjFragment$$ViewBinder() {
  }

  @Override
  public void bind(final Finder finder, final SjFragment target, Object source) {
    // findRequiredView throws if the id is missing from the layout. The quoted text is used only
    // in that error message and does not need to match the field name.
    target.recentButton = finder.findRequiredView(source, R.id.zs_match_recent_btn, "field \'mRecentBtn\'");
    // A local variable is kept because this view is both stored in a field and given a click
    // listener below.
    View futureTitle = finder.findRequiredView(source, R.id.zs_match_future_title, "field \'mFutureTitle\' and method \'onClickFuture\'");
    target.futureTitle = futureTitle;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so a fast double tap reaches onFutureButtonClick
    // once.
    futureTitle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFutureButtonClick();
      }
    });
    target.contentLayout = finder.findRequiredView(source, R.id.zs_content, "field \'mContent\'");
    // castView casts the found view to the field's declared type and throws a descriptive
    // exception if the layout uses a different class; the id and text are repeated only for that
    // message.
    target.panluTable = finder.castView(finder.findRequiredView(source, R.id.zs_match_panlu_table, "field \'mPanluTable\'"), R.id.zs_match_panlu_table, "field \'mPanluTable\'");
    target.recentTable = finder.castView(finder.findRequiredView(source, R.id.zs_match_recent_table, "field \'mRecentTable\'"), R.id.zs_match_recent_table, "field \'mRecentTable\'");
    View recommendTitle = finder.findRequiredView(source, R.id.zs_match_recommend_title, "field \'mRecommendTitle\' and method \'onClickRecommend\'");
    target.recommendTitle = recommendTitle;
    recommendTitle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendButtonClick();
      }
    });
    // The same R.id.xrefreshview id is bound in YpFragment, so both layouts must declare a view
    // with it.
    target.refreshView = finder.castView(finder.findRequiredView(source, R.id.xrefreshview, "field \'mXRefreshView\'"), R.id.xrefreshview, "field \'mXRefreshView\'");
    View panluTitle = finder.findRequiredView(source, R.id.zs_match_panlu_title, "field \'mPanluTitle\' and method \'onClickPanlu\'");
    target.panluTitle = panluTitle;
    panluTitle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPanluButtonClick();
      }
    });
    target.integralTable = finder.castView(finder.findRequiredView(source, R.id.zs_match_integral_table, "field \'mIntegralTable\'"), R.id.zs_match_integral_table, "field \'mIntegralTable\'");
    target.futureTable = finder.castView(finder.findRequiredView(source, R.id.zs_match_future_table, "field \'mFutureTable\'"), R.id.zs_match_future_table, "field \'mFutureTable\'");
    target.integralButton = finder.findRequiredView(source, R.id.zs_match_integral_btn, "field \'mIntegralBtn\'");
    View recentTitle = finder.findRequiredView(source, R.id.zs_match_recent_title, "field \'mRecentTitle\' and method \'onClickRecent\'");
    target.recentTitle = recentTitle;
    recentTitle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecentButtonClick();
      }
    });
    target.historyButton = finder.findRequiredView(source, R.id.zs_match_history_btn, "field \'mHistoryBtn\'");
    target.recommendLayout = finder.castView(finder.findRequiredView(source, R.id.zs_match_recommend_layout, "field \'mRecommendLayout\'"), R.id.zs_match_recommend_layout, "field \'mRecommendLayout\'");
    target.noDataView = finder.findRequiredView(source, R.id.zs_nodata, "field \'mNoDataView\'");
    View integralTitle = finder.findRequiredView(source, R.id.zs_match_integral_title, "field \'mIntegralTitle\' and method \'onClickIntegral\'");
    target.integralTitle = integralTitle;
    integralTitle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntegralButtonClick();
      }
    });
    target.loadingView = finder.findRequiredView(source, R.id.loding, "field \'mLoadView\'");
    target.historyTable = finder.castView(finder.findRequiredView(source, R.id.zs_match_history_table, "field \'mHistoryTable\'"), R.id.zs_match_history_table, "field \'mHistoryTable\'");
    target.loadImage = finder.findRequiredView(source, R.id.load_iv, "field \'mLoadIv\'");
    target.futureButton = finder.findRequiredView(source, R.id.zs_match_future_btn, "field \'mFutureBtn\'");
    target.panluButton = finder.findRequiredView(source, R.id.zs_match_panlu_btn, "field \'mPanluBtn\'");
    target.recommendButton = finder.findRequiredView(source, R.id.zs_match_recommend_btn, "field \'mRecommendBtn\'");
    View historyTitle = finder.findRequiredView(source, R.id.zs_match_history_title, "field \'mHistoryTitle\' and method \'onClickHistory\'");
    target.historyTitle = historyTitle;
    historyTitle.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryButtonClick();
      }
    });
  }

  /**
   * Sets each field that bind assigned back to null so the fragment no longer holds the old view
   * tree; the click listeners stay on the views themselves. A field added to bind needs a matching
   * line here.
   */
  @Override
  public void unbind(SjFragment target) {
    target.recentButton = null;
    target.futureTitle = null;
    target.contentLayout = null;
    target.panluTable = null;
    target.recentTable = null;
    target.recommendTitle = null;
    target.refreshView = null;
    target.panluTitle = null;
    target.integralTable = null;
    target.futureTable = null;
    target.integralButton = null;
    target.recentTitle = null;
    target.historyButton = null;
    target.recommendLayout = null;
    target.noDataView = null;
    target.integralTitle = null;
    target.loadingView = null;
    target.historyTable = null;
    target.loadImage = null;
    target.futureButton = null;
    target.panluButton = null;
    target.recommendButton = null;
    target.historyTitle = null;
  }
}
