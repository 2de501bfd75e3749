package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JcwPhbDialog$$ViewBinder$3 extends DebouncingOnClickListener {
    private final JcwPhbDialog dialog;

    JcwPhbDialog$$ViewBinder$3(JcwPhbDialog$$ViewBinder binder, JcwPhbDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClickMonth();
    }
}
