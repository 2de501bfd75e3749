/*
 * Wires the three buttons of ChangeHeaderDialog's layout to its click methods for ButterKnife.
 * bind finds each button by ID in source and sets a listener that holds the dialog. That listener
 * forwards the tap to onClickTakePhoto, onClickCancel or onClickSelPic. Each lookup is required,
 * so bind fails when source lacks any of the IDs.
 */
package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class ChangeHeaderDialog$$ViewBinder implements ButterKnife.ViewBinder {

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // The target is cast once; passing anything but a ChangeHeaderDialog throws
        // ClassCastException here.
        ChangeHeaderDialog dialog = (ChangeHeaderDialog) target;
        ((View) finder.findRequiredView(source, R.id.dialog_choose_header_take_photo, "method \'onClickTakePhoto\'")).setOnClickListener(new TakePhotoClickListener(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_choose_header_cancel, "method \'onClickCancel\'")).setOnClickListener(new CancelClickListener(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_choose_header_select_pic, "method \'onClickSelPic\'")).setOnClickListener(new SelectPicClickListener(this, dialog));
    }

    @Override
    public void unbind(Object target) {
    }

    /**
     * The debouncing base class ignores a click that comes before its posted reset has run on the
     * main thread, so a quick double tap reaches the dialog once.
     */
    static class TakePhotoClickListener extends DebouncingOnClickListener {
        private final ChangeHeaderDialog dialog;

        TakePhotoClickListener(ChangeHeaderDialog$$ViewBinder binder, ChangeHeaderDialog dialog) {
            super();
            this.dialog = dialog;
        }

        /**
         * doClick is overridden instead of onClick: the base class's onClick does the debouncing
         * and then calls doClick.
         */
        @Override
        public void doClick(View view) {
            this.dialog.onClickTakePhoto();
        }
    }

    static class CancelClickListener extends DebouncingOnClickListener {
        private final ChangeHeaderDialog dialog;

        CancelClickListener(ChangeHeaderDialog$$ViewBinder binder, ChangeHeaderDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onClickCancel();
        }
    }

    static class SelectPicClickListener extends DebouncingOnClickListener {
        private final ChangeHeaderDialog dialog;

        SelectPicClickListener(ChangeHeaderDialog$$ViewBinder binder, ChangeHeaderDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onClickSelPic();
        }
    }
}
