/*
 * Follows the same tabbed pager pattern as the other navigation fragments, starting on the first
 * tab, except that the pager's adapter is installed in a posted Runnable rather than during
 * createView. onShow also clears the main activity's action bar view before forwarding to the
 * current child. onPrepare is not overridden, so the empty default from BaseFragment applies.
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
 * 足彩竞猜
 */
public class FootBallGuessFragment extends BaseFragment implements OnPageChangeListener, NavigationBarListener{
	@Bind(R.id.footbale_guess_viewpager) ViewPager viewPager;//导航ViewPager
	@Bind(R.id.footbale_guess_navbar) NavigationBar navBar;//导航栏

	private FragmentManager fragmentManager;
	
	@Override
	public final View createView(LayoutInflater inflater) {
		// 构建界面
		View view = inflater.inflate(R.layout.fragment_football_guess_layout, null);
		ButterKnife.bind(this, view);

		fragmentManager = getChildFragmentManager();
		navBar.setListener(this);
		navBar.setSelectedIndex(0);
		// 嵌套在竞猜王页面的ViewPager中，待外层页面加载完成后再加载子页面
		viewPager.post(new Runnable() {
			@Override
			public void run() {
				viewPager.setAdapter(new FragmentAdapter(fragmentManager, navBar.getFragments()));
				viewPager.setCurrentItem(0);
			}
		});
		// The page listener is registered at once, before the posted adapter exists.
		viewPager.setOnPageChangeListener(this);
		return view;
	}
	
	@Override
	public final void onTabSelected(int position) {
		viewPager.setCurrentItem(position);
	}

	@Override
	public final void onShow() {
		if (null == rootView) return;
		AppUtils.log("UserFollowFragment onShow");
		// The cast types the null argument as View when choosing which showActionBarView to call.
		MainActivity.getInstance().showActionBarView((View) null);
		int pos = viewPager.getCurrentItem();
		BaseFragment fragment = (BaseFragment) navBar.getFragments().get(pos);
		fragment.onShow();
	}

	@Override
	public final void onHide() {
		if (null == rootView) return;
		AppUtils.log("UserFollowFragment onHide");
		int pos = viewPager.getCurrentItem();
		BaseFragment fragment = (BaseFragment) navBar.getFragments().get(pos);
		fragment.onHide();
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
