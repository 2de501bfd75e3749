package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseCompanyActivity$$ViewBinder$3 extends DebouncingOnClickListener {
    private final ChooseCompanyActivity activity;

    ChooseCompanyActivity$$ViewBinder$3(ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity target) {
        super();
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onReset();
    }
}
