/*
 * Connects MainActivity's view fields and click handlers to the views in its layout. bind looks up
 * each view id through the given Finder, casts the view to the field's type and assigns it, then
 * attaches one small listener per handler method. unbind only nulls the fields. Every listener
 * extends DebouncingOnClickListener and forwards doClick to one MainActivity method. Listeners
 * whose handler takes the clicked view as a parameter also keep the Finder so they can cast it.
 * bind must run once the layout views exist, since every lookup is required.
 */
package cn.jallevel.app.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

import com.kyleduo.switchbutton.SwitchButton;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when the id is not found. That is why each
   * description names both the field and any handler method that depends on the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_main_actionbar, "field 'actionBar'");
    // castView checks the found view against the field's declared type and reports the id and
    // field name on a mismatch.
    target.actionBar = finder.castView(view, R.id.activity_main_actionbar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.sliding_menu_login, "field 'loginText' and method 'onLoginClick'");
    target.loginText = finder.castView(view, R.id.sliding_menu_login, "field 'loginText'");
    // The listener goes on the view just assigned, so a tap on the login text reaches
    // onLoginClick.
    view.setOnClickListener(new LoginClick(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_header, "field 'headerAvatar' and method 'onUserCenterClick'");
    target.headerAvatar = finder.castView(view, R.id.sliding_menu_header, "field 'headerAvatar'");
    view.setOnClickListener(new UserCenterClick(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_simplified_change_tv, "field 'simplifiedChangeText'");
    target.simplifiedChangeText = finder.castView(view, R.id.sliding_menu_simplified_change_tv, "field 'simplifiedChangeText'");
    view = finder.findRequiredView(source, R.id.goal_tips_sound, "field 'goalSoundOption' and method 'onClickGoalSound'");
    target.goalSoundOption = finder.castView(view, R.id.goal_tips_sound, "field 'goalSoundOption'");
    // The six goal and red-card option listeners also receive the Finder, because their handlers
    // take the tapped view as a ViewGroup.
    view.setOnClickListener(new GoalSoundClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.goal_tips_shock, "field 'goalShockOption' and method 'onClickGoalShock'");
    target.goalShockOption = finder.castView(view, R.id.goal_tips_shock, "field 'goalShockOption'");
    view.setOnClickListener(new GoalShockClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.goal_tips_window, "field 'goalWindowOption' and method 'onClickGoalWindow'");
    target.goalWindowOption = finder.castView(view, R.id.goal_tips_window, "field 'goalWindowOption'");
    view.setOnClickListener(new GoalWindowClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.redcard_tips_sound, "field 'redcardSoundOption' and method 'onClickRedcardSound'");
    target.redcardSoundOption = finder.castView(view, R.id.redcard_tips_sound, "field 'redcardSoundOption'");
    view.setOnClickListener(new RedcardSoundClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.redcard_tips_shock, "field 'redcardShockOption' and method 'onClickRedcardShock'");
    target.redcardShockOption = finder.castView(view, R.id.redcard_tips_shock, "field 'redcardShockOption'");
    view.setOnClickListener(new RedcardShockClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.redcard_tips_window, "field 'redcardWindowOption' and method 'onClickRedcardWindow'");
    target.redcardWindowOption = finder.castView(view, R.id.redcard_tips_window, "field 'redcardWindowOption'");
    view.setOnClickListener(new RedcardWindowClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.push_focus, "field 'pushFocusSwitch' and method 'onPushFocus'");
    target.pushFocusSwitch = finder.castView(view, R.id.push_focus, "field 'pushFocusSwitch'");
    // The push-focus, yellow-card, rank and lock-window listeners cast the tapped view to
    // SwitchButton instead.
    view.setOnClickListener(new PushFocusClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.show_yellow_card, "field 'showYellowCardSwitch' and method 'onShowYellowCard'");
    target.showYellowCardSwitch = finder.castView(view, R.id.show_yellow_card, "field 'showYellowCardSwitch'");
    view.setOnClickListener(new ShowYellowCardClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.show_rank, "field 'showRankSwitch' and method 'onShowRank'");
    target.showRankSwitch = finder.castView(view, R.id.show_rank, "field 'showRankSwitch'");
    view.setOnClickListener(new ShowRankClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.lock_window, "field 'lockWindowSwitch' and method 'onLockWindow'");
    target.lockWindowSwitch = finder.castView(view, R.id.lock_window, "field 'lockWindowSwitch'");
    view.setOnClickListener(new LockWindowClick(this, target, finder));
    view = finder.findRequiredView(source, R.id.sliding_menu_update_btn, "field 'updateButton' and method 'checkUpdate'");
    // There is no castView here; the field takes the found View as it is. updateIcon below is
    // handled the same way.
    target.updateButton = view;
    view.setOnClickListener(new UpdateClick(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_update_iv, "field 'updateIcon'");
    target.updateIcon = view;
    view = finder.findRequiredView(source, R.id.sliding_menu_update_tv, "field 'updateText'");
    target.updateText = finder.castView(view, R.id.sliding_menu_update_tv, "field 'updateText'");
    // Views bound only for a click method get a listener but no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.check_share, "method 'share'");
    view.setOnClickListener(new ShareClick(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_about_us_btn, "method 'openAboutUs'");
    view.setOnClickListener(new AboutUsClick(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_simplified_change_btn, "method 'showSimplifiedDialog'");
    view.setOnClickListener(new SimplifiedClick(this, target));
    view = finder.findRequiredView(source, R.id.sliding_menu_feedback_btn, "method 'openFeedBack'");
    view.setOnClickListener(new FeedBackClick(this, target));
  }

  @Override public void unbind(T target) {
    // Only the seventeen view fields assigned in bind are nulled here. The listeners set in bind
    // stay on their views.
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

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class LoginClick extends DebouncingOnClickListener {
    /**
     * The activity whose handler method receives the click.
     */
    private final MainActivity activity;

    LoginClick(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Reached only when the debouncing base class lets the click through, which filters rapid
      // repeat taps.
      activity.onLoginClick();
    }

  }

  /**
   * Forwards a tap on the header avatar to onUserCenterClick, with the same debouncing as the
   * other listeners.
   */
  static class UserCenterClick extends DebouncingOnClickListener {
    private final MainActivity activity;

    UserCenterClick(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onUserCenterClick();
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class GoalSoundClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    /**
     * Kept from bind so the tapped view can be cast when the click happens.
     */
    private final ButterKnife.Finder finder;

    GoalSoundClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        ButterKnife.Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // castParam casts the view to ViewGroup. If the cast fails, the error names doClick argument
      // 0 and onClickGoalSound parameter 0.
      activity.onClickGoalSound(finder.<ViewGroup>castParam(view, "doClick", 0, "onClickGoalSound", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class GoalShockClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    private final ButterKnife.Finder finder;

    GoalShockClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        ButterKnife.Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // Uses the same cast as the sound option and passes the tapped ViewGroup to
      // onClickGoalShock.
      activity.onClickGoalShock(finder.<ViewGroup>castParam(view, "doClick", 0, "onClickGoalShock", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class GoalWindowClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    private final ButterKnife.Finder finder;

    GoalWindowClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        ButterKnife.Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // Passes the tapped goal-window option as a ViewGroup.
      activity.onClickGoalWindow(finder.<ViewGroup>castParam(view, "doClick", 0, "onClickGoalWindow", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class RedcardSoundClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    /**
     * Finder is the same nested type written elsewhere as ButterKnife.Finder, here reached through
     * its own import.
     */
    private final Finder finder;

    RedcardSoundClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // The red-card options follow the goal pattern: the tapped view is cast to ViewGroup for the
      // handler.
      activity.onClickRedcardSound(finder.<ViewGroup>castParam(view, "doClick", 0, "onClickRedcardSound", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class RedcardShockClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    private final ButterKnife.Finder finder;

    RedcardShockClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        ButterKnife.Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // Same ViewGroup cast, feeding onClickRedcardShock.
      activity.onClickRedcardShock(finder.<ViewGroup>castParam(view, "doClick", 0, "onClickRedcardShock", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class RedcardWindowClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    private final ButterKnife.Finder finder;

    RedcardWindowClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        ButterKnife.Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // Same ViewGroup cast, feeding onClickRedcardWindow.
      activity.onClickRedcardWindow(finder.<ViewGroup>castParam(view, "doClick", 0, "onClickRedcardWindow", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class PushFocusClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    private final Finder finder;

    PushFocusClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // This handler expects a SwitchButton, so the push_focus view must be one or castParam
      // throws.
      activity.onPushFocus(finder.<SwitchButton>castParam(view, "doClick", 0, "onPushFocus", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class ShowYellowCardClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    private final ButterKnife.Finder finder;

    ShowYellowCardClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        ButterKnife.Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // The handler receives the tapped switch itself, cast to SwitchButton.
      activity.onShowYellowCard(finder.<SwitchButton>castParam(view, "doClick", 0, "onShowYellowCard", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class ShowRankClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    private final ButterKnife.Finder finder;

    ShowRankClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        ButterKnife.Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // Same SwitchButton cast for the rank switch.
      activity.onShowRank(finder.<SwitchButton>castParam(view, "doClick", 0, "onShowRank", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class LockWindowClick extends DebouncingOnClickListener {
    private final MainActivity activity;
    private final ButterKnife.Finder finder;

    LockWindowClick(MainActivity$$ViewBinder viewBinder, MainActivity activity,
        ButterKnife.Finder finder) {
      this.activity = activity;
      this.finder = finder;
    }

    @Override
    public void doClick(View view) {
      // Same SwitchButton cast for the lock-window switch.
      activity.onLockWindow(finder.<SwitchButton>castParam(view, "doClick", 0, "onLockWindow", 0));
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class UpdateClick extends DebouncingOnClickListener {
    private final MainActivity activity;

    UpdateClick(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // checkUpdate takes no parameters, so this listener needs no Finder.
      activity.checkUpdate();
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class ShareClick extends DebouncingOnClickListener {
    private final MainActivity activity;

    ShareClick(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Share is bound by method only; the check_share view has no field.
      activity.share();
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class AboutUsClick extends DebouncingOnClickListener {
    private final MainActivity activity;

    AboutUsClick(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Opens the about page through the activity.
      activity.openAboutUs();
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class SimplifiedClick extends DebouncingOnClickListener {
    private final MainActivity activity;

    SimplifiedClick(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Shows the simplified/traditional choice dialog. The simplifiedChangeText field it relates
      // to is bound separately above.
      activity.showSimplifiedDialog();
    }

  }

  /**
   * A call-back for methods in the {@link MainActivity} class.
   */
  static class FeedBackClick extends DebouncingOnClickListener {
    private final MainActivity activity;

    FeedBackClick(MainActivity$$ViewBinder viewBinder, MainActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      // Opens the feedback page through the activity.
      activity.openFeedBack();
    }

  }
}
