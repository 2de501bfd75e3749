/*
 * Shows the exchange centre, where the user trades guess points for coins. onCreate binds the
 * views, maps each of the four exchange buttons to its exchange number and to its amount and tips
 * text views, and sets up the advert pager. Each onStart reloads the exchange config, requests the
 * user's info through UserInfoCallback and may start the advert timer, which onStop cancels. An
 * enabled button opens the shared confirm dialog through ExchangeClickListener, which records
 * clickedView; the dialog's right button then posts that button's exchange number. The same four
 * button views are the keys of exchangeNos, tipViews and coinConfigs, so lookups depend on those
 * exact objects.
 */
package cn.jallevel.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.user.PrePaidActivity;
import cn.jallevel.app.ui.adapter.jcw.AdvPagerAdapter;
import cn.jallevel.app.ui.adapter.jcw.AdvPagerAdapter.AdvPageAdapterListener;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.json.JSONObject;

public class DhzxActivity extends Activity implements AdvPageAdapterListener, ComfirmListener {
    @Bind(R.id.duzx_exchange_coin1_btn)
    TextView exchangeCoin1Btn;
    @Bind(R.id.duzx_exchange_coin2_btn)
    TextView exchangeCoin2Btn;
    @Bind(R.id.duzx_exchange_coin3_btn)
    TextView exchangeCoin3Btn;
    @Bind(R.id.duzx_exchange_coin4_btn)
    TextView exchangeCoin4Btn;

    @Bind(R.id.duzx_exchange_coin1_tips)
    TextView exchangeCoin1Tips;
    @Bind(R.id.duzx_exchange_coin2_tips)
    TextView exchangeCoin2Tips;
    @Bind(R.id.duzx_exchange_coin3_tips)
    TextView exchangeCoin3Tips;
    @Bind(R.id.duzx_exchange_coin4_tips)
    TextView exchangeCoin4Tips;

    @Bind(R.id.duzx_exchange_coin1)
    TextView exchangeCoin1;
    @Bind(R.id.duzx_exchange_coin2)
    TextView exchangeCoin2;
    @Bind(R.id.duzx_exchange_coin3)
    TextView exchangeCoin3;
    @Bind(R.id.duzx_exchange_coin4)
    TextView exchangeCoin4;

    @Bind(R.id.duzx_exchange_rule)
    TextView exchangeRule;
    @Bind(R.id.duzx_user_info)
    LinearLayout userInfo;
    @Bind(R.id.duzx_user_header)
    ImageView userHeader;
    @Bind(R.id.duzx_user_nickname)
    TextView useNickname;
    @Bind(R.id.duzx_user_gold)
    TextView userGold;
    @Bind(R.id.duzx_user_integral)
    TextView userIntegral;
    @Bind(R.id.head_tv_title)
    TextView mTitle;

    /**
     * Set to this in onCreate; the helper classes use it for dialogs, intents and toasts.
     */
    protected Context activityContext;

    /**
     * Built in onCreate over a new, empty User.
     */
    UserStore userManager;
    /**
     * Package-visible so AdvPageSwitchRunnable can read the page count when it wraps.
     */
    AdvPagerAdapter advAdapter;
    /**
     * Created in onStart only when the adapter has more than one page, and cancelled in onStop; it
     * stays null until auto-play is first scheduled.
     */
    private Timer advTimer;
    /**
     * Used as both the first delay and the repeat period of the advert timer, in milliseconds.
     */
    private int advIntervalMillis = 3000;
    /**
     * Alpha on the 0 to 255 scale, given to every dot except the current page's.
     */
    private int dimAlpha = 100;
    @Bind(R.id.dhzx_view_pager)
    ViewPager mAdvViewPager;

    @Bind(R.id.dhzx_view_pager_dots)
    LinearLayout mAdvDotsLaout;

    /**
     * 当前广告页面
     */
    int currentAdvPage = 1;

    /**
     * Maps each exchange button view to the exchange number string that onRightClick sends to the
     * server.
     */
    private Map exchangeNos = new HashMap();

    /**
     * Maps each button to a two-element array: the coin amount view first, then the points-needed
     * tips view.
     */
    private Map tipViews = new HashMap();

    /**
     * 金币-积分配置
     */
    Map coinConfigs = new HashMap();

    /**
     * 兑换消耗积分下限
     */
    int pointLimit;

    /**
     * 当前点击按钮
     */
    View clickedView;

    /**
     * 消息框
     */
    ComfirmDialog confirmDialog;

