/*
 * Shows the league-match screen for the union passed in the intent, as pages held in a ViewPager.
 * The pages are the fragments supplied by the NavigationBar. The activity keeps the bar and the
 * pager in step both ways: selecting a tab moves the pager, and swiping to a page selects the
 * matching tab. It also exposes the union it read, through getUnionBean.
 */
package cn.jallevel.app.ui.activity.zlk;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.ui.adapter.FragmentAdapter;
import cn.jallevel.app.ui.comp.NavigationBar;
import cn.jallevel.app.ui.comp.NavigationBarListener;

import com.umeng.analytics.MobclickAgent;

public class LeagueMatchActivity extends FragmentActivity implements
        ViewPager.OnPageChangeListener, NavigationBarListener {

    @Bind(R.id.fragment_zlk_league_navbar) NavigationBar navBar;
    @Bind(R.id.head_tv_title) TextView titleTv;
    @Bind(R.id.fragment_zlk_league_viewpager) ViewPager viewPager;
    private FragmentManager fragmentManager;

    private UnionBean unionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlk_leaguematch);
        ButterKnife.bind(this);

        StatusBarHelper helper = new StatusBarHelper(this);
        helper.setStatusBarVisible(true);
        helper.setStatusBarResource(R.color.statebar_bg);

        fragmentManager = getSupportFragmentManager();

        // Dereferenced on the next line, so a launch without this extra fails right away.
        unionBean = (UnionBean) getIntent().getSerializableExtra("EXTRA_UNIONBEAN");
        titleTv.setText(unionBean.getTime() + " " + unionBean.getName());

        // The listener is attached before the first selection, so tab taps reach onTabSelected.
        // Both the bar and the pager start at index 0.
        navBar.setListener(this);
        navBar.setSelectedIndex(0);
        // Tab index and page index only match because the pager's pages are exactly the bar's own
        // fragment list, in the bar's order.
        viewPager.setAdapter(new FragmentAdapter(fragmentManager, navBar.getFragments()));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(this);
    }

    @OnClick(R.id.head_iv_back) public final void onBackClick() {
        finish();
    }

    /**
     * Returns the union read in onCreate to any code holding this activity, and null if called
     * before onCreate.
     */
    public final UnionBean getUnionBean() {
        return unionBean;
    }

    @Override
    public final void onTabSelected(int pos) {
        // Tab index maps one-to-one to pager position, because both come from navBar's fragment
        // list.
        viewPager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Completes the two-way sync by making a swipe update the highlighted tab.
        navBar.selectTab(pos);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the analytics session covers the time this screen
        // is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
