/*
 * Connects a DhzxActivity to its layout. bind finds each view by resource id, casts it to the
 * field's type, stores it on the activity and attaches click handlers for recharge and back;
 * unbind clears the same fields. bind must run after the layout is set and before the fields are
 * read, and after unbind every bound field is null again.
 */
package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class DhzxActivity$$ViewBinder<T extends DhzxActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids makes bind throw,
   * with the quoted text naming the field or method in the message. Because views are found by id,
   * source must already hold the inflated views.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The four exchange buttons, their tips and their items are bound in order 1 to 4, all from
    // ids with the duzx_ prefix rather than the dhzx_ prefix the pager uses below. Each id must
    // match the layout exactly as written.
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin1_btn, "field 'exchangeCoin1Btn'");
    target.exchangeCoin1Btn = finder.castView(view, R.id.duzx_exchange_coin1_btn, "field 'exchangeCoin1Btn'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin2_btn, "field 'exchangeCoin2Btn'");
    target.exchangeCoin2Btn = finder.castView(view, R.id.duzx_exchange_coin2_btn, "field 'exchangeCoin2Btn'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin3_btn, "field 'exchangeCoin3Btn'");
    target.exchangeCoin3Btn = finder.castView(view, R.id.duzx_exchange_coin3_btn, "field 'exchangeCoin3Btn'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin4_btn, "field 'exchangeCoin4Btn'");
    target.exchangeCoin4Btn = finder.castView(view, R.id.duzx_exchange_coin4_btn, "field 'exchangeCoin4Btn'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin1_tips, "field 'exchangeCoin1Tips'");
    target.exchangeCoin1Tips = finder.castView(view, R.id.duzx_exchange_coin1_tips, "field 'exchangeCoin1Tips'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin2_tips, "field 'exchangeCoin2Tips'");
    target.exchangeCoin2Tips = finder.castView(view, R.id.duzx_exchange_coin2_tips, "field 'exchangeCoin2Tips'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin3_tips, "field 'exchangeCoin3Tips'");
    target.exchangeCoin3Tips = finder.castView(view, R.id.duzx_exchange_coin3_tips, "field 'exchangeCoin3Tips'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin4_tips, "field 'exchangeCoin4Tips'");
    target.exchangeCoin4Tips = finder.castView(view, R.id.duzx_exchange_coin4_tips, "field 'exchangeCoin4Tips'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin1, "field 'exchangeCoin1'");
    target.exchangeCoin1 = finder.castView(view, R.id.duzx_exchange_coin1, "field 'exchangeCoin1'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin2, "field 'exchangeCoin2'");
    target.exchangeCoin2 = finder.castView(view, R.id.duzx_exchange_coin2, "field 'exchangeCoin2'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin3, "field 'exchangeCoin3'");
    target.exchangeCoin3 = finder.castView(view, R.id.duzx_exchange_coin3, "field 'exchangeCoin3'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_coin4, "field 'exchangeCoin4'");
    target.exchangeCoin4 = finder.castView(view, R.id.duzx_exchange_coin4, "field 'exchangeCoin4'");
    view = finder.findRequiredView(source, R.id.duzx_exchange_rule, "field 'exchangeRule'");
    target.exchangeRule = finder.castView(view, R.id.duzx_exchange_rule, "field 'exchangeRule'");
    // User summary views: the info block, header picture, nickname (stored in the field named
    // useNickname), gold and points.
    view = finder.findRequiredView(source, R.id.duzx_user_info, "field 'userInfo'");
    target.userInfo = finder.castView(view, R.id.duzx_user_info, "field 'userInfo'");
    view = finder.findRequiredView(source, R.id.duzx_user_header, "field 'userHeader'");
    target.userHeader = finder.castView(view, R.id.duzx_user_header, "field 'userHeader'");
    view = finder.findRequiredView(source, R.id.duzx_user_nickname, "field 'useNickname'");
    target.useNickname = finder.castView(view, R.id.duzx_user_nickname, "field 'useNickname'");
    view = finder.findRequiredView(source, R.id.duzx_user_gold, "field 'userGold'");
    target.userGold = finder.castView(view, R.id.duzx_user_gold, "field 'userGold'");
    view = finder.findRequiredView(source, R.id.duzx_user_integral, "field 'userIntegral'");
    target.userIntegral = finder.castView(view, R.id.duzx_user_integral, "field 'userIntegral'");
    // The title and back arrow use head_ ids rather than this screen's own prefix, and both must
    // exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.head_tv_title, "field 'mTitle'");
    // The pager and its dot row are bound as a pair; the dots sit in their own layout.
    view = finder.findRequiredView(source, R.id.dhzx_view_pager, "field 'mAdvViewPager'");
    target.mAdvViewPager = finder.castView(view, R.id.dhzx_view_pager, "field 'mAdvViewPager'");
    view = finder.findRequiredView(source, R.id.dhzx_view_pager_dots, "field 'mAdvDotsLaout'");
    target.mAdvDotsLaout = finder.castView(view, R.id.dhzx_view_pager_dots, "field 'mAdvDotsLaout'");
    // Recharge has no field; its view is used only to attach the listener.
    // DebouncingOnClickListener drops clicks that arrive right after one has been handled, so a
    // quick double tap calls onClickRecharge once.
    view = finder.findRequiredView(source, R.id.duzx_user_recharge, "method 'onClickRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRecharge();
      }
    });
    // The back arrow calls onBack through the same kind of debounced listener.
    view = finder.findRequiredView(source, R.id.head_iv_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on their views and still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.exchangeCoin1Btn = null;
    target.exchangeCoin2Btn = null;
    target.exchangeCoin3Btn = null;
    target.exchangeCoin4Btn = null;
    target.exchangeCoin1Tips = null;
    target.exchangeCoin2Tips = null;
    target.exchangeCoin3Tips = null;
    target.exchangeCoin4Tips = null;
    target.exchangeCoin1 = null;
    target.exchangeCoin2 = null;
    target.exchangeCoin3 = null;
    target.exchangeCoin4 = null;
    target.exchangeRule = null;
    target.userInfo = null;
    target.userHeader = null;
    target.useNickname = null;
    target.userGold = null;
    target.userIntegral = null;
    target.mTitle = null;
    target.mAdvViewPager = null;
    target.mAdvDotsLaout = null;
  }
}
