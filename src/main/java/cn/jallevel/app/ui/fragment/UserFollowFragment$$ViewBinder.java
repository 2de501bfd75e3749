/*
 * Connects UserFollowFragment's two views to its fields. bind looks up the navigation bar and the
 * view pager by id in the inflated layout, and fails if either is missing or has the wrong type.
 * unbind sets both fields back to null so the fragment no longer holds those views.
 */
package cn.jallevel.app.ui.fragment;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.comp.NavigationBar;

public class UserFollowFragment$$ViewBinder implements ViewBinder {
  @Override public void bind(Finder finder, final Object target, Object source) {
    UserFollowFragment fragment = (UserFollowFragment) target;
    fragment.navBar = (NavigationBar)finder.castView(finder.findRequiredView(source, R.id.follow_navbar, "field 'mNavBar'"), R.id.follow_navbar, "field 'mNavBar'");
    fragment.viewPager = (ViewPager)finder.castView(finder.findRequiredView(source, R.id.user_follow_viewpager, "field 'mViewPager'"), R.id.user_follow_viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(Object target) {
    UserFollowFragment fragment = (UserFollowFragment) target;
    fragment.navBar = null;
    fragment.viewPager = null;
  }
}
