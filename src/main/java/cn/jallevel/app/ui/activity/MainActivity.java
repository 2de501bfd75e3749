/*
 * Hosts the main screen: a tab bar whose TabItems each own a BaseFragment, created on first use
 * and shown in one content area, plus a left sliding menu of account, update, share, language and
 * alert settings. onCreate loads saved preferences into the menu controls, reads a cached update
 * record, shows the first tab, lays a toast container over the content and registers the
 * chat-message receiver. onStart and onStop register and unregister two more receivers and pass
 * show and hide events to the current tab's fragment. Most setting clicks read the stored boolean,
 * invert it and write it back, so the stored value rather than the widget decides the state.
 * Static nested callbacks handle server replies and update this activity's views.
 */
package cn.jallevel.app.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.net.Uri;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.receiver.MatchMonitorReceiver;
import cn.jallevel.app.util.DeviceHelper;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.service.MatchMonitorService;
import cn.jallevel.app.service.NotifycationService;
import cn.jallevel.app.ui.activity.user.AboutUsActivity;
import cn.jallevel.app.ui.activity.user.FeedBackActivity;
import cn.jallevel.app.ui.activity.user.UserCnterActivity;
import cn.jallevel.app.ui.activity.user.UserNickNameActivity;
import cn.jallevel.app.ui.comp.TabItem;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;
import cn.jallevel.app.ui.dialog.SimplifiedDialog;
import cn.jallevel.app.ui.dialog.SimplifiedDialog.SimplifiedListener;
import cn.jallevel.app.ui.fragment.BaseFragment;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * Extends SlidingFragmentActivity for getSlidingMenu and setBehindContentView, and acts as its own
 * tab click listener, language dialog listener and share result listener.
 */
