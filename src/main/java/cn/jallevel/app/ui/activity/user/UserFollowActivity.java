/*
 * Shows the followed-items screen. onCreate inflates the layout, binds titleView and backImageView
 * through ButterKnife, tints the status bar and sets the title, and the back arrow closes the
 * screen. onResume and onPause report page start and end to Umeng analytics under pageName, so the
 * two calls stay paired.
 */
package cn.jallevel.app.ui.activity.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.R;
import cn.jallevel.app.util2.StatusBarHelper;

import com.umeng.analytics.MobclickAgent;

/**
 * 我的关注
 */
public class UserFollowActivity extends FragmentActivity{

	private String pageName = "我的关注";
	
	@Bind(R.id.head_tv_title)
	TextView titleView;
	
	@Bind(R.id.head_iv_back)
	ImageView backImageView;
	
	@OnClick(R.id.head_iv_back) public final void onBackClick(){
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_follow);
		// Must follow setContentView, since binding looks views up in the inflated layout;
		// titleView is null until this runs.
		ButterKnife.bind(this);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);
		titleView.setText(R.string.follow_title);
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName); 
	    MobclickAgent.onPause(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
	
}
