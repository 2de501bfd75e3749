/*
 * Hosts a ViewPager of child fragments taken from the navigation bar and keeps the two in step: a
 * tab tap moves the pager through onTabSelected, and a swipe moves the tab through onPageSelected.
 * The outer lifecycle calls onPrepare, onShow, onHide and onActivityResult are each forwarded to
 * the fragment at the pager's current item, looked up by that index in navBar.getFragments().
 */
package cn.jallevel.app.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.FragmentAdapter;
import cn.jallevel.app.ui.comp.NavigationBar;
import cn.jallevel.app.ui.comp.NavigationBarListener;

public class BfFragment extends BaseFragment implements OnPageChangeListener, NavigationBarListener{
	@Bind(R.id.fragment_bf_viewpager) ViewPager viewPager;//导航ViewPager
	@Bind(R.id.fragment_bf_navbar) NavigationBar navBar;//导航栏

	private FragmentManager fragmentManager;
	
	@Override
	public final View createView(LayoutInflater inflater) {
		// 构建界面
		View view = inflater.inflate(R.layout.fragment_bf_layout, null);
		ButterKnife.bind(this, view);
		
		fragmentManager = getChildFragmentManager();
		navBar.setListener(this);
		// The bar and the pager both start at index 1, the second tab; changing one start index
		// without the other leaves them out of step.
		navBar.setSelectedIndex(1);
		viewPager.setAdapter(new FragmentAdapter(fragmentManager, navBar.getFragments()));
		viewPager.setCurrentItem(1);
		viewPager.setOnPageChangeListener(this);
		return view;
	}
	
	@Override
	public final void onTabSelected(int position) {
		viewPager.setCurrentItem(position);
	}
	
	@Override
	public final void onPrepare() {
		int pos = viewPager.getCurrentItem();
		// The cast requires every list entry to be a BaseFragment, and the index relies on the
		// pager's pages following the same list order that was given to the adapter.
		BaseFragment fragment = (BaseFragment) navBar.getFragments().get(pos);
		if (fragment != null) {
			fragment.onPrepare();
		}
	}
	
	@Override
	public final void onShow() {
		if (null == rootView) return;
		AppUtils.log("BfFragment onShow");
		int pos = viewPager.getCurrentItem();
		BaseFragment fragment = (BaseFragment) navBar.getFragments().get(pos);
		fragment.onShow();
	}

	@Override
	public final void onHide() {
		if (null == rootView) return;
		AppUtils.log("BfFragment onHide");
		int pos = viewPager.getCurrentItem();
		BaseFragment fragment = (BaseFragment) navBar.getFragments().get(pos);
		fragment.onHide();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		int pos = viewPager.getCurrentItem();
		BaseFragment fragment = (BaseFragment) navBar.getFragments().get(pos);
		fragment.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pos) {
		navBar.selectTab(pos);
	}

}
