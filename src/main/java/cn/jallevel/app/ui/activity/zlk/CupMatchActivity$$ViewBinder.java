/*
 * Binds the cup-match screen's views to the fields of a CupMatchActivity, and routes four clicks
 * to its methods. bind looks up each required view in the source, casts it to the field's type,
 * stores it on the target, and attaches DebouncingOnClickListener instances that call the
 * activity's handlers. It must run before the activity reads any of these fields. unbind later
 * nulls the ten view fields. If a required id is absent from the layout, findRequiredView fails
 * and reports the quoted description.
 */
package cn.jallevel.app.ui.activity.zlk;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class CupMatchActivity$$ViewBinder implements ButterKnife.ViewBinder {
  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // Declared final so that the anonymous click listeners below can capture it and call back into
    // the activity.
    final CupMatchActivity activity = (CupMatchActivity) target;
    activity.integralListView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.cupmatch_integral_listview, "field 'mIntegralListView'"), R.id.cupmatch_integral_listview, "field 'mIntegralListView'"));
    // The view is kept in a local because it serves twice: it is cast into the integralBtn field
    // and it also receives the click listener. Both uses share one lookup.
    View integralBtnView = (View)finder.findRequiredView(source, R.id.cupmatch_integral_btn, "field 'mIntegralBtn' and method 'onClickIntegral'");
    activity.integralBtn = ((TextView)finder.castView(integralBtnView, R.id.cupmatch_integral_btn, "field 'mIntegralBtn'"));
    // The debouncing listener drops repeat clicks that arrive in quick succession, so
    // onClickIntegral is not fired twice by one double tap.
    integralBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClickIntegral();
      }
    });
    activity.groupTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.cupmatch_group_tv, "field 'mGroupTv'"), R.id.cupmatch_group_tv, "field 'mGroupTv'"));
    activity.topView = ((View)finder.findRequiredView(source, R.id.cupmatch_top, "field 'mTop'"));
    activity.resultListView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.cupmatch_result_listview, "field 'mResultListView'"), R.id.cupmatch_result_listview, "field 'mResultListView'"));
    activity.noDataLayout = ((View)finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDateLayout'"));
    View resultBtnView = (View)finder.findRequiredView(source, R.id.cupmatch_result_btn, "field 'mResultBtn' and method 'onClickResult'");
    activity.resultBtn = ((TextView)finder.castView(resultBtnView, R.id.cupmatch_result_btn, "field 'mResultBtn'"));
    resultBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClickResult();
      }
    });
    activity.resultView = ((View)finder.findRequiredView(source, R.id.cupmatch_result, "field 'mResult'"));
    activity.titleTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitleTv'"), R.id.head_tv_title, "field 'mTitleTv'"));
    activity.integralView = ((View)finder.findRequiredView(source, R.id.cupmatch_integral, "field 'mIntegral'"));
    ((View)finder.findRequiredView(source, R.id.head_iv_back, "method 'onClickBack'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onBackClick();
      }
    });
    ((View)finder.findRequiredView(source, R.id.cupmatch_group, "method 'onClickGroup'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClickGroup();
      }
    });
  }

  @Override
  public void unbind(Object target) {
    // Only the field references are cleared here. The listeners set in bind stay attached to the
    // views themselves.
    CupMatchActivity activity = (CupMatchActivity) target;
    activity.integralListView = null;
    activity.integralBtn = null;
    activity.groupTv = null;
    activity.topView = null;
    activity.resultListView = null;
    activity.noDataLayout = null;
    activity.resultBtn = null;
    activity.resultView = null;
    activity.titleTv = null;
    activity.integralView = null;
  }
}