public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener,
		SimplifiedListener, UMShareListener {
	
	/**
	 * Container for views passed to showActionBarView; each child added there gets a full-width,
	 * 48dip-high slot.
	 */
	@Bind(R.id.activity_main_actionbar)
	RelativeLayout actionBar;
	
	@Bind(R.id.sliding_menu_login)
	TextView loginText;
	@Bind(R.id.sliding_menu_header)
	ImageView headerAvatar;
	
	@Bind(R.id.sliding_menu_simplified_change_tv)
	TextView simplifiedChangeText;
	
	/**
	 * Each option ViewGroup must have an ImageView as its first child, because setRadioOption
	 * casts getChildAt(0) and swaps its drawable.
	 */
	@Bind(R.id.goal_tips_sound)
	ViewGroup goalSoundOption;
	@Bind(R.id.goal_tips_shock)
	ViewGroup goalShockOption;
	@Bind(R.id.goal_tips_window)
	ViewGroup goalWindowOption;
	
	@Bind(R.id.redcard_tips_sound)
	ViewGroup redcardSoundOption;
	@Bind(R.id.redcard_tips_shock)
	ViewGroup redcardShockOption;
	@Bind(R.id.redcard_tips_window)
	ViewGroup redcardWindowOption;
	
	/**
	 * Unlike the other switches, this one is saved only after the server accepts the change; see
	 * onPushFocus and PushSettingCallback.
	 */
	@Bind(R.id.push_focus)
	SwitchButton pushFocusSwitch;// 推送设置 Switch:Setting
	@Bind(R.id.show_yellow_card)
	SwitchButton showYellowCardSwitch;
	@Bind(R.id.show_rank)
	SwitchButton showRankSwitch;
	@Bind(R.id.lock_window)
	SwitchButton lockWindowSwitch;
	
	/**
	 * These three views are styled once in onCreate, either as a NEW badge or as the local version
	 * name.
	 */
	@Bind(R.id.sliding_menu_update_btn)
	View updateButton;
	@Bind(R.id.sliding_menu_update_iv)
	View updateIcon;
	@Bind(R.id.sliding_menu_update_tv)
	TextView updateText;
	
	
	/**
	 * Fourth tab; wired like the others, but the message receiver never calls tipNew on it.
	 */
	private TabItem zlkTab;
	
	Animation animation;
	/**
	 * Stays null unless onCreate finds an applicable update, and checkUpdate treats null as
	 * "already latest".
	 */
	ComfirmDialog confirmDialog;

	
	private FragmentManager fragmentManager;
	private SlidingMenu slidingMenu;
	private UserStore userStore;
	/**
	 * The tab whose fragment is visible; onCreate sets it through switchTab, and onActivityResult,
	 * onStart, onStop and the language callbacks call getFragment on it directly, so it must be
	 * set before any of them run.
	 */
	private TabItem currentTab;
	private TabItem bfTab;
	private TabItem jcwTab;
	private TabItem zsTab;
	
	/**
	 * Last view shown by showActionBarView; it is hidden when another is shown, so only one is
	 * visible at a time.
	 */
	private View currentContentView;
	
	
	/**
	 * Set in onStop so the next onStart calls onShow on the current fragment again; false on the
	 * first start, because switchTab has already called onShow.
	 */
	private boolean pendingRefresh = false;
	
	
	/**
	 * Vertical list of toast views for incoming chat messages, laid over the normal content.
	 */
	private LinearLayout messageContainer;
	/**
	 * Registered only between onStart and onStop, for "MATCH_MONITOR_ACTION", and given
	 * messageContainer to draw into.
	 */
	private MatchMonitorReceiver matchMonitorReceiver;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it receives messages for the
	 * activity's whole life, including while stopped.
	 */
	private NewMessageBroadcastReceiver msgReceiver;
	
	/** 新通知（HAS_NEW_MSG）：侧滑菜单头像旁显示新消息标记 */
	private final BroadcastReceiver newNoticeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Registered only between onStart and onStop, so a notice broadcast while the activity
			// is stopped does not set the mark.
			showNewNoticeMark(true);
		}
	};
	
	private SimplifiedDialog simplifiedDialog;
	
	/**
	 * Saves the value first, then shows it in the option's image: true shows btn_radio_select,
	 * false shows btn_radio_normal.
	 */
	private void setRadioOption(ViewGroup option, String key, boolean value){
		AppUtils.putBoolean(this, key, value);
		ImageView oiv = (ImageView) option.getChildAt(0);
		if(value){
			oiv.setImageResource(R.drawable.btn_radio_select);
		}else{
			oiv.setImageResource(R.drawable.btn_radio_normal);
		}
	}
	
	/**
	 * Saves, then sets the checked state, so widget and store agree even when the widget has
	 * already toggled itself on the click.
	 */
	private void setSwitchOption(SwitchButton switchButton, String key, boolean value){
		AppUtils.putBoolean(this, key, value);
		switchButton.setChecked(value);
	}
	
	/**
	 * Set in onCreate and cleared in onDestroy only if it still points to this activity, so a
	 * newer instance created before the old one is destroyed is not cleared; the message receiver
	 * also reads it.
	 */
	private static MainActivity instance;
	
	public static MainActivity getInstance(){
		return instance;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		userStore = new UserStore(this, new User());
		// When nobody is logged in, the last login saved by UserStore becomes the current user
		// before any view or tab reads AppConfig.currentUser.
		if(!AppConfig.isLoggedIn()){
			AppConfig.currentUser = userStore.getLastLogin();
		}
		setContentView(R.layout.activity_main);
		setBehindContentView(R.layout.comp_sliding_menu_layout);
		// Runs after both the content and the behind layout are set, so views from either layout
		// can be bound.
		ButterKnife.bind(this);
		
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);  
        statusBarHelper.setStatusBarVisible(true);  
        statusBarHelper.setStatusBarResource(R.color.statebar_bg);
		
		fragmentManager = getSupportFragmentManager();
		slidingMenu = getSlidingMenu();
		slidingMenu.setMode(SlidingMenu.LEFT);
		// Swipes on the content do not open the menu; it can only be opened from code.
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		
		// When open, the menu leaves a 56dip strip of content visible.
		slidingMenu.setBehindOffsetRes(R.dimen.dip_56);
		
		slidingMenu.setFadeDegree(0.5F);
		
		simplifiedDialog = new SimplifiedDialog(this, this);
		
		// The assignment inside the condition copies the stored language flag (default false,
		// shown as 繁體) into AppConfig.simplified and also picks the label.
		if(AppConfig.simplified = AppUtils.getBoolean(this, AppConfig.KEY_IS_SIMPLIFIED, false)){
			simplifiedChangeText.setText("简体");
		}else{
			simplifiedChangeText.setText("繁體");
		}
		
		String updateInfo = AppUtils.getString(this, AppConfig.KEY_UPDATE);
		// An update is offered only when app_type equals AppConfig.appType and isUpdateApplicable
		// accepts both versions and package names. A missing or unreadable cached string, a
		// missing field, or no update all end in the catch, the last through the explicit throw,
		// which shows the local version name instead.
		try{
			JSONObject uio = new JSONObject(updateInfo);
			final String appUrl = uio.getString("app_url");
			String appType = uio.getString("app_type");
			String appVersion = uio.getString("app_version");
			String localVersion = AppUtils.getVersionName(this);
			String appPkgName = uio.getString("app_pkg_name");
			String localPkgName = getApplicationInfo().packageName;
			if(AppConfig.appType.equals(appType) && AppUtils.isUpdateApplicable(localVersion, appVersion, localPkgName, appPkgName)){
				updateText.setText("NEW");
				updateText.setTextColor(AppUtils.getColor(this, R.color.main_white));
				updateButton.setBackgroundResource(R.drawable.drawable_update_new_bg);
				updateIcon.setVisibility(View.GONE);
				
				// The only place confirmDialog is created, so checkUpdate can show it only after
				// this branch has run.
				confirmDialog = new ComfirmDialog(this, new UpdateDialogListener(this, appUrl));
				confirmDialog.setTitleText("发现新版本");
				confirmDialog.setContentText(uio.getString("descript"));
				confirmDialog.hideCloseBtn(View.GONE);
				confirmDialog.setLeftBtnText("以后再说");
				confirmDialog.setRightBtnText("立即更新");
				confirmDialog.setSingleButton(false);
				
			}else{
				throw new Exception();
			}
		}catch(Exception e){
			String localVersion = AppUtils.getVersionName(this);
			updateText.setText(localVersion);
			updateText.setTextColor(AppUtils.getColor(this, R.color.update_tv_normal));
			updateButton.setBackgroundResource(R.drawable.drawable_update_normal_bg);
			updateIcon.setVisibility(View.GONE);
		}
		
		
		// All six alert options default to on; setRadioOption writes each value back, so every key
		// is stored after the first launch.
		setRadioOption(goalSoundOption, AppConfig.KEY_GOAL_SOUND, AppUtils.getBoolean(this, AppConfig.KEY_GOAL_SOUND, true));
		setRadioOption(goalShockOption, AppConfig.KEY_GOAL_SHOCK, AppUtils.getBoolean(this, AppConfig.KEY_GOAL_SHOCK, true));
		setRadioOption(goalWindowOption, AppConfig.KEY_GOAL_WINDOW, AppUtils.getBoolean(this, AppConfig.KEY_GOAL_WINDOW, true));
		
		setRadioOption(redcardSoundOption, AppConfig.KEY_REDCARD_SOUND, AppUtils.getBoolean(this, AppConfig.KEY_REDCARD_SOUND, true));
		setRadioOption(redcardShockOption, AppConfig.KEY_REDCARD_SHOCK, AppUtils.getBoolean(this, AppConfig.KEY_REDCARD_SHOCK, true));
		setRadioOption(redcardWindowOption, AppConfig.KEY_REDCARD_WINDOW, AppUtils.getBoolean(this, AppConfig.KEY_REDCARD_WINDOW, true));
		
		// Push focus defaults to off here, and the yellow card and rank switches default to on.
		setSwitchOption(pushFocusSwitch, AppConfig.KEY_PUSH_FOCUS, AppUtils.getBoolean(this, AppConfig.KEY_PUSH_FOCUS, false));
		setSwitchOption(showYellowCardSwitch, AppConfig.KEY_SHOW_YELLOWCARD, AppUtils.getBoolean(this, AppConfig.KEY_SHOW_YELLOWCARD, true));
		setSwitchOption(showRankSwitch, AppConfig.KEY_SHOW_RANK, AppUtils.getBoolean(this, AppConfig.KEY_SHOW_RANK, true));
		
		// Keep-screen-on defaults to on; the window flag is set here on start, and onLockWindow
		// adds or clears it on each toggle.
		boolean lockWindowValue = AppUtils.getBoolean(this, AppConfig.KEY_LOCK_WINDOW, true);
		if(lockWindowValue){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
		setSwitchOption(lockWindowSwitch, AppConfig.KEY_LOCK_WINDOW, lockWindowValue);
		
		bfTab = (TabItem) findViewById(R.id.activity_main_tabitem_bf);
		jcwTab = (TabItem) findViewById(R.id.activity_main_tabitem_jcw);
		zsTab = (TabItem) findViewById(R.id.activity_main_tabitem_zs);
		zlkTab = (TabItem) findViewById(R.id.activity_main_tabitem_zlk);
		
		bfTab.setOnClickListener(this);
		jcwTab.setOnClickListener(this);
		zsTab.setOnClickListener(this);
		zlkTab.setOnClickListener(this);
		
		// First display: there is no previous tab to hide, so only the bf tab's fragment is
		// created and shown.
		switchTab(bfTab, null);
		
		// A full-screen RelativeLayout is added over the existing content, with gravity BOTTOM and
		// 60dip of bottom padding, so toasts stack just above the bottom 60dip with 10dip margins.
		RelativeLayout contentLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		contentLayout.setGravity(Gravity.BOTTOM);
		
		int sm = (int) AppUtils.getDimension(this, R.dimen.dip_10);
		int st = (int) AppUtils.getDimension(this, R.dimen.dip_60);
		
		RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lParams.setMargins(sm, sm, sm, sm);
		
		messageContainer = new LinearLayout(this);
		messageContainer.setOrientation(LinearLayout.VERTICAL);
		contentLayout.addView(messageContainer, lParams);
		contentLayout.setPadding(0, 0, 0, st);
		
		addContentView(contentLayout, llParams);
		matchMonitorReceiver = new MatchMonitorReceiver(this, messageContainer);
		
		// Started on every onCreate; calling startService while the service is already running
		// creates no second instance.
		startService(new Intent(this, MatchMonitorService.class));
		
		animation = AppUtils.createLoadingAnimation();
		
		msgReceiver = new NewMessageBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		// Together with abortBroadcast in the receiver, priority 3 lets this activity stop an
		// ordered broadcast before lower-priority receivers of the same action get it.
		intentFilter.setPriority(3);
		registerReceiver(msgReceiver, intentFilter);
	}
	
	/**
	 * Hides the old tab's fragment and calls its onHide, then shows the new tab's fragment, or
	 * creates it with newFragment and adds it to activity_main_content when getFragment returns
	 * null. The transaction commit runs asynchronously, so onShow can run before the fragment is
	 * attached.
	 */
	private void switchTab(TabItem tabItem, TabItem oldTabItem) {
		currentTab = tabItem;
		FragmentTransaction ft = fragmentManager.beginTransaction();
		if(oldTabItem != null){
			BaseFragment oft = oldTabItem.getFragment();
			ft.hide(oft);
			oft.onHide();
		}
		BaseFragment cf = currentTab.getFragment();
		if(cf == null){
			cf = currentTab.newFragment();
			ft.add(R.id.activity_main_content, cf);
		}else{
			ft.show(cf);
		}
		ft.commit();
		cf.onShow();
	}

	/**
	 * Request code 3 opens login and 4 opens the nickname screen; both results reach the current
	 * fragment through onActivityResult. A logged-in user with an empty nickname is sent to the
	 * nickname screen before the user centre.
	 */
	private void openUserPage() {
		if(AppConfig.isLoggedIn()){
			if(AppUtils.isNicknameEmpty(AppConfig.currentUser.getNickName())){
				startActivityForResult(new Intent(this, UserNickNameActivity.class), 4);
			}else{
				startActivity(new Intent(this, UserCnterActivity.class));
			}
		}else{
			startActivityForResult(new Intent(this, LoginActivity.class), 3);
		}
	}
	
	/** 显示或去掉侧滑菜单头像旁的新消息标记 */
	public final void showNewNoticeMark(boolean shown){
		findViewById(R.id.sliding_menu_new_msg).setVisibility(shown ? View.VISIBLE : View.GONE);
	}
	
	boolean isUpdating = false;
	
	@OnClick(R.id.sliding_menu_update_btn)
	public final void checkUpdate(){
		// While isUpdating is true, clicks are ignored; otherwise the click shows the dialog
		// prepared in onCreate, or a toast if there is none.
		if(!isUpdating){
			if(confirmDialog == null){
				AppUtils.showToast(this, "已是最新版本");
			}else{
				confirmDialog.show();
			}
		}
	}
	
	public final void showActionBarView(View v){
		// Shows one view at a time in actionBar. Null is ignored, the previous view is hidden, and
		// v is added once (found by identity among the children) or made visible again. Example:
		// showing A, B, then A adds A, hides A and adds B, then hides B and shows A without adding
		// it again.
		if(v == null){
			return;
		}
		if(currentContentView != null){
			currentContentView.setVisibility(View.GONE);
		}
		currentContentView = v;
		
		boolean exists = false;
		for(int index = 0; index < actionBar.getChildCount(); index++){
			if(actionBar.getChildAt(index) == v){
				exists = true;
				break;
			}
		}
		if(!exists){
			int aHeight = (int) AppUtils.getDimension(this, R.dimen.dip_48);
			RelativeLayout.LayoutParams aParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, aHeight);
			actionBar.addView(v, aParams);
		}else{
			v.setVisibility(View.VISIBLE);
		}
	}
	
	
	@OnClick(R.id.sliding_menu_login)
	public final void onLoginClick(){
		openUserPage();
	}
	
	
	@OnClick(R.id.sliding_menu_header)
	public final void onUserCenterClick(){
		openUserPage();
	}
	
	@OnClick(R.id.sliding_menu_about_us_btn)
	public final void openAboutUs(){
		startActivity(new Intent(getBaseContext(), AboutUsActivity.class));
	}
	
	@OnClick(R.id.sliding_menu_feedback_btn)
	public final void openFeedBack(){
		startActivity(new Intent(getBaseContext(), FeedBackActivity.class));
	}
	
	@OnClick(R.id.sliding_menu_simplified_change_btn)
	public final void showSimplifiedDialog() {
		simplifiedDialog.show();
	}
	
	
	//进球
	@OnClick(R.id.goal_tips_sound)
	public final void onClickGoalSound(ViewGroup option) {
		String key = AppConfig.KEY_GOAL_SOUND;
		// Each alert handler reads its flag with the same default (true) as onCreate, inverts it
		// and saves it; for example, stored true becomes false and the radio shows
		// btn_radio_normal. ButterKnife passes the clicked view cast to ViewGroup.
		boolean goalSoundValue = AppUtils.getBoolean(this, key, true);
		setRadioOption(option, key, !goalSoundValue);
	}
	
	@OnClick(R.id.goal_tips_shock)
	public final void onClickGoalShock(ViewGroup option) {
		String key = AppConfig.KEY_GOAL_SHOCK;
		boolean goalShockValue = AppUtils.getBoolean(this, key, true);
		setRadioOption(option, key, !goalShockValue);
	}
	
	@OnClick(R.id.goal_tips_window)
	public final void onClickGoalWindow(ViewGroup option) {
		String key = AppConfig.KEY_GOAL_WINDOW;
		boolean goalWindowValue = AppUtils.getBoolean(this, key, true);
		setRadioOption(option, key, !goalWindowValue);
	}
	
	
	//红卡
	@OnClick(R.id.redcard_tips_sound)
	public final void onClickRedcardSound(ViewGroup option) {
		String key = AppConfig.KEY_REDCARD_SOUND;
		// Same invert-and-save pattern as the goal options, for the red card keys.
		boolean redcardSoundValue = AppUtils.getBoolean(this, key, true);
		setRadioOption(option, key, !redcardSoundValue);
	}
	
	@OnClick(R.id.redcard_tips_shock)
	public final void onClickRedcardShock(ViewGroup option) {
		String key = AppConfig.KEY_REDCARD_SHOCK;
		boolean redcardShockValue = AppUtils.getBoolean(this, key, true);
		setRadioOption(option, key, !redcardShockValue);
	}
	
	@OnClick(R.id.redcard_tips_window)
	public final void onClickRedcardWindow(ViewGroup option) {
		String key = AppConfig.KEY_REDCARD_WINDOW;
		boolean redcardWindowValue = AppUtils.getBoolean(this, key, true);
		setRadioOption(option, key, !redcardWindowValue);
	}
	
	@OnClick(R.id.push_focus)
	public final void onPushFocus(final SwitchButton switchButton){
		String key = AppConfig.KEY_PUSH_FOCUS;
		// Nothing is saved here: the inverted value goes to the server as is_push "1" or "0" with
		// the device username, and PushSettingCallback saves it on success or sets the switch
		// back. Example: stored false gives newValue true and sends is_push "1".
		boolean pushFocusValue = AppUtils.getBoolean(this, key, true);
		final boolean newValue = !pushFocusValue;
		RequestParams params = AppUtils.createParams();
		String mUserName = DeviceHelper.getUsername(this);
		params.put("username", mUserName);
		params.put("is_push", newValue ? "1" : "0");
		String pushUrl = AppConfig.baseUrl + "/Api/Easemob/isPush";
		AppUtils.post(pushUrl, params, new PushSettingCallback(this, switchButton, newValue));
		
	}
	
	@OnClick(R.id.show_yellow_card)
	public final void onShowYellowCard(SwitchButton switchButton){
		String key = AppConfig.KEY_SHOW_YELLOWCARD;
		// Same invert-and-save pattern, for the display switches.
		boolean showYellowCardValue = AppUtils.getBoolean(this, key, true);
		setSwitchOption(switchButton, key, !showYellowCardValue);
	}
	
	@OnClick(R.id.show_rank)
	public final void onShowRank(SwitchButton switchButton){
		String key = AppConfig.KEY_SHOW_RANK;
		boolean showRankValue = AppUtils.getBoolean(this, key, true);
		setSwitchOption(switchButton, key, !showRankValue);
	}
	
	
	@OnClick(R.id.lock_window)
	public final void onLockWindow(SwitchButton switchButton){
		String key = AppConfig.KEY_LOCK_WINDOW;
		boolean mLockWindowState = AppUtils.getBoolean(this, key, true);
		boolean newValue = !mLockWindowState;
		// The window flag changes before the value is saved, so the screen behaviour follows the
		// click at once.
		if(newValue){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}else{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		setSwitchOption(switchButton, key, newValue);
	}
	
	String shareContent;
	
	@OnClick(R.id.check_share)
	public final void share(){
		// Posts with no parameters; ShareContentCallback opens the share panel when the reply
		// holds content.
		final String shareUrl = AppConfig.baseUrl + "/Api/Index/share";
		
		AppUtils.post(shareUrl, null, new ShareContentCallback(this));
	}
	
	private void showShareView(String content, String imageUrl) {
		// The launcher icon is the fallback image when building one from imageUrl throws. The
		// title is always empty and the link always points to /Api/Index/introduce.
		SHARE_MEDIA[] displayList = {SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE};
		UMImage image = new UMImage(this, R.drawable.ic_launcher);
		try {
			image = new UMImage(this, imageUrl);
		} catch (Exception e) {
			AppUtils.logError("", e);
		}
		new ShareAction(this).setDisplayList(displayList).withTitle("").withMedia(image)
				.withText(content)
				.withTargetUrl(AppConfig.baseUrl + "/Api/Index/introduce")
				.setCallback(this).open();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The share API gets each result first, then the current tab's fragment, which includes
		// request codes 3 and 4 from openUserPage.
		UMShareAPI shareApi = UMShareAPI.get(this);
		shareApi.onActivityResult(requestCode, resultCode, data);
		BaseFragment cf = currentTab.getFragment();
		if(cf != null){
			cf.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public final void onSimplified() {
		// Does nothing if already simplified; otherwise it updates the label, the global flag and
		// the store, then calls onPrepare on the current tab's fragment only.
		if(!AppConfig.simplified){
			simplifiedChangeText.setText("简体");
			AppConfig.simplified = true;
			AppUtils.putBoolean(this, AppConfig.KEY_IS_SIMPLIFIED, true);
			BaseFragment cf = currentTab.getFragment();
			if(cf != null){
				cf.onPrepare();
			}
		}
	}
	
	@Override
	public final void onTraditional() {
		// Mirror of onSimplified: only a change from simplified to traditional updates the label,
		// flag, store and current fragment.
		if(AppConfig.simplified){
			simplifiedChangeText.setText("繁體");
			AppConfig.simplified = false;
			AppUtils.putBoolean(this, AppConfig.KEY_IS_SIMPLIFIED, false);
			BaseFragment cf = currentTab.getFragment();
			if(cf != null){
				cf.onPrepare();
			}
		}
		
	}
	
	
	@Override
	public void onClick(View arg0) {
		// Only TabItem clicks count, and clicking the current tab does nothing. Selection looks
		// change here before switchTab, which sets currentTab to the same item again.
		if(arg0 instanceof TabItem){
			if(arg0 != currentTab){
				TabItem oldTabItem = currentTab;
				oldTabItem.setTabSelected(false);
				currentTab = (TabItem) arg0;
				currentTab.setTabSelected(true);
				switchTab(currentTab, oldTabItem);
			}
		}
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every return to the foreground. For a logged-in user it stamps and saves the
		// login time, then either opens the nickname screen (code 4) or fetches user info for the
		// menu, and starts NotifycationService if that service is enabled. For a logged-out user
		// it resets the avatar and label.
		if(AppConfig.isLoggedIn()){
			AppConfig.currentUser.setLoginTime(System.currentTimeMillis());
			userStore.save(AppConfig.currentUser);
			if(AppUtils.isNicknameEmpty(AppConfig.currentUser.getNickName())){
				startActivityForResult(new Intent(this, UserNickNameActivity.class), 4);
			}else if(AppConfig.isLoggedIn()){
				RequestParams params = AppUtils.createParams();
				params.put("userToken", AppConfig.getToken());
				String url = AppConfig.baseUrl + "/Api/User/index";
				AppUtils.post(url, params, new MenuUserInfoCallback(this));
			}
			
			if(AppConfig.isServiceEnabled(this, NotifycationService.serviceName)){
				startService(new Intent(this, NotifycationService.class));
			}
		}else{
			headerAvatar.setImageResource(R.drawable.ic_set_nomal_avatar);
			loginText.setText(AppUtils.getString(this, R.string.main_sliding_menu_login));
		}
		
		// Paired with the unregister calls in onStop; registering twice without an onStop in
		// between would leave duplicate registrations.
		registerReceiver(matchMonitorReceiver, new IntentFilter("MATCH_MONITOR_ACTION"));
		registerReceiver(newNoticeReceiver, new IntentFilter("HAS_NEW_MSG"));
		BaseFragment cf = currentTab.getFragment();
		// Re-shows the fragment only after an onStop, not on the first start.
		if(cf != null && pendingRefresh){
			pendingRefresh = false;
			cf.onShow();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Marks the current fragment for onShow at the next onStart and calls its onHide now.
		pendingRefresh = true;
		unregisterReceiver(matchMonitorReceiver);
		unregisterReceiver(newNoticeReceiver);
		BaseFragment cf = currentTab.getFragment();
		if(cf != null){
			cf.onHide();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		unregisterReceiver(msgReceiver);
		if(instance == this){
			instance = null;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// MobclickAgent needs these pause and resume calls in pairs to track session time.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
	@Override
	public void onResult(SHARE_MEDIA media) {
		// Share result callbacks from the panel opened in showShareView; each shows a toast.
		AppUtils.showToast(this, "分享成功");
	}

	@Override
	public void onError(SHARE_MEDIA media, Throwable throwable) {
		AppUtils.showToast(this, "分享失败：" + throwable.getMessage());
	}

	@Override
	public void onCancel(SHARE_MEDIA media) {
		AppUtils.showToast(this, "分享已取消");
	}
	
	
	/**
	 * For each new chat message it stops the ordered broadcast, marks a tab based on the sender
	 * data, then shows or refreshes a toast in messageContainer.
	 */
	private class NewMessageBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			abortBroadcast();
			String msgId = intent.getStringExtra("msgid");
			String from = intent.getStringExtra("from");
			
			try{
				// The "from" extra is parsed as JSON and its AppConfig.qgidKey value is mapped by
				// validateQgids: 0 marks bf, 1 marks jcw, 2 is ignored, 3 marks zs, and any other
				// number marks nothing. Any exception marks bfTab instead.
				JSONObject jsonObject = new JSONObject(from);
				String topQgid = jsonObject.getString(AppConfig.qgidKey);
				int validNum = AppConfig.validateQgids(topQgid);
				switch(validNum){
				case 0:
					bfTab.tipNew();
					break;
				case 1:
					jcwTab.tipNew();
					break;
				case 2://静默处理
					break;
				case 3:
					zsTab.tipNew();
					break;
				}
			}catch(Exception e){
				bfTab.tipNew();
			}
			
			EMMessage message = EMChatManager.getInstance().getMessage(msgId);
			// After the tab mark, an unknown msgid ends the handling without a toast.
			if(message == null){
				return;
			}
			String userName = message.getFrom();
			User user = null;
			// An unknown sender is saved as a minimal User whose id, login name and nickname are
			// all the sender name; a null or empty name leaves user null for genToastMessage.
			if(userName != null && !"".equals(userName)){
				user = userStore.getById(userName);
				if(user == null){
					user = new User();
					user.setId(userName);
					user.setLoginname(userName);
					user.setNickName(userName);
					userStore.save(user);
				}
			}
			ToastMessage toastMessage = AppUtils.genToastMessage(user, message);
			
			// With no toast to show, only the senders "demo_user_one" (bf) and "demo_user_two"
			// (zs) mark a tab.
			if(toastMessage == null){
				if("demo_user_one".equals(userName)){
					bfTab.tipNew();
				}else if("demo_user_two".equals(userName)){
					zsTab.tipNew();
				}
				return;
			}
			
			// An existing toast view for the same message id is reused, so repeated broadcasts for
			// one message do not stack views.
			RelativeLayout tv = AppUtils.findToastViewByMsgId(messageContainer, toastMessage.message.getMsgId());
			if(tv == null){
				// Built with the static instance, which is this activity while it is alive.
				tv = AppUtils.genToastView(instance, toastMessage);
				messageContainer.addView(tv);
			}
			tv.setVisibility(View.VISIBLE);
			toastMessage.toastView = tv;
			AppUtils.setToastRemove(messageContainer, tv, toastMessage);
		}
		
	}
	
	/**
	 * 更新提示框：右键打开新版本的下载地址
	 */
	static class UpdateDialogListener implements ComfirmListener {
		private final MainActivity activity;
		private final String appUrl;

		UpdateDialogListener(MainActivity activity, String appUrl) {
			this.activity = activity;
			this.appUrl = appUrl;
		}

		@Override
		public final void onLeftClick() {
		}

		@Override
		public final void onRightClick() {
			// Opens appUrl with ACTION_VIEW, so any app that handles the URL does the download; if
			// no app can handle it, startActivity throws ActivityNotFoundException.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
		}
	}

	/**
	 * 分享内容（/Api/Index/share）返回后打开分享面板
	 */
	static class ShareContentCallback extends HttpCallback {
		private final MainActivity activity;

		ShareContentCallback(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onSuccess(String t) {
			try {
				JSONObject json = new JSONObject(t);
				if (json.getInt("code") == 200 && !json.isNull("data")) {
					JSONObject data = json.getJSONObject("data");
					activity.showShareView(AppUtils.getString(data, "content"), AppUtils.getString(data, "image"));
				} else {
					AppUtils.showToast(activity, json.getString("msg"));
				}
			} catch (Exception e) {
				AppUtils.logError("获取分享内容失败", e);
			}
		}

		@Override
		public final void onFailure(Throwable t) {
			AppUtils.logError("获取分享内容失败", t);
			AppUtils.showToast(activity, R.string.net_error);
		}
	}

	/**
	 * 推送设置（/Api/Easemob/isPush）返回：成功时保存设置，否则开关复原
	 */
	static class PushSettingCallback extends HttpCallback {
		private final MainActivity activity;
		private final SwitchButton switchButton;
		private final boolean newValue;

		PushSettingCallback(MainActivity activity, SwitchButton switchButton, boolean newValue) {
			this.activity = activity;
			this.switchButton = switchButton;
			this.newValue = newValue;
		}

		@Override
		public final void onSuccess(String t) {
			try {
				JSONObject json = new JSONObject(t);
				if (json.getInt("code") == 200) {
					activity.setSwitchOption(switchButton, AppConfig.KEY_PUSH_FOCUS, newValue);
					return;
				}
				AppUtils.showToast(activity, json.getString("msg"));
			} catch (Exception e) {
				AppUtils.logError("推送设置失败", e);
			}
			switchButton.setChecked(!newValue);
		}

		@Override
		public final void onFailure(Throwable t) {
			AppUtils.logError("推送设置失败", t);
			AppUtils.showToast(activity, R.string.net_error);
			switchButton.setChecked(!newValue);
		}
	}

	/**
	 * 用户信息（/Api/User/index）返回后刷新侧滑菜单的头像和昵称；登录失效时提示重新登录
	 */
	static class MenuUserInfoCallback extends HttpCallback implements ComfirmListener {
		private final MainActivity activity;

		MenuUserInfoCallback(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onSuccess(String t) {
			try {
				JSONObject json = new JSONObject(t);
				if (json.getInt("code") == 200 && !json.isNull("data")) {
					AppConfig.currentUser.setUserInfoJson(json.getJSONObject("data").getJSONObject("userInfo"));
					if (!AppUtils.isEmpty(AppConfig.currentUser.getFace())) {
						ImageLoader.getInstance().displayImage(AppConfig.currentUser.getFace(), activity.headerAvatar);
					}
					activity.loginText.setText(AppConfig.currentUser.getNickName());
				} else if (AppConfig.reloginCodes.contains(json.getInt("code"))) {
					ComfirmDialog confirmDialog = new ComfirmDialog(activity, this);
					confirmDialog.setContentText(json.getString("msg"));
					confirmDialog.hideCloseBtn(View.GONE);
					confirmDialog.setLeftBtnText("确认");
					confirmDialog.setSingleButton(true);
					confirmDialog.show();
				} else {
					AppUtils.showToast(activity, json.getString("msg"));
				}
			} catch (Exception e) {
				AppUtils.logError("加载用户数据失败", e);
			}
		}

		@Override
		public final void onFailure(Throwable t) {
			AppUtils.logError("加载用户数据失败", t);
		}

		@Override
		public final void onLeftClick() {
			new UserStore(activity, new User()).clear();
			AppConfig.setCurrentUser(activity, null);
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), 3);
		}

		@Override
		public final void onRightClick() {
		}
	}
}
