/*
 * Assigns ComfirmDialog's view fields and wires its three clickable views for ButterKnife. bind
 * looks up each ID in source, casts the title, the content and both buttons to their field types,
 * and attaches debouncing listeners. Those listeners forward taps to onClickCloseBtn, onClickLeft
 * and onClickRight. unbind sets the same five fields back to null.
 */
package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class ComfirmDialog$$ViewBinder implements ButterKnife.ViewBinder {

    @Override
    public void bind(ButterKnife.Finder finder, Object dialog, Object source) {
        ComfirmDialog target = (ComfirmDialog) dialog;
        // findRequiredView fails when the ID is missing, and castView fails when the view is not a
        // TextView; the quoted text only names the member in that error.
        target.titleView = finder.castView(finder.findRequiredView(source, R.id.dialog_comfirm_title, "field \'mTitle\'"), R.id.dialog_comfirm_title, "field \'mTitle\'");
        // closeBtn is a plain View field, so it needs no cast, and its listener is set through the
        // field.
        target.closeBtn = finder.findRequiredView(source, R.id.dialog_comfirm_close_btn, "field \'mcloseBtn\' and method \'onClickCloseBtn\'");
        target.closeBtn.setOnClickListener(new CloseClickListener(this, target));
        target.contentView = finder.castView(finder.findRequiredView(source, R.id.dialog_comfirm_content, "field \'mContent\'"), R.id.dialog_comfirm_content, "field \'mContent\'");
        // The view is kept in a local so the same instance gets both the cast field and the click
        // listener.
        View leftView = finder.findRequiredView(source, R.id.dialog_comfirm_left_btn, "field \'mLeftBtn\' and method \'onClickLeft\'");
        target.leftBtn = finder.castView(leftView, R.id.dialog_comfirm_left_btn, "field \'mLeftBtn\'");
        leftView.setOnClickListener(new LeftClickListener(this, target));
        View rightView = finder.findRequiredView(source, R.id.dialog_comfirm_right_btn, "field \'mRightBtn\' and method \'onClickRight\'");
        target.rightBtn = finder.castView(rightView, R.id.dialog_comfirm_right_btn, "field \'mRightBtn\'");
        rightView.setOnClickListener(new RightClickListener(this, target));
    }

    @Override
    public void unbind(Object dialog) {
        ComfirmDialog target = (ComfirmDialog) dialog;
        // After unbind, the dialog's text setters and setSingleButton would dereference null, so
        // they must not be called once unbound.
        target.titleView = null;
        target.closeBtn = null;
        target.contentView = null;
        target.leftBtn = null;
        target.rightBtn = null;
    }

    /**
     * Forwards a debounced tap to onClickCloseBtn, which dismisses without telling the listener.
     */
    static class CloseClickListener extends DebouncingOnClickListener {
        private final ComfirmDialog dialog;

        CloseClickListener(ComfirmDialog$$ViewBinder binder, ComfirmDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onClickCloseBtn();
        }
    }

    static class LeftClickListener extends DebouncingOnClickListener {
        private final ComfirmDialog dialog;

        LeftClickListener(ComfirmDialog$$ViewBinder binder, ComfirmDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onClickLeft();
        }
    }

    static class RightClickListener extends DebouncingOnClickListener {
        private final ComfirmDialog dialog;

        RightClickListener(ComfirmDialog$$ViewBinder binder, ComfirmDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onClickRight();
        }
    }
}
