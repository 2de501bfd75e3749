/*
 * Looks up the navigation bar and the pager by id in the given source and stores them in the
 * target's navBar and viewPager fields; findRequiredView fails when either id is absent. unbind
 * sets both fields to null so the target no longer holds the views.
 */
package cn.jallevel.app.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.comp.NavigationBar;

public class FootBallGuessFragment$$ViewBinder<T extends FootBallGuessFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.footbale_guess_navbar, "field 'mNavBar'");
    target.navBar = finder.castView(view, R.id.footbale_guess_navbar, "field 'mNavBar'");
    view = finder.findRequiredView(source, R.id.footbale_guess_viewpager, "field 'mViewPager'");
    target.viewPager = finder.castView(view, R.id.footbale_guess_viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.navBar = null;
    target.viewPager = null;
  }
}
