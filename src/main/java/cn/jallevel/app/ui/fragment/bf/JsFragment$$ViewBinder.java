/*
 * Binds JsFragment's five view fields from the inflated layout through ButterKnife's Finder,
 * routes the float view's clicks to floatViewOnClick through a debouncing listener, and clears the
 * same fields on unbind.
 */
package cn.jallevel.app.ui.fragment.bf;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class JsFragment$$ViewBinder implements ButterKnife.ViewBinder<JsFragment> {

  @Override
  public void bind(final ButterKnife.Finder finder, final JsFragment target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.bf_js_title_pk, "field 'mPkTv'");
    target.mPkTv = finder.castView(view, R.id.bf_js_title_pk, "field 'mPkTv'");
    view = finder.findRequiredView(source, R.id.xrefreshview, "field 'mXRefreshView'");
    target.mXRefreshView = finder.castView(view, R.id.xrefreshview, "field 'mXRefreshView'");
    view = finder.findRequiredView(source, R.id.bf_js_listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.bf_js_listView, "field 'mListView'");
    // The float view is assigned as a plain View with no cast, and the same view also gets the
    // click listener, so one lookup serves both the field and the method.
    view = finder.findRequiredView(source, R.id.bf_js_float_view, "field 'mFloatView' and method 'floatViewOnClick'");
    target.mFloatView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.floatViewOnClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.framelayout, "field 'mFrameLayout'");
  }

  @Override
  public void unbind(JsFragment target) {
    // Nulling every bound field lets the fragment drop its references to the released view
    // hierarchy; each field must be bound again by bind before use.
    target.mPkTv = null;
    target.mXRefreshView = null;
    target.mListView = null;
    target.mFloatView = null;
    target.mFrameLayout = null;
  }
}
