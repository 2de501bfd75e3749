/*
 * Hosts a navigation bar and a view pager that page through the same list of child fragments,
 * which the bar supplies, and keeps the two in step: a swipe selects the matching tab and a tab
 * tap moves the pager. createView must run first, since it binds both views and installs the
 * adapter. onShow and onHide return early until the base class has a root view. After that they
 * forward the visibility event to whichever child page is current.
 */
package cn.jallevel.app.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.adapter.FragmentAdapter;
import cn.jallevel.app.ui.comp.NavigationBar;
import cn.jallevel.app.ui.comp.NavigationBarListener;

/**
 * 主页关注Fragment
 */
public class UserFollowFragment extends BaseFragment implements
		OnPageChangeListener, NavigationBarListener {

	@Bind(R.id.follow_navbar)
	NavigationBar navBar;
	@Bind(R.id.user_follow_viewpager)
	ViewPager viewPager;
	private FragmentManager fragmentManager;

	@Override
	public final View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_follow_layout, null);
		ButterKnife.bind(this, view);
		fragmentManager = this.getChildFragmentManager();
		navBar.setListener(this);
		navBar.setSelectedIndex(0);
		// The pager's pages come from the navigation bar's own fragment list, so a tab index can
		// be used directly as a page index in both listeners.
		viewPager.setAdapter(new FragmentAdapter(fragmentManager, navBar
				.getFragments()));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
		return view;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageSelected(int position) {
		navBar.selectTab(position);
	}

	@Override
	public final void onTabSelected(int index) {
		viewPager.setCurrentItem(index);
	}

	@Override
	public final void onShow() {
		if(rootView == null) return;
		AppUtils.log("UserFollowFragment onShow");
		MainActivity mainActivity = MainActivity.getInstance();
		mainActivity.showActionBarView((View) null);
		int index = viewPager.getCurrentItem();
		BaseFragment fragment = (BaseFragment) navBar.getFragments().get(index);
		fragment.onShow();
	}

	@Override
	public final void onHide() {
		if(rootView == null) return;
		AppUtils.log("UserFollowFragment onHide");
		int index = viewPager.getCurrentItem();
		BaseFragment fragment = (BaseFragment) navBar.getFragments().get(index);
		fragment.onHide();
	}
}
