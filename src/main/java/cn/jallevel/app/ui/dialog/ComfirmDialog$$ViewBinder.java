package cn.jallevel.app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class ComfirmDialog$$ViewBinder implements ButterKnife.ViewBinder {

    @Override
    public void bind(ButterKnife.Finder finder, Object source, Object view) {
        ComfirmDialog target = (ComfirmDialog) source;
        target.titleView = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.dialog_comfirm_title, "field \'mTitle\'"), R.id.dialog_comfirm_title, "field \'mTitle\'");
        target.closeBtn = (View) finder.findRequiredView(view, R.id.dialog_comfirm_close_btn, "field \'mcloseBtn\' and method \'onClickCloseBtn\'");
        target.closeBtn.setOnClickListener(new ComfirmDialog$$ViewBinder$1(this, target));
        target.contentView = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.dialog_comfirm_content, "field \'mContent\'"), R.id.dialog_comfirm_content, "field \'mContent\'");
        View leftView = (View) finder.findRequiredView(view, R.id.dialog_comfirm_left_btn, "field \'mLeftBtn\' and method \'onClickLeft\'");
        target.leftBtn = (TextView) finder.castView(leftView, R.id.dialog_comfirm_left_btn, "field \'mLeftBtn\'");
        leftView.setOnClickListener(new ComfirmDialog$$ViewBinder$2(this, target));
        View rightView = (View) finder.findRequiredView(view, R.id.dialog_comfirm_right_btn, "field \'mRightBtn\' and method \'onClickRight\'");
        target.rightBtn = (TextView) finder.castView(rightView, R.id.dialog_comfirm_right_btn, "field \'mRightBtn\'");
        rightView.setOnClickListener(new ComfirmDialog$$ViewBinder$3(this, target));
    }

    @Override
    public void unbind(Object source) {
        ComfirmDialog target = (ComfirmDialog) source;
        target.titleView = null;
        target.closeBtn = null;
        target.contentView = null;
        target.leftBtn = null;
        target.rightBtn = null;
    }
}
