/*
 * Pairs a navigation bar with a view pager over the bar's child fragments and mirrors selection
 * between them: swiping selects the tab, and tapping a tab moves the pager. Both start on the
 * second page. On show it starts an analytics page and installs an action bar view whose setting
 * button toggles the main activity. It then jumps back to page 1 and forwards onShow to that
 * child. On hide it ends the analytics page and forwards onHide to whatever page is current.
 */
package cn.jallevel.app.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.adapter.FragmentAdapter;
import cn.jallevel.app.ui.comp.NavigationBar;
import cn.jallevel.app.ui.comp.NavigationBarListener;

import com.umeng.analytics.MobclickAgent;

public class ZlkFragment extends BaseFragment  implements OnPageChangeListener, NavigationBarListener{

	@Bind(R.id.fragment_zlk_navbar)
	NavigationBar navBar;
	@Bind(R.id.fragment_zlk_viewpager)
	ViewPager viewPager;
    private FragmentManager fragmentManager;
    
    @Override
    public final View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_zlk_layout, null);
        ButterKnife.bind(this, view);
        fragmentManager = this.getChildFragmentManager();
        // Tab and page both start at index 1, and onShow reads element 1 directly, so the bar's
        // fragment list needs at least two entries.
        navBar.setSelectedIndex(1);
        navBar.setListener(this);
        viewPager.setAdapter(new FragmentAdapter(fragmentManager, navBar.getFragments()));
        viewPager.setCurrentItem(1);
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
	public final void onTabSelected(int index){
		viewPager.setCurrentItem(index);
	}
	
	private String pageName = "";
	
	@Override
	public final void onShow(){
		if(rootView == null) return;
		AppUtils.log("ZlkFragment onShow");
		MobclickAgent.onPageStart(pageName);
		MainActivity mainActivity = MainActivity.getInstance();
		// The action bar view is inflated only on the first show and reused afterwards, so its
		// click listener is attached once.
		if(contentView == null){
			contentView = LayoutInflater.from(activity).inflate(R.layout.actionbar_zlk, null);
			View setting = contentView.findViewById(R.id.actionbar_setting);
			setting.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					MainActivity.getInstance().toggle();
				}
			});
		}
		mainActivity.showActionBarView(contentView);
		viewPager.setCurrentItem(1);
		BaseFragment fragment = (BaseFragment)navBar.getFragments().get(1);
		fragment.onShow();
	}
	
	@Override
	public final void onHide(){
		if(rootView == null) return;
		AppUtils.log("ZlkFragment onHide");
		MobclickAgent.onPageEnd(pageName);
		// Uses the current page rather than 1, because the user may have swiped away after onShow.
		int index = viewPager.getCurrentItem();
		BaseFragment fragment = (BaseFragment)navBar.getFragments().get(index);
		fragment.onHide();
	}
}
