package cn.jallevel.app.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class UserNickNameActivity$$ViewBinder implements ButterKnife.ViewBinder<UserNickNameActivity> {

  @Override
  public void bind(final ButterKnife.Finder finder, final UserNickNameActivity target, Object source) {
    View view;
    target.nickEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_user_nicname, "field 'mNickEt'"), R.id.et_user_nicname, "field 'mNickEt'");
    view = (View) finder.findRequiredView(source, R.id.head_tv_content, "field 'mSave' and method 'onClickSave'");
    target.saveView = (TextView) finder.castView(view, R.id.head_tv_content, "field 'mSave'");
    view.setOnClickListener(new UserNickNameActivity$$ViewBinder$1(this, target));
    target.splitLine = (View) finder.findRequiredView(source, R.id.head_split_line, "field 'msplitLine'");
    target.titleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'"), R.id.head_tv_title, "field 'mTitle'");
    target.backView = (View) finder.findRequiredView(source, R.id.head_iv_back, "field 'mBackBtn'");
    view = (View) finder.findRequiredView(source, R.id.clear_iv, "method 'onClickClear'");
    view.setOnClickListener(new UserNickNameActivity$$ViewBinder$2(this, target));
  }

  @Override
  public void unbind(UserNickNameActivity target) {
    target.nickEdit = null;
    target.saveView = null;
    target.splitLine = null;
    target.titleView = null;
    target.backView = null;
  }

}
