/*
 * Binds the exchange-center fragment's views from its inflated layout into the fragment's fields
 * and wires the recharge view's click, then clears those fields again on unbind. bind looks up
 * each id with findRequiredView and casts it with castView, so a missing view or one of the wrong
 * type fails the bind with an error quoting the description string. unbind nulls the same twenty
 * fields, so none of them may be used again until the next bind.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

/**
 * ButterKnife finds this binder for DhzxFragment by its name ending in $$ViewBinder; the
 * fragment's createView triggers it through ButterKnife.bind.
 */
public class DhzxFragment$$ViewBinder implements ViewBinder {

	@Override
	public void bind(Finder finder, Object targetObject, Object source) {
		// The target arrives as Object and is cast here, so binding any other type throws
		// ClassCastException.
		DhzxFragment target = (DhzxFragment) targetObject;
		target.exchangeCoin2Tips = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.duzx_exchange_coin2_tips,
										"field 'exchangeCoin2Tips'"),
						R.id.duzx_exchange_coin2_tips,
						"field 'exchangeCoin2Tips'");
		target.exchangeCoin4Btn = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.duzx_exchange_coin4_btn,
										"field 'exchangeCoin4Btn'"),
						R.id.duzx_exchange_coin4_btn,
						"field 'exchangeCoin4Btn'");
		// The quoted description, here 'mAdvDotsLaout', is only used in error messages; the field
		// that receives the view is the one on the left of the assignment.
		target.advDotsLayout = (LinearLayout) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.dhzx_view_pager_dots,
										"field 'mAdvDotsLaout'"),
						R.id.dhzx_view_pager_dots, "field 'mAdvDotsLaout'");
		target.userGold = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source,
								R.id.duzx_user_gold, "field 'userGold'"),
						R.id.duzx_user_gold, "field 'userGold'");
		target.exchangeCoin3 = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source,
								R.id.duzx_exchange_coin3, "field 'exchangeCoin3'"),
						R.id.duzx_exchange_coin3, "field 'exchangeCoin3'");
		target.exchangeCoin3Btn = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.duzx_exchange_coin3_btn,
										"field 'exchangeCoin3Btn'"),
						R.id.duzx_exchange_coin3_btn,
						"field 'exchangeCoin3Btn'");
		target.exchangeCoin2Btn = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.duzx_exchange_coin2_btn,
										"field 'exchangeCoin2Btn'"),
						R.id.duzx_exchange_coin2_btn,
						"field 'exchangeCoin2Btn'");
		target.exchangeCoin1 = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source,
								R.id.duzx_exchange_coin1, "field 'exchangeCoin1'"),
						R.id.duzx_exchange_coin1, "field 'exchangeCoin1'");
		target.exchangeCoin4Tips = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.duzx_exchange_coin4_tips,
										"field 'exchangeCoin4Tips'"),
						R.id.duzx_exchange_coin4_tips,
						"field 'exchangeCoin4Tips'");
		target.userHeader = (ImageView) finder
				.castView(
						(View) finder.findRequiredView(source,
								R.id.duzx_user_header, "field 'userHeader'"),
						R.id.duzx_user_header, "field 'userHeader'");
		target.userIntegral = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source, R.id.duzx_user_integral,
										"field 'userIntegral'"),
						R.id.duzx_user_integral, "field 'userIntegral'");
		target.userInfo = (LinearLayout) finder
				.castView(
						(View) finder.findRequiredView(source, R.id.duzx_user_info,
								"field 'userInfo'"), R.id.duzx_user_info,
						"field 'userInfo'");
		target.exchangeCoin1Tips = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.duzx_exchange_coin1_tips,
										"field 'exchangeCoin1Tips'"),
						R.id.duzx_exchange_coin1_tips,
						"field 'exchangeCoin1Tips'");
		target.exchangeCoin3Tips = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.duzx_exchange_coin3_tips,
										"field 'exchangeCoin3Tips'"),
						R.id.duzx_exchange_coin3_tips,
						"field 'exchangeCoin3Tips'");
		target.exchangeCoin2 = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source,
								R.id.duzx_exchange_coin2, "field 'exchangeCoin2'"),
						R.id.duzx_exchange_coin2, "field 'exchangeCoin2'");
		target.userNickname = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source,
								R.id.duzx_user_nickname, "field 'useNickname'"),
						R.id.duzx_user_nickname, "field 'useNickname'");
		// The banner pager; the fragment sets its adapter right after ButterKnife.bind returns, so
		// this field must be filled by then.
		target.advViewPager = (ViewPager) finder
				.castView(
						(View) finder.findRequiredView(source,
								R.id.dhzx_view_pager, "field 'mAdvViewPager'"),
						R.id.dhzx_view_pager, "field 'mAdvViewPager'");
		target.exchangeRule = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source, R.id.duzx_exchange_rule,
										"field 'exchangeRule'"),
						R.id.duzx_exchange_rule, "field 'exchangeRule'");
		target.exchangeCoin4 = (TextView) finder
				.castView(
						(View) finder.findRequiredView(source,
								R.id.duzx_exchange_coin4, "field 'exchangeCoin4'"),
						R.id.duzx_exchange_coin4, "field 'exchangeCoin4'");
		// Last field bound; after it the recharge view is fetched without being stored and given a
		// RechargeClickListener, which calls the fragment's onRechargeClick.
		target.exchangeCoin1Btn = (TextView) finder
				.castView(
						(View) finder
								.findRequiredView(source,
										R.id.duzx_exchange_coin1_btn,
										"field 'exchangeCoin1Btn'"),
						R.id.duzx_exchange_coin1_btn,
						"field 'exchangeCoin1Btn'");
		((View) finder.findRequiredView(source, R.id.duzx_user_recharge,
				"method 'onClickRecharge'")).setOnClickListener(new RechargeClickListener(target));
	}

	/**
	 * Drops the fragment's references to the bound views; the recharge view's listener is not
	 * touched, and the fragment's maps keyed by the buttons still hold those views.
	 */
	@Override
	public void unbind(Object targetObject) {
		// Every field set in bind is nulled below, so a later access before rebinding throws
		// NullPointerException.
		DhzxFragment target = (DhzxFragment) targetObject;
		target.exchangeCoin2Tips = null;
		target.exchangeCoin4Btn = null;
		target.advDotsLayout = null;
		target.userGold = null;
		target.exchangeCoin3 = null;
		target.exchangeCoin3Btn = null;
		target.exchangeCoin2Btn = null;
		target.exchangeCoin1 = null;
		target.exchangeCoin4Tips = null;
		target.userHeader = null;
		target.userIntegral = null;
		target.userInfo = null;
		target.exchangeCoin1Tips = null;
		target.exchangeCoin3Tips = null;
		target.exchangeCoin2 = null;
		target.userNickname = null;
		target.advViewPager = null;
		target.exchangeRule = null;
		target.exchangeCoin4 = null;
		target.exchangeCoin1Btn = null;
	}

}
