/*
 * Wires ScFragment to its layout. bind finds each required view in the source and casts it into
 * the matching fragment field. It also puts debounced click listeners on the round label and on
 * the previous and next arrows, and these call the fragment's round-navigation methods. unbind
 * clears only the four view fields, so the listeners stay on the views themselves.
 */
package cn.jallevel.app.ui.fragment.zlk.league;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class ScFragment$$ViewBinder implements ViewBinder<ScFragment> {

  /**
   * findRequiredView fails when an id is absent from the inflated layout, so the layout must hold
   * all six ids; the text argument only describes the binding for error reporting.
   */
  @Override public void bind(final Finder finder, final ScFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.league_sc_listview, "field 'mListView'");
    target.listView = finder.castView(view, R.id.league_sc_listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'mXRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xrefreshview, "field 'mXRefreshView'");
    view = finder.findRequiredView(source, R.id.round_tv, "field 'mRoundTv' and method 'onClickRound'");
    target.roundTv = finder.castView(view, R.id.round_tv, "field 'mRoundTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showRoundPicker();
        }
      });
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFrameLayout'");
    target.frameLayout = finder.castView(view, R.id.framelayout, "field 'mFrameLayout'");
    // The arrows get a listener but no field, so the fragment holds no reference to them after
    // binding.
    view = finder.findRequiredView(source, R.id.round_next_iv, "method 'onClickRoundNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showNextRound();
        }
      });
    view = finder.findRequiredView(source, R.id.round_pre_iv, "method 'onClickRoundPre'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.showPreviousRound();
        }
      });
  }

  @Override public void unbind(ScFragment target) {
    target.listView = null;
    target.xRefreshView = null;
    target.roundTv = null;
    target.frameLayout = null;
  }
}
