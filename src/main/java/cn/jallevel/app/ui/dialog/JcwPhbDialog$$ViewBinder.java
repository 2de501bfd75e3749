/*
 * Wires the week, month, quarter and cancel buttons of JcwPhbDialog's layout to its click methods
 * for ButterKnife. bind finds each view by ID in source and fails if one is absent. For each view
 * it sets a debouncing listener that holds the dialog and calls the matching method.
 */
package cn.jallevel.app.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class JcwPhbDialog$$ViewBinder implements ButterKnife.ViewBinder {

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // The cast throws ClassCastException unless the target is a JcwPhbDialog.
        JcwPhbDialog dialog = (JcwPhbDialog) target;
        ((View) finder.findRequiredView(source, R.id.dialog_jcw_phb_quarter, "method \'onClickQuarter\'")).setOnClickListener(new QuarterClickListener(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_jcw_phb_week, "method \'onClickWeek\'")).setOnClickListener(new WeekClickListener(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_jcw_phb_month, "method \'onClickMonth\'")).setOnClickListener(new MonthClickListener(this, dialog));
        ((View) finder.findRequiredView(source, R.id.dialog_jcw_phb_cancel, "method \'onClickCancel\'")).setOnClickListener(new CancelClickListener(this, dialog));
    }

    @Override
    public void unbind(Object target) {
    }

    /**
     * Like the other three listeners, this one relies on the debouncing base class. That class
     * drops a tap arriving before its posted reset runs, so a double tap selects once.
     */
    static class QuarterClickListener extends DebouncingOnClickListener {
        private final JcwPhbDialog dialog;

        QuarterClickListener(JcwPhbDialog$$ViewBinder binder, JcwPhbDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            // onClickQuarter tells the listener and then dismisses the dialog.
            this.dialog.onClickQuarter();
        }
    }

    static class WeekClickListener extends DebouncingOnClickListener {
        private final JcwPhbDialog dialog;

        WeekClickListener(JcwPhbDialog$$ViewBinder binder, JcwPhbDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onClickWeek();
        }
    }

    static class MonthClickListener extends DebouncingOnClickListener {
        private final JcwPhbDialog dialog;

        MonthClickListener(JcwPhbDialog$$ViewBinder binder, JcwPhbDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onClickMonth();
        }
    }

    /**
     * Cancel goes to onClickCancel, which also calls the listener before dismissing.
     */
    static class CancelClickListener extends DebouncingOnClickListener {
        private final JcwPhbDialog dialog;

        CancelClickListener(JcwPhbDialog$$ViewBinder binder, JcwPhbDialog dialog) {
            super();
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            this.dialog.onClickCancel();
        }
    }
}
