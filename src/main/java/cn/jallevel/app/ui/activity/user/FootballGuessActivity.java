/*
 * Shows the football-guess record screen: a ViewPager whose adapter holds one max-win fragment.
 * Analytics page and session reporting are tied to resume and pause.
 */
package cn.jallevel.app.ui.activity.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.adapter.usercenter.WiningAdapter;
import cn.jallevel.app.ui.fragment.usercenter.FootballGuessMaxWinFragment;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 足球竞猜战绩
 */
public class FootballGuessActivity extends FragmentActivity {
	private String pageName = "足球竞猜";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_football_guess);
		AppUtils.initTitleBar(this, R.string.football_guess_title);
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		// Only one page is added, so the pager holds a single fragment.
		fragments.add(new FootballGuessMaxWinFragment());
		((ViewPager) findViewById(R.id.vp_football_guess)).setAdapter(
				new WiningAdapter(getSupportFragmentManager(), fragments));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start and onResume here pair with page end and onPause below, using the same
		// pageName.
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
}
