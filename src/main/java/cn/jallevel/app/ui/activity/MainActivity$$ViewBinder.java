package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_actionbar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.activity_main_actionbar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.sliding_menu_login, "field 'loginText' and method 'onLoginClick'");
    target.loginText = finder.castView(view, R.id.sliding_menu_login, "field 'loginText'");
    view.setOnClickListener(new MainActivityViewBinderClosure11(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_header, "field 'headerAvatar' and method 'onUserCenterClick'");
    target.headerAvatar = finder.castView(view, R.id.sliding_menu_header, "field 'headerAvatar'");
    view.setOnClickListener(new MainActivityViewBinderClosure12(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_simplified_change_tv, "field 'simplifiedChangeText'");
    target.simplifiedChangeText = finder.castView(view, R.id.sliding_menu_simplified_change_tv, "field 'simplifiedChangeText'");
    view = finder.findRequiredView(source, R.id.goal_tips_sound, "field 'goalSoundOption' and method 'onClickGoalSound'");
    target.goalSoundOption = finder.castView(view, R.id.goal_tips_sound, "field 'goalSoundOption'");
    view.setOnClickListener(new MainActivityViewBinderClosure2(this, target, finder));
    view = finder.findRequiredView(source, R.id.goal_tips_shock, "field 'goalShockOption' and method 'onClickGoalShock'");
    target.goalShockOption = finder.castView(view, R.id.goal_tips_shock, "field 'goalShockOption'");
    view.setOnClickListener(new MainActivityViewBinderClosure3(this, target, finder));
    view = finder.findRequiredView(source, R.id.goal_tips_window, "field 'goalWindowOption' and method 'onClickGoalWindow'");
    target.goalWindowOption = finder.castView(view, R.id.goal_tips_window, "field 'goalWindowOption'");
    view.setOnClickListener(new MainActivityViewBinderClosure4(this, target, finder));
    view = finder.findRequiredView(source, R.id.redcard_tips_sound, "field 'redcardSoundOption' and method 'onClickRedcardSound'");
    target.redcardSoundOption = finder.castView(view, R.id.redcard_tips_sound, "field 'redcardSoundOption'");
    view.setOnClickListener(new MainActivityViewBinderClosure(this, target, finder));
    view = finder.findRequiredView(source, R.id.redcard_tips_shock, "field 'redcardShockOption' and method 'onClickRedcardShock'");
    target.redcardShockOption = finder.castView(view, R.id.redcard_tips_shock, "field 'redcardShockOption'");
    view.setOnClickListener(new MainActivityViewBinderClosure5(this, target, finder));
    view = finder.findRequiredView(source, R.id.redcard_tips_window, "field 'redcardWindowOption' and method 'onClickRedcardWindow'");
    target.redcardWindowOption = finder.castView(view, R.id.redcard_tips_window, "field 'redcardWindowOption'");
    view.setOnClickListener(new MainActivityViewBinderClosure6(this, target, finder));
    view = finder.findRequiredView(source, R.id.push_focus, "field 'pushFocusSwitch' and method 'onPushFocus'");
    target.pushFocusSwitch = finder.castView(view, R.id.push_focus, "field 'pushFocusSwitch'");
    view.setOnClickListener(new MainActivityViewBinderClosure10(this, target, finder));
    view = finder.findRequiredView(source, R.id.show_yellow_card, "field 'showYellowCardSwitch' and method 'onShowYellowCard'");
    target.showYellowCardSwitch = finder.castView(view, R.id.show_yellow_card, "field 'showYellowCardSwitch'");
    view.setOnClickListener(new MainActivityViewBinderClosure7(this, target, finder));
    view = finder.findRequiredView(source, R.id.show_rank, "field 'showRankSwitch' and method 'onShowRank'");
    target.showRankSwitch = finder.castView(view, R.id.show_rank, "field 'showRankSwitch'");
    view.setOnClickListener(new MainActivityViewBinderClosure8(this, target, finder));
    view = finder.findRequiredView(source, R.id.lock_window, "field 'lockWindowSwitch' and method 'onLockWindow'");
    target.lockWindowSwitch = finder.castView(view, R.id.lock_window, "field 'lockWindowSwitch'");
    view.setOnClickListener(new MainActivityViewBinderClosure9(this, target, finder));
    view = finder.findRequiredView(source, R.id.sliding_menu_update_btn, "field 'updateButton' and method 'checkUpdate'");
    target.updateButton = view;
    view.setOnClickListener(new MainActivityViewBinderClosure13(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_update_iv, "field 'updateIcon'");
    target.updateIcon = view;
    view = finder.findRequiredView(source, R.id.sliding_menu_update_tv, "field 'updateText'");
    target.updateText = finder.castView(view, R.id.sliding_menu_update_tv, "field 'updateText'");
    view = finder.findRequiredView(source, R.id.check_share, "method 'share'");
    view.setOnClickListener(new MainActivityViewBinderClosure14(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_about_us_btn, "method 'openAboutUs'");
    view.setOnClickListener(new MainActivityViewBinderClosure15(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_simplified_change_btn, "method 'showSimplifiedDialog'");
    view.setOnClickListener(new MainActivityViewBinderClosure16(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_feedback_btn, "method 'openFeedBack'");
    view.setOnClickListener(new MainActivityViewBinderClosure17(this, target));
  }

  @Override public void unbind(T target) {
    target.actionBar = null;
    target.loginText = null;
    target.headerAvatar = null;
    target.simplifiedChangeText = null;
    target.goalSoundOption = null;
    target.goalShockOption = null;
    target.goalWindowOption = null;
    target.redcardSoundOption = null;
    target.redcardShockOption = null;
    target.redcardWindowOption = null;
    target.pushFocusSwitch = null;
    target.showYellowCardSwitch = null;
    target.showRankSwitch = null;
    target.lockWindowSwitch = null;
    target.updateButton = null;
    target.updateIcon = null;
    target.updateText = null;
  }
}
