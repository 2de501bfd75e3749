package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComfirmDialog$$ViewBinder$2 extends DebouncingOnClickListener {
    private final ComfirmDialog dialog;

    ComfirmDialog$$ViewBinder$2(ComfirmDialog$$ViewBinder binder, ComfirmDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClickLeft();
    }
}
