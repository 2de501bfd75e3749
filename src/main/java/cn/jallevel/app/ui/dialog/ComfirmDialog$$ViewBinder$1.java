package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComfirmDialog$$ViewBinder$1 extends DebouncingOnClickListener {
    private final ComfirmDialog dialog;

    ComfirmDialog$$ViewBinder$1(ComfirmDialog$$ViewBinder binder, ComfirmDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClickCloseBtn();
    }
}
