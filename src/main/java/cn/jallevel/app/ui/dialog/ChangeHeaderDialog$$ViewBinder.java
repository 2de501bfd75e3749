package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class ChangeHeaderDialog$$ViewBinder implements ButterKnife.ViewBinder {

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        ChangeHeaderDialog dialog = (ChangeHeaderDialog) target;
        ((View) finder.findRequiredView(source, R.id.dialog_choose_header_take_photo, "method \'onClickTakePhoto\'")).setOnClickListener(new ChangeHeaderDialog$$ViewBinder$1(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_choose_header_cancel, "method \'onClickCancel\'")).setOnClickListener(new ChangeHeaderDialog$$ViewBinder$2(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_choose_header_select_pic, "method \'onClickSelPic\'")).setOnClickListener(new ChangeHeaderDialog$$ViewBinder$3(this, dialog));
    }

    @Override
    public void unbind(Object target) {
    }
}
