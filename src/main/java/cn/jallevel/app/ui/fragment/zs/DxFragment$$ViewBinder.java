/*
 * Binds the three views that DxFragment marks with @Bind. bind looks each id up in the inflated
 * layout, casts the view and stores it in the fragment field, and unbind clears those fields
 * again.
 */
package cn.jallevel.app.ui.fragment.zs;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class DxFragment$$ViewBinder implements ViewBinder<DxFragment> {
	@Override
	public void bind(final Finder finder, final DxFragment target, Object source) {
		View view;
		// findRequiredView throws when the id is absent, so a layout without any of these views
		// fails at bind time.
		view = finder.findRequiredView(source, R.id.xrefreshview, "field 'mXRefreshView'");
		target.refreshView = finder.castView(view, R.id.xrefreshview, "field 'mXRefreshView'");
		view = finder.findRequiredView(source, R.id.zs_listView, "field 'mListView'");
		target.listView = finder.castView(view, R.id.zs_listView, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.zs_yp_framelayout, "field 'mFrameLayout'");
		target.pageFrame = finder.castView(view, R.id.zs_yp_framelayout, "field 'mFrameLayout'");
	}

	@Override
	public void unbind(DxFragment target) {
		target.refreshView = null;
		target.listView = null;
		target.pageFrame = null;
	}
}
