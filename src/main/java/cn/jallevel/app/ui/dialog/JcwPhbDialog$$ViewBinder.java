package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class JcwPhbDialog$$ViewBinder implements ButterKnife.ViewBinder {

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        JcwPhbDialog dialog = (JcwPhbDialog) target;
        ((View) finder.findRequiredView(source, R.id.dialog_jcw_phb_quarter, "method \'onClickQuarter\'")).setOnClickListener(new JcwPhbDialog$$ViewBinder$1(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_jcw_phb_week, "method \'onClickWeek\'")).setOnClickListener(new JcwPhbDialog$$ViewBinder$2(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_jcw_phb_month, "method \'onClickMonth\'")).setOnClickListener(new JcwPhbDialog$$ViewBinder$3(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_jcw_phb_cancel, "method \'onClickCancel\'")).setOnClickListener(new JcwPhbDialog$$ViewBinder$4(this, dialog));
    }

    @Override
    public void unbind(Object target) {
    }
}
