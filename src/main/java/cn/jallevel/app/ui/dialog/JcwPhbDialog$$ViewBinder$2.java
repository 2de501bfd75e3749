package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JcwPhbDialog$$ViewBinder$2 extends DebouncingOnClickListener {
    private final JcwPhbDialog dialog;

    JcwPhbDialog$$ViewBinder$2(JcwPhbDialog$$ViewBinder binder, JcwPhbDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClickWeek();
    }
}
