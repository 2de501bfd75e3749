package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeHeaderDialog$$ViewBinder$3 extends DebouncingOnClickListener {
    private final ChangeHeaderDialog dialog;

    ChangeHeaderDialog$$ViewBinder$3(ChangeHeaderDialog$$ViewBinder binder, ChangeHeaderDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClickSelPic();
    }
}
