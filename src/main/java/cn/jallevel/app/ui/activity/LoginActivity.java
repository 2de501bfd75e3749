/*
 * Hosts a two-page ViewPager with LoginFragment on page 0 and RegisterFragment on page 1, plus two
 * tab labels above it. Tab clicks move the pager, and the pager's onPageSelected updates the title
 * and tab colours, so the header stays in step whether the user taps or swipes. onCreate calls
 * onPageSelected(0) itself so the header is styled for the first page before any page change
 * happens.
 */
package cn.jallevel.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.fragment.LoginFragment;
import cn.jallevel.app.ui.fragment.RegisterFragment;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.util2.StatusBarHelper;

/**
 * 登录/注册页面，承载 LoginFragment（第1页）和 RegisterFragment（第2页）。
 * 登录或注册成功时由页面设置 RESULT_OK 并关闭，否则为 RESULT_CANCELED。
 */
public class LoginActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private TextView titleView;
	private TextView loginTab;
	private TextView registerTab;
	private ViewPager viewPager;

	/**
	 * Both fragments are created once with the activity and returned by index from getItem. Index
	 * 0 and 1 here must match the tab indexes used in onClick and onPageSelected.
	 */
	private final Fragment[] fragments = {new LoginFragment(), new RegisterFragment()};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);

		titleView = (TextView) findViewById(R.id.head_tv_title);
		loginTab = (TextView) findViewById(R.id.login_tab_login);
		registerTab = (TextView) findViewById(R.id.login_tab_register);
		viewPager = (ViewPager) findViewById(R.id.login_viewpager);
		findViewById(R.id.head_iv_back).setOnClickListener(this);
		loginTab.setOnClickListener(this);
		registerTab.setOnClickListener(this);

		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}
		});
		viewPager.setOnPageChangeListener(this);
		onPageSelected(0);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.head_iv_back) {
			finish();
		} else {
			// Any view other than back and loginTab is treated as the register tab, so loginTab
			// opens page 0 and registerTab opens page 1.
			viewPager.setCurrentItem(v == loginTab ? 0 : 1);
		}
	}

	@Override
	public void onPageSelected(int position) {
		titleView.setText(position == 0 ? R.string.login_title : R.string.register_title);
		// Exactly one tab gets the highlight colour. At position 1, for example, loginTab turns
		// text_gray and registerTab gets statebar_bg.
		loginTab.setTextColor(AppUtils.getColor(this, position == 0 ? R.color.statebar_bg : R.color.text_gray));
		registerTab.setTextColor(AppUtils.getColor(this, position == 1 ? R.color.statebar_bg : R.color.text_gray));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
