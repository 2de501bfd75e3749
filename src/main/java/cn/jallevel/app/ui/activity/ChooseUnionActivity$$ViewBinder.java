package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jallevel.app.R;

public class ChooseUnionActivity$$ViewBinder implements ViewBinder<ChooseUnionActivity> {
  @Override public void bind(final Finder finder, final ChooseUnionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'");
    target.titleTv = finder.castView(view, R.id.head_tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.union_choose_hide_tv, "field 'mHideTv'");
    target.hideTv = finder.castView(view, R.id.union_choose_hide_tv, "field 'mHideTv'");
    view = finder.findRequiredView(source, R.id.union_choose_level_one, "field 'mLeveOneTv' and method 'onClickLevelOne'");
    target.levelOneTv = finder.castView(view, R.id.union_choose_level_one, "field 'mLeveOneTv'");
    view.setOnClickListener(new ChooseUnionActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.union_choose_gridview, "field 'mGridView'");
    target.gridView = finder.castView(view, R.id.union_choose_gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.union_choose_level_three, "field 'mLeveThreeTv' and method 'onClickLevelThree'");
    target.levelThreeTv = finder.castView(view, R.id.union_choose_level_three, "field 'mLeveThreeTv'");
    view.setOnClickListener(new ChooseUnionActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.head_tv_content, "field 'mSureBtn' and method 'onSure'");
    target.sureTv = finder.castView(view, R.id.head_tv_content, "field 'mSureBtn'");
    view.setOnClickListener(new ChooseUnionActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.union_choose_level_two, "field 'mLeveTwoTv' and method 'onClickLevelTwo'");
    target.levelTwoTv = finder.castView(view, R.id.union_choose_level_two, "field 'mLeveTwoTv'");
    view.setOnClickListener(new ChooseUnionActivity$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.union_choose_all, "method 'onChooseAll'");
    view.setOnClickListener(new ChooseUnionActivity$$ViewBinder$5(this, target));
    view = finder.findRequiredView(source, R.id.head_iv_back, "method 'onBack'");
    view.setOnClickListener(new ChooseUnionActivity$$ViewBinder$6(this, target));
    view = finder.findRequiredView(source, R.id.union_choose_no_all, "method 'onNoChooseAll'");
    view.setOnClickListener(new ChooseUnionActivity$$ViewBinder$7(this, target));
  }

  @Override public void unbind(ChooseUnionActivity target) {
    target.titleTv = null;
    target.hideTv = null;
    target.levelOneTv = null;
    target.gridView = null;
    target.levelThreeTv = null;
    target.sureTv = null;
    target.levelTwoTv = null;
  }
}
