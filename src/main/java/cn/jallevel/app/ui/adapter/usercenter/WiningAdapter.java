/*
 * Pages through a caller-supplied fragment list, with page i showing fragments.get(i). The list is
 * stored by reference, so its size at each getCount call sets the number of pages.
 */
package cn.jallevel.app.ui.adapter.usercenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class WiningAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    /**
     * The list must not be null, because getCount calls size on it.
     */
    public WiningAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
