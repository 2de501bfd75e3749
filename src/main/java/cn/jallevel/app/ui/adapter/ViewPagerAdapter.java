/*
 * Shows a fixed list of ready-made views as ViewPager pages, using each view itself as its page
 * key.
 */
package cn.jallevel.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
	private ArrayList pages;
	
	
	public ViewPagerAdapter(ArrayList pages){
		this.pages = pages;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View) this.pages.get(position));
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return this.pages != null ? this.pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView((View) this.pages.get(position),0);
		return this.pages.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
