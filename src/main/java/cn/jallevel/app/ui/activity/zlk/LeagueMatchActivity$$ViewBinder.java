/*
 * Binds the league-match screen's navigation bar, title and pager to a LeagueMatchActivity, and
 * routes back-arrow clicks to its onBackClick. bind must run before those fields are used, and
 * unbind clears the three fields.
 */
package cn.jallevel.app.ui.activity.zlk;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.comp.NavigationBar;

public class LeagueMatchActivity$$ViewBinder implements ButterKnife.ViewBinder {
  @Override
  public void bind(ButterKnife.Finder finder, Object target, Object source) {
    // Declared final so that the back-arrow listener can capture it.
    final LeagueMatchActivity activity = (LeagueMatchActivity) target;
    activity.navBar = ((NavigationBar)finder.castView((View)finder.findRequiredView(source, R.id.fragment_zlk_league_navbar, "field 'mNavBar'"), R.id.fragment_zlk_league_navbar, "field 'mNavBar'"));
    activity.titleTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitleTv'"), R.id.head_tv_title, "field 'mTitleTv'"));
    activity.viewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.fragment_zlk_league_viewpager, "field 'mViewPager'"), R.id.fragment_zlk_league_viewpager, "field 'mViewPager'"));
    ((View)finder.findRequiredView(source, R.id.head_iv_back, "method 'onClickBack'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onBackClick();
      }
    });
  }

  @Override
  public void unbind(Object target) {
    // Only the three field references are cleared. The listener set on the back arrow stays on
    // that view.
    LeagueMatchActivity activity = (LeagueMatchActivity) target;
    activity.navBar = null;
    activity.titleTv = null;
    activity.viewPager = null;
  }
}
