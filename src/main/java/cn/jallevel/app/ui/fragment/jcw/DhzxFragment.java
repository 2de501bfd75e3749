/*
 * Shows the points-to-coins exchange screen: a banner pager with optional dots, the user's
 * nickname, points and coins, and four exchange buttons whose costs come from the "exchange"
 * config object. createView binds views and builds the button maps; onShow installs the action
 * bar, calls loadExchangeData and may start a Timer that advances the banner. For a logged-in user
 * loadExchangeData posts a user-info request whose callback enables the buttons the user qualifies
 * for. A click on an enabled button opens a confirm dialog whose right button posts the exchange,
 * and success reloads the data.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.activity.user.PrePaidActivity;
import cn.jallevel.app.ui.adapter.jcw.AdvPagerAdapter;
import cn.jallevel.app.ui.adapter.jcw.AdvPagerAdapter.AdvPageAdapterListener;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;
import cn.jallevel.app.ui.fragment.BaseFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.json.JSONObject;

public class DhzxFragment extends BaseFragment implements AdvPageAdapterListener, ComfirmListener {
	
	@Bind(R.id.dhzx_view_pager) ViewPager advViewPager;
	
	@Bind(R.id.dhzx_view_pager_dots) LinearLayout advDotsLayout;
	
	@Bind(R.id.duzx_user_nickname) TextView userNickname;
	
	@Bind(R.id.duzx_exchange_rule) TextView exchangeRule;
	
	@Bind(R.id.duzx_exchange_coin1) TextView	exchangeCoin1;
	@Bind(R.id.duzx_exchange_coin2) TextView exchangeCoin2;
	@Bind(R.id.duzx_exchange_coin3) TextView exchangeCoin3;
	@Bind(R.id.duzx_exchange_coin4) TextView exchangeCoin4;
	
	@Bind(R.id.duzx_exchange_coin1_tips) TextView exchangeCoin1Tips;
	@Bind(R.id.duzx_exchange_coin2_tips) TextView exchangeCoin2Tips;
	@Bind(R.id.duzx_exchange_coin3_tips) TextView exchangeCoin3Tips;
	@Bind(R.id.duzx_exchange_coin4_tips) TextView exchangeCoin4Tips;
	
	@Bind(R.id.duzx_exchange_coin1_btn) TextView exchangeCoin1Btn;
	@Bind(R.id.duzx_exchange_coin2_btn) TextView exchangeCoin2Btn;
	@Bind(R.id.duzx_exchange_coin3_btn) TextView exchangeCoin3Btn;
	@Bind(R.id.duzx_exchange_coin4_btn) TextView exchangeCoin4Btn;
	
	@Bind(R.id.duzx_user_integral) TextView userIntegral;
	@Bind(R.id.duzx_user_gold) TextView userGold;
	
	@Bind(R.id.duzx_user_info) LinearLayout userInfo;
	
	@Bind(R.id.duzx_user_header) ImageView userHeader;

	/**
	 * Enabling gives white text, the orange background and a fresh ExchangeClickListener;
	 * disabling only turns off clickability and greys the button, leaving any earlier listener in
	 * place.
	 */
	final void setExchangeButtonState(TextView button, boolean enable){
		button.setClickable(enable);
		if(enable){
			button.setTextColor(AppUtils.getColor(activity, R.color.main_white));
			button.setBackgroundResource(R.drawable.drawable_dialog_orange_btn);
			button.setOnClickListener(new ExchangeClickListener(this));
		}else{
			button.setTextColor(AppUtils.getColor(activity, R.color.main_tabitem_text_normal));
			button.setBackgroundResource(R.drawable.drawable_dhbtn_bg);
		}
	}
	
	/**
	 * Precondition: createView has run, since the tip lookup uses buttonTipViews. Config parsing
	 * has its own try, so a missing key is logged and the login branch below still runs.
	 */
	final void loadExchangeData(){
		//初始化兑换中心数据
		try{
			JSONObject data = AppConfig.getJsonObject("exchange");
			pointLimit = data.getInt("pointLimit");
			
			// Each value is {coins, points}; running this again replaces the entry for the same
			// button key rather than adding one.
			buttonPoints.put(exchangeCoin1Btn, new Integer[]{data.getInt("coin1"), data.getInt("point2Coin1")});
			buttonPoints.put(exchangeCoin2Btn, new Integer[]{data.getInt("coin2"), data.getInt("point2Coin2")});
			buttonPoints.put(exchangeCoin3Btn, new Integer[]{data.getInt("coin3"), data.getInt("point2Coin3")});
			buttonPoints.put(exchangeCoin4Btn, new Integer[]{data.getInt("coin4"), data.getInt("point2Coin4")});
			
			// With a pointLimit of 500 the rule reads as a red asterisk followed by text
			// containing 500.
			exchangeRule.setText(Html.fromHtml("<font color='red'>*</font>竞猜积分达" + pointLimit + "以上可兑换金币"));
			
			Set<TextView> buttons = buttonPoints.keySet();
			for(TextView button : buttons){
				Integer[] coinNeedPoint = buttonPoints.get(button);
				
				// views[0] gets the coin amount and views[1] the required points; for coin1 = 10
				// and point2Coin1 = 1000 they read "10金币" and "需要1000积分" with 1000 in red.
				TextView[] views = buttonTipViews.get(button);
				views[0].setText(coinNeedPoint[0] + "金币");
				views[1].setText(Html.fromHtml("需要<font color='red'>" + coinNeedPoint[1] + "</font>积分"));
			}
		}catch(Exception e){
			AppUtils.logError("初始化兑换中心失败", e);
		}
		
		// Logged in: button states are set later by UserInfoCallback once the user's points
		// arrive.
		if(AppConfig.isLoggedIn()){
			RequestParams params = AppUtils.createParams();
			AppUtils.post(AppConfig.baseUrl + "/Api/User/index", params, new UserInfoCallback(this));
		}else{
			// Logged out: the user panel is hidden and each button in buttonPoints is disabled; if
			// parsing failed before any put, the map is empty and no button is touched.
			userInfo.setVisibility(View.GONE);
			//按钮都不可点击
			Set<TextView> buttons = buttonPoints.keySet();
			for(TextView button : buttons){
				setExchangeButtonState(button, false);
			}
		}
	}

	/**
	 * Created on the first exchange click and reused for later ones.
	 */
	ComfirmDialog confirmDialog;
	
	int pointLimit;						//兑换中心开启积分
	/**
	 * Set by ExchangeClickListener before the dialog shows, read by onRightClick to pick the
	 * exchange code.
	 */
	View clickedButton;					//当前点击的按钮
	Map<TextView, Integer[]> buttonPoints = new HashMap<>(); 	//兑换按钮所需要的积分 Integer数组依次为coin和point
	
	private Map<TextView, String> buttonCodes = new HashMap<>();
	private Map<TextView, TextView[]> buttonTipViews = new HashMap<>();	//兑换详情：依次是金币数、积分数
	
	AdvPagerAdapter pagerAdapter;

	@Override
	public final View createView(LayoutInflater inflater) {
		View rootView = inflater.inflate(R.layout.fragment_jcw_dhzx_layout, null);
		ButterKnife.bind(this, rootView);
		
		// These maps are keyed by the bound button views, so they must be filled after
		// ButterKnife.bind.
		buttonCodes.put(exchangeCoin1Btn, "1");
		buttonCodes.put(exchangeCoin2Btn, "2");
		buttonCodes.put(exchangeCoin3Btn, "3");
		buttonCodes.put(exchangeCoin4Btn, "4");
		
		buttonTipViews.put(exchangeCoin1Btn, new TextView[]{exchangeCoin1, exchangeCoin1Tips});
		buttonTipViews.put(exchangeCoin2Btn, new TextView[]{exchangeCoin2, exchangeCoin2Tips});
		buttonTipViews.put(exchangeCoin3Btn, new TextView[]{exchangeCoin3, exchangeCoin3Tips});
		buttonTipViews.put(exchangeCoin4Btn, new TextView[]{exchangeCoin4, exchangeCoin4Tips});
		
		userStore = new UserStore(activity, new User());
		
		List<Drawable> drawables = new  ArrayList<Drawable>();
		drawables.add(AppUtils.getDrawable(context, R.drawable.pic_convert_ad));
		
		pagerAdapter = new AdvPagerAdapter(context, advViewPager, drawables);
		pagerAdapter.setAdvPageListener(this);
		
		advViewPager.setAdapter(pagerAdapter);
		advViewPager.setCurrentItem(currentPage);
		advDotsLayout.removeAllViews();
		
		// Dots are built only for more than one image; with the single drawable added above this
		// loop is skipped.
		if(drawables.size() > 1){
			int padding = (int) AppUtils.getDimension(context, R.dimen.dip_2);
			for(int i = 0; i < drawables.size(); i++){
				ImageView dot = new ImageView(context);
				dot.setImageResource(R.drawable.drawable_adv_dot);
				dot.setPadding(padding, padding, padding, padding);
				// Dot i stands for page i + 1, so with currentPage 1 dot 0 stays fully opaque and
				// the rest get dotAlpha.
				if(i != currentPage - 1){
					dot.setAlpha(dotAlpha);
				}
				advDotsLayout.addView(dot);
			}
		}
		
		return rootView;
	}

	int currentPage = 1;
	
	/**
	 * 显示充值页面
	 */
	@OnClick(R.id.duzx_user_recharge) 
	public final void onRechargeClick(){
		Intent intent = new Intent(activity, PrePaidActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public final void onPageChanged(int pageIndex) {
		currentPage = pageIndex;
		for(int i = 0; i < advDotsLayout.getChildCount(); i++){
			ImageView dot = (ImageView) advDotsLayout.getChildAt(i);
			// Same mapping as in createView: pageIndex 2 makes dot 1 opaque (255) and dims the
			// others to 100.
			if(i == pageIndex - 1){
				dot.setAlpha(255);
			}else{
				dot.setAlpha(dotAlpha);
			}
		}
	}

	protected Context context;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public final void onLeftClick() {
		
	}

	/**
	 * Confirm button of the exchange dialog: sends the code of the last clicked button, so
	 * clickedButton must be set first.
	 */
	@Override
	public final void onRightClick() {
		RequestParams params = AppUtils.createParams();
		params.put("exchangeNo", buttonCodes.get(clickedButton));
		AppUtils.post(AppConfig.baseUrl + "/Api/User/exchange", params, new ExchangeCallback(this));
	}

	private Timer scrollTimer;
	private int scrollInterval = 3000;
	private String pageName = "兑换中心";
	
	/**
	 * 初始化导航栏
	 */
	@Override
	public final void onShow(){
		// Skipped until the root view exists; the action bar view is inflated once and reused on
		// later shows.
		if(rootView != null){
			AppUtils.log("JCWFragment-->DhzxFragment onShow");
			MobclickAgent.onPageStart(pageName);
			
			MainActivity mainActivity = MainActivity.getInstance();
			if(contentView == null){
				contentView = LayoutInflater.from(activity).inflate(R.layout.actionbar_jcw, null);
				contentView.findViewById(R.id.actionbar_text).setVisibility(View.GONE);
				contentView.findViewById(R.id.actionbar_grzx).setVisibility(View.GONE);
				contentView.findViewById(R.id.actionbar_setting).setOnClickListener(new ToggleMenuListener());
			}
			
			mainActivity.showActionBarView(contentView);
			
			// Runs on every show, so labels and button states are refreshed each time the page
			// appears.
			loadExchangeData();
			
			//启动轮播
			if(pagerAdapter.getCount() > 1){
				// A cancelled Timer cannot schedule again, so each show creates a new one, first
				// firing after 3000 ms and then every 3000 ms.
				scrollTimer = new Timer();
				scrollTimer.schedule(new AutoScrollTask(this), scrollInterval, scrollInterval);
			}
		}
	}

	UserStore userStore;

	@Override
	public final void onHide() {
		if(rootView != null){
			AppUtils.log("JCWFragment-->DhzxFragment onHide");
			MobclickAgent.onPageEnd(pageName);
			//停止轮播
			if(scrollTimer != null){
				// Cancel stops further AutoScrollTask runs for the timer from the most recent
				// show.
				scrollTimer.cancel();
			}
		}
	}

	private int dotAlpha = 100;		//浅色

	/**
	 * 积分兑换金币的结果
	 */
	static class ExchangeCallback extends HttpCallback {
	
		DhzxFragment fragment;
	
		ExchangeCallback(DhzxFragment fragment){
			this.fragment = fragment;
		}
	
		@Override
		public final void onFailure(Throwable error) {
			AppUtils.logError("兑换失败", error);
		}

		@Override
		public final void onSuccess(String content) {
			try {
				JSONObject json = new JSONObject(content);
				// Success needs code 200 and a non-null data; reloading then refreshes the points
				// and decides again which buttons stay enabled.
				if(json.getInt("code") == 200 && !json.isNull("data")){
					AppUtils.showToast(fragment.context, json.getString("msg"));
					//重新加载用户积分和金币
					fragment.loadExchangeData();
				}else if(AppConfig.reloginCodes.contains(json.getInt("code"))){
					// Codes in reloginCodes show a dialog set with setSingleButton(true) whose
					// left button runs ExchangeLoginListener.
					ComfirmDialog confirmDialog = new ComfirmDialog(fragment.context, new ExchangeLoginListener(this));
					confirmDialog.setContentText(json.getString("msg"));
					confirmDialog.hideCloseBtn(View.GONE);
					confirmDialog.setLeftBtnText("确认");
					confirmDialog.setSingleButton(true);
					confirmDialog.show();
				}else{
					AppUtils.showToast(fragment.context, json.getString("msg"));
				}
			} catch (Exception e) {
				AppUtils.logError("兑换失败", e);
			}
		}
	}
}