    /**
     * Page name passed to the analytics page start and end calls in onResume and onPause.
     */
    private String pageName = "兑换中心";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhzx);
        // The maps below must be filled after binding, because their keys are the bound views and
        // are null before it.
        ButterKnife.bind(this);
        activityContext = this;
        mTitle.setText("兑换中心");

        // Shows the status bar and tints it with the screen's status bar colour.
        StatusBarHelper statusBarUtil = new StatusBarHelper(this);
        statusBarUtil.setStatusBarVisible(true);
        statusBarUtil.setStatusBarResource(R.color.statebar_bg);

        // 用户手动点击的兑换按钮 - 唯一标识
        exchangeNos.put(exchangeCoin1Btn, "1");
        exchangeNos.put(exchangeCoin2Btn, "2");
        exchangeNos.put(exchangeCoin3Btn, "3");
        exchangeNos.put(exchangeCoin4Btn, "4");

        // 按钮显示数据view
        tipViews.put(exchangeCoin1Btn, new TextView[]{exchangeCoin1, exchangeCoin1Tips});
        tipViews.put(exchangeCoin2Btn, new TextView[]{exchangeCoin2, exchangeCoin2Tips});
        tipViews.put(exchangeCoin3Btn, new TextView[]{exchangeCoin3, exchangeCoin3Tips});
        tipViews.put(exchangeCoin4Btn, new TextView[]{exchangeCoin4, exchangeCoin4Tips});

        // 初始化用户管理
        userManager = new UserStore(this, new User());

        // 加载轮播广告
        List advRes = new ArrayList();
        // Only one drawable is added here, so the dot strip below stays empty.
        advRes.add(AppUtils.getDrawable(activityContext, R.drawable.pic_convert_ad));
        advAdapter = new AdvPagerAdapter(activityContext, mAdvViewPager, advRes);
        advAdapter.setAdvPageListener(this);
        mAdvViewPager.setAdapter(advAdapter);
        mAdvViewPager.setCurrentItem(currentAdvPage);

        // 加载轮播点
        mAdvDotsLaout.removeAllViews();
        // Dots are built only for two or more adverts. Dot i stands for page i+1, so with
        // currentAdvPage 1, dot 0 stays fully opaque and the rest are dimmed.
        if (advRes.size() > 1) {
            // The dip_2 dimension is truncated to whole pixels and used as padding on all four
            // sides of each dot.
            int paddingPx = (int) AppUtils.getDimension(activityContext, R.dimen.dip_2);
            for (int i = 0; i < advRes.size(); i++) {
                ImageView dotView = new ImageView(activityContext);
                dotView.setImageResource(R.drawable.drawable_adv_dot);
                dotView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                if (i != (currentAdvPage - 1)) {
                    dotView.setAlpha(dimAlpha);
                }
                mAdvDotsLaout.addView(dotView);
            }
        }
    }

    /**
     * Enabled buttons get white text, the orange background and a new ExchangeClickListener;
     * disabled buttons get the normal tab text colour and the plain background, and are made
     * non-clickable.
     */
    final void styleExchangeButton(TextView btn, boolean enabled) {
        btn.setClickable(enabled);
        if (enabled) {
            btn.setTextColor(AppUtils.getColor(activityContext, R.color.main_white));
            btn.setBackgroundResource(R.drawable.drawable_dialog_orange_btn);
            btn.setOnClickListener(new ExchangeClickListener(this));
        } else {
            btn.setTextColor(AppUtils.getColor(activityContext, R.color.main_tabitem_text_normal));
            btn.setBackgroundResource(R.drawable.drawable_dhbtn_bg);
        }
    }

    /**
     * Ends the analytics page and session that onResume opened.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    /**
     * Opens the analytics page and session for this screen; onPause closes them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    /**
     * Reads the exchange config into pointLimit and coinConfigs and fills the button texts. It
     * then either requests the user's info or, when logged out, hides the user panel and disables
     * the buttons. It runs on every onStart, so entries are put again over the same keys rather
     * than added.
     */
    final void loadExchangeConfig() {
        try {
            JSONObject peasConfig = AppConfig.getJsonObject("exchange");
            // A missing key or non-integer value throws here or below; the catch logs it, keeps
            // any entries already put, and the login branch still runs.
            pointLimit = peasConfig.getInt("pointLimit");
            // Each value is {coins given, points needed}; for example, coin1 10 and point2Coin1
            // 100 means 100 points buy 10 coins.
            coinConfigs.put(exchangeCoin1Btn, new Integer[]{peasConfig.getInt("coin1"), peasConfig.getInt("point2Coin1")});
            coinConfigs.put(exchangeCoin2Btn, new Integer[]{peasConfig.getInt("coin2"), peasConfig.getInt("point2Coin2")});
            coinConfigs.put(exchangeCoin3Btn, new Integer[]{peasConfig.getInt("coin3"), peasConfig.getInt("point2Coin3")});
            coinConfigs.put(exchangeCoin4Btn, new Integer[]{peasConfig.getInt("coin4"), peasConfig.getInt("point2Coin4")});

            exchangeRule.setText(Html.fromHtml("<font color='red'>*</font>竞猜积分达" + pointLimit + "以上可兑换金币"));
            // For each configured button, writes the coin amount (for example, 10金币) into the
            // first view and the red points figure into the tips view.
            for (TextView coinBtn : (Set<TextView>) coinConfigs.keySet()) {
                Integer[] coinConfig = (Integer[]) coinConfigs.get(coinBtn);
                TextView[] views = (TextView[]) tipViews.get(coinBtn);
                views[0].setText(coinConfig[0] + "金币");
                views[1].setText(Html.fromHtml("需要<font color='red'>" + coinConfig[1] + "</font>积分"));
            }
        } catch (Exception e) {
            AppUtils.logError("初始化兑换中心失败", e);
        }

        // When logged in, UserInfoCallback fills the user panel and decides which buttons to
        // enable once the reply arrives.
        if (AppConfig.isLoggedIn()) {
            RequestParams params = AppUtils.createParams();
            AppUtils.post(AppConfig.baseUrl + "/Api/User/index", params, new UserInfoCallback(this));
        } else {
            userInfo.setVisibility(View.GONE);
            // Only buttons that reached coinConfigs are restyled, so after a config failure the
            // others keep their layout styling.
            for (TextView coinBtn : (Set<TextView>) coinConfigs.keySet()) {
                styleExchangeButton(coinBtn, false);
            }
        }
    }

    @OnClick(R.id.duzx_user_recharge)
    public final void onClickRecharge() {
        // Opens the prepaid screen without waiting for a result.
        Intent intent = new Intent(activityContext, PrePaidActivity.class);
        activityContext.startActivity(intent);
    }

    /**
     * Because this runs each time the screen becomes visible, the config and user data are loaded
     * again, for example on return from the recharge screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        AppUtils.log("DhzxActivity onShow");

        loadExchangeConfig();

        // Auto-play starts only when there is more than one page; the first switch comes one
        // interval after start.
        if (advAdapter.getCount() > 1) {
            advTimer = new Timer();
            advTimer.schedule(new AdvAutoPlayTask(this), advIntervalMillis, advIntervalMillis);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        AppUtils.log("DhzxActivity onHide");

        // The timer is null if auto-play never started. A cancelled Timer cannot be scheduled
        // again, which is why onStart builds a new one.
        if (advTimer != null) {
            advTimer.cancel();
        }
    }

    /**
     * Stores the page so the timer continues from it, and highlights dot page-1; for example, page
     * 3 makes dot 2 fully opaque (255) and dims the rest to dimAlpha.
     */
    @Override
    public final void onPageChanged(int page) {
        currentAdvPage = page;
        for (int i = 0; i < mAdvDotsLaout.getChildCount(); i++) {
            ImageView dot = (ImageView) mAdvDotsLaout.getChildAt(i);
            if (i == page - 1) {
                dot.setAlpha(255);
            } else {
                dot.setAlpha(dimAlpha);
            }
        }
    }

    /**
     * The cancel button needs no action here.
     */
    @Override
    public final void onLeftClick() {
    }

    /**
     * Confirms the exchange chosen in ExchangeClickListener. clickedView must already be set,
     * because its exchange number is looked up in exchangeNos; ExchangeCallback handles the reply.
     */
    @Override
    public final void onRightClick() {
        RequestParams params = AppUtils.createParams();
        params.put("exchangeNo", (String) exchangeNos.get(clickedView));
        AppUtils.post(AppConfig.baseUrl + "/Api/User/exchange", params, new ExchangeCallback(this));
    }

    @OnClick(R.id.head_iv_back)
    public final void onBack() {
        // Reports a cancelled result to any caller that started this screen for a result, then
        // closes.
        setResult(RESULT_CANCELED);
        finish();
    }
}
