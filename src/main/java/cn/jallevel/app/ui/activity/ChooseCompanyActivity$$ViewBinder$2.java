package cn.jallevel.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseCompanyActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    private final ChooseCompanyActivity activity;

    ChooseCompanyActivity$$ViewBinder$2(ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity target) {
        super();
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onBack();
    }
}
