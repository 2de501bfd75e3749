/*
 * Shows one match: a header filled from the JcExtraBean passed in the Intent, and a six-page
 * ViewPager below it. The page list is built in a fixed order, and each child of the tab strip is
 * wired to the page at the same index, so the tab layout's child order must match that list. The
 * starting page comes from ZS_CURRENT_POSITION, which defaults to 1. onPageSelected recolours the
 * tabs at start and on every page change, and onResume and onPause report the screen to
 * MobclickAgent.
 */
package cn.jallevel.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.ui.adapter.FragmentAdapter;
import cn.jallevel.app.ui.fragment.zs.DxFragment;
import cn.jallevel.app.ui.fragment.zs.JcFragment;
import cn.jallevel.app.ui.fragment.zs.OpFragment;
import cn.jallevel.app.ui.fragment.zs.SjFragment;
import cn.jallevel.app.ui.fragment.zs.YpFragment;
import cn.jallevel.app.ui.fragment.zs.ZbFragment;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.util2.StatusBarHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛详情：直播、数据、亚赔、欧赔、大小、竞猜
 * 传入 JC_EXTRA_BEAN（JcExtraBean），可选 ZS_CURRENT_POSITION（打开的页，默认数据页）
 */
public class ZsMatchActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
	ViewPager viewPager;
	private LinearLayout tabsLayout;
	private JcExtraBean extraBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zs_match);
		StatusBarHelper helper = new StatusBarHelper(this);
		helper.setStatusBarVisible(true);
		helper.setStatusBarResource(R.color.statebar_bg);

		// The bean's fields fill the header, and the bean or its match id is handed to the pages.
		extraBean = (JcExtraBean) getIntent().getSerializableExtra("JC_EXTRA_BEAN");
		((TextView) findViewById(R.id.head_tv_title)).setText(extraBean.getUnionName());
		findViewById(R.id.head_iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.zs_match_union_time)).setText(AppUtils.formatMatchTime(extraBean.getMatchDateTime()));
		((TextView) findViewById(R.id.zs_match_home)).setText(extraBean.getHomeTeam());
		((TextView) findViewById(R.id.zs_match_guest)).setText(extraBean.getGuestTeam());
		// The score view keeps its layout text unless the bean has a non-empty score.
		if (!AppUtils.isEmpty(extraBean.getScore())) {
			((TextView) findViewById(R.id.zs_match_result)).setText(extraBean.getScore());
		}

		String gameId = extraBean.getMatchId();
		// List order is the page index: 0 ZbFragment, 1 SjFragment, 2 YpFragment, 3 OpFragment, 4
		// DxFragment, 5 JcFragment.
		List fragments = new ArrayList();
		fragments.add(new ZbFragment());
		fragments.add(new SjFragment(extraBean));
		fragments.add(new YpFragment(gameId));
		fragments.add(new OpFragment(gameId));
		fragments.add(new DxFragment(gameId));
		fragments.add(new JcFragment(extraBean));

		viewPager = (ViewPager) findViewById(R.id.zs_match_viewpager);
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(this);
		tabsLayout = (LinearLayout) findViewById(R.id.zs_match_tabs);
		for (int i = 0; i < tabsLayout.getChildCount(); i++) {
			// A final copy of i is needed because the anonymous listener captures it; each tab
			// then jumps to its own index.
			final int position = i;
			tabsLayout.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
		}
		// A missing extra gives 1, the SjFragment page. onPageSelected is called directly so the
		// tab colours match the starting page.
		int position = getIntent().getIntExtra("ZS_CURRENT_POSITION", 1);
		viewPager.setCurrentItem(position);
		onPageSelected(position);
	}

	@Override
	public void onPageSelected(int position) {
		// Every tab child is cast to TextView, and only the child whose index equals position gets
		// statebar_bg.
		for (int i = 0; i < tabsLayout.getChildCount(); i++) {
			((TextView) tabsLayout.getChildAt(i)).setTextColor(AppUtils.getColor(this,
					i == position ? R.color.statebar_bg : R.color.bf_gq_item_normal));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
