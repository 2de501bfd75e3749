/*
 * Binds ChooseCompanyActivity's views and click handlers, and is reached through
 * ButterKnife.bind(this) in the activity's onCreate. bind looks up each required view by ID in the
 * source, casts it into the activity's fields, and attaches debounced listeners that forward
 * clicks to onSure, onBack and onReset. unbind clears the view fields again.
 */
package cn.jallevel.app.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class ChooseCompanyActivity$$ViewBinder implements ButterKnife.ViewBinder {
    public ChooseCompanyActivity$$ViewBinder() {
        super();
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        ChooseCompanyActivity activity = (ChooseCompanyActivity) target;
        View view;
        // The header's content text view is both the mSureBtn field and the confirm button, so the
        // found view is kept to attach its listener after the cast. Each quoted description names
        // the field or method in the error raised if the view is missing.
        view = (View) finder.findRequiredView(source, R.id.head_tv_content, "field \'mSureBtn\' and method \'onSure\'");
        activity.mSureBtn = (TextView) finder.castView(view, R.id.head_tv_content, "field \'mSureBtn\'");
        view.setOnClickListener(new SureClick(this, activity));
        activity.mOddsGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.choose_odds_gridview, "field \'mOddsGridView\'"), R.id.choose_odds_gridview, "field \'mOddsGridView\'");
        activity.mCompGridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.choose_company_gridview, "field \'mCompGridView\'"), R.id.choose_company_gridview, "field \'mCompGridView\'");
        activity.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.head_tv_title, "field \'mTitle\'"), R.id.head_tv_title, "field \'mTitle\'");
        ((View) finder.findRequiredView(source, R.id.head_iv_back, "method \'onBack\'")).setOnClickListener(new BackClick(this, activity));
        ((View) finder.findRequiredView(source, R.id.reset_choose, "method \'onRest\'")).setOnClickListener(new ResetClick(this, activity));
    }

    /**
     * Only the four view fields are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(Object target) {
        ChooseCompanyActivity activity = (ChooseCompanyActivity) target;
        activity.mSureBtn = null;
        activity.mOddsGridView = null;
        activity.mCompGridView = null;
        activity.mTitle = null;
    }

    /**
     * Each click class holds the activity and calls one of its handler methods from doClick, and
     * DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
     */
    static class SureClick extends DebouncingOnClickListener {
        private final ChooseCompanyActivity activity;

        SureClick(ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity target) {
            super();
            this.activity = target;
        }

        @Override
        public void doClick(View view) {
            this.activity.onSure();
        }
    }

    static class BackClick extends DebouncingOnClickListener {
        private final ChooseCompanyActivity activity;

        BackClick(ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity target) {
            super();
            this.activity = target;
        }

        @Override
        public void doClick(View view) {
            this.activity.onBack();
        }
    }

    static class ResetClick extends DebouncingOnClickListener {
        private final ChooseCompanyActivity activity;

        ResetClick(ChooseCompanyActivity$$ViewBinder binder, ChooseCompanyActivity target) {
            super();
            this.activity = target;
        }

        @Override
        public void doClick(View view) {
            this.activity.onReset();
        }
    }
}
