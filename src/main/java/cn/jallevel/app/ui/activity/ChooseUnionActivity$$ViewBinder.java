/*
 * Wires the views of ChooseUnionActivity for ButterKnife. bind looks up each required view by id
 * in the source, stores seven of them in the activity's fields, and attaches click listeners that
 * forward to the activity's handlers. unbind clears those fields again. Each listener is a small
 * debounced class holding only the activity, so a tap on the back arrow, the confirm text, a level
 * button or the all/none buttons reaches the matching activity method. bind must run after the
 * layout is set, because every lookup is required.
 */
package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class ChooseUnionActivity$$ViewBinder implements ViewBinder<ChooseUnionActivity> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the inflated
   * layout, so every id here must exist in the activity's layout. The one view variable is reused,
   * and each listener is attached right after its view is cast, so it lands on that same view.
   */
  @Override public void bind(final Finder finder, final ChooseUnionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'");
    target.titleTv = finder.castView(view, R.id.head_tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.union_choose_hide_tv, "field 'mHideTv'");
    target.hideTv = finder.castView(view, R.id.union_choose_hide_tv, "field 'mHideTv'");
    view = finder.findRequiredView(source, R.id.union_choose_level_one, "field 'mLeveOneTv' and method 'onClickLevelOne'");
    target.levelOneTv = finder.castView(view, R.id.union_choose_level_one, "field 'mLeveOneTv'");
    view.setOnClickListener(new LevelOneClick(this, target));
    view = finder.findRequiredView(source, R.id.union_choose_gridview, "field 'mGridView'");
    target.gridView = finder.castView(view, R.id.union_choose_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.union_choose_level_three, "field 'mLeveThreeTv' and method 'onClickLevelThree'");
    target.levelThreeTv = finder.castView(view, R.id.union_choose_level_three, "field 'mLeveThreeTv'");
    view.setOnClickListener(new LevelThreeClick(this, target));
    view = finder.findRequiredView(source, R.id.head_tv_content, "field 'mSureBtn' and method 'onSure'");
    target.sureTv = finder.castView(view, R.id.head_tv_content, "field 'mSureBtn'");
    view.setOnClickListener(new SureClick(this, target));
    view = finder.findRequiredView(source, R.id.union_choose_level_two, "field 'mLeveTwoTv' and method 'onClickLevelTwo'");
    target.levelTwoTv = finder.castView(view, R.id.union_choose_level_two, "field 'mLeveTwoTv'");
    view.setOnClickListener(new LevelTwoClick(this, target));
    // These three views only get listeners and no field, so the activity holds no reference to
    // them.
    view = finder.findRequiredView(source, R.id.union_choose_all, "method 'onChooseAll'");
    view.setOnClickListener(new ChooseAllClick(this, target));
    view = finder.findRequiredView(source, R.id.head_iv_back, "method 'onBack'");
    view.setOnClickListener(new BackClick(this, target));
    view = finder.findRequiredView(source, R.id.union_choose_no_all, "method 'onNoChooseAll'");
    view.setOnClickListener(new NoChooseAllClick(this, target));
  }

  /**
   * Clears only the seven fields that bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(ChooseUnionActivity target) {
    target.titleTv = null;
    target.hideTv = null;
    target.levelOneTv = null;
    target.gridView = null;
    target.levelThreeTv = null;
    target.sureTv = null;
    target.levelTwoTv = null;
  }

  /**
   * Each listener below extends ButterKnife's DebouncingOnClickListener, so a second click that
   * arrives before the first has been handled is dropped. Its doClick calls exactly one activity
   * method on the stored activity.
   */
  static class LevelOneClick extends DebouncingOnClickListener {
    private final ChooseUnionActivity activity;

    LevelOneClick(ChooseUnionActivity$$ViewBinder viewBinder, ChooseUnionActivity activity) {
      this.activity = activity;
    }

    /**
     * Forwards to onLevelOneClick, which toggles the level-one button and every item whose level
     * is 0 or 1.
     */
    @Override public void doClick(View p0) {
      activity.onLevelOneClick();
    }
  }

  static class LevelThreeClick extends DebouncingOnClickListener {
    private final ChooseUnionActivity activity;

    LevelThreeClick(ChooseUnionActivity$$ViewBinder viewBinder, ChooseUnionActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View p0) {
      activity.onLevelThreeClick();
    }
  }

  static class SureClick extends DebouncingOnClickListener {
    private final ChooseUnionActivity activity;

    SureClick(ChooseUnionActivity$$ViewBinder viewBinder, ChooseUnionActivity activity) {
      this.activity = activity;
    }

    /**
     * Forwards to onSure, which finishes only when at least one item is checked.
     */
    @Override public void doClick(View p0) {
      activity.onSure();
    }
  }

  static class LevelTwoClick extends DebouncingOnClickListener {
    private final ChooseUnionActivity activity;

    LevelTwoClick(ChooseUnionActivity$$ViewBinder viewBinder, ChooseUnionActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View p0) {
      activity.onLevelTwoClick();
    }
  }

  static class ChooseAllClick extends DebouncingOnClickListener {
    private final ChooseUnionActivity activity;

    ChooseAllClick(ChooseUnionActivity$$ViewBinder viewBinder, ChooseUnionActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View p0) {
      activity.onChooseAll();
    }
  }

  static class BackClick extends DebouncingOnClickListener {
    private final ChooseUnionActivity activity;

    BackClick(ChooseUnionActivity$$ViewBinder viewBinder, ChooseUnionActivity activity) {
      this.activity = activity;
    }

    /**
     * Forwards to onBack, which finishes with RESULT_CANCELED.
     */
    @Override public void doClick(View p0) {
      activity.onBack();
    }
  }

  static class NoChooseAllClick extends DebouncingOnClickListener {
    private final ChooseUnionActivity activity;

    NoChooseAllClick(ChooseUnionActivity$$ViewBinder viewBinder, ChooseUnionActivity activity) {
      this.activity = activity;
    }

    /**
     * Forwards to onNoChooseAll, which unchecks every item.
     */
    @Override public void doClick(View p0) {
      activity.onNoChooseAll();
    }
  }
}
