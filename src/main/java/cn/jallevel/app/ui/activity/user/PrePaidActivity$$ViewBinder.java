/*
 * Connects PrePaidActivity's layout to its view fields and click handlers. bind looks up each view
 * by resource id in source through the Finder, casts it into the matching target field, and, for
 * clickable views, attaches a DebouncingOnClickListener that forwards the click to an activity
 * method. unbind clears the same twelve fields. bind needs the activity's content view to be set
 * already, since every lookup here is required.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import cn.jallevel.app.R;

public class PrePaidActivity$$ViewBinder implements butterknife.ButterKnife.ViewBinder<PrePaidActivity> {
    /**
     * Each findRequiredView call throws if the id is absent, with the quoted description in the
     * message. Binding then stops at that view, and fields assigned earlier stay set.
     */
    public void bind(final butterknife.ButterKnife.Finder finder, final PrePaidActivity target, Object source) {
        View view;
        // The three payment rows carry the click listeners. Their radio buttons are bound below
        // without listeners of their own.
        view = finder.findRequiredView(source, R.id.ll_group1, "field 'mGroup1' and method 'OnClickWeixin'");
        target.group1 = finder.castView(view, R.id.ll_group1, "field 'mGroup1'");
        // The listener is attached to the view just looked up, before the variable view is reused
        // for the next id. Moving this below the next lookup would put it on the wrong widget.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickWeixin();
                    }
                });
        // A plain field binding with no click handler, like the radio buttons, grid, group and
        // title below.
        view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumber'");
        target.number = finder.castView(view, R.id.tv_number, "field 'mNumber'");
        view = finder.findRequiredView(source, R.id.ll_group2, "field 'mGroup2' and method 'OnClickAlipay'");
        target.group2 = finder.castView(view, R.id.ll_group2, "field 'mGroup2'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickAlipay();
                    }
                });
        view = finder.findRequiredView(source, R.id.rb_pay_alipay, "field 'mAlipay'");
        target.alipayRadio = finder.castView(view, R.id.rb_pay_alipay, "field 'mAlipay'");
        view = finder.findRequiredView(source, R.id.gridview_pre_paid, "field 'mGridView'");
        target.gridView = finder.castView(view, R.id.gridview_pre_paid, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.rb_pay_weixin, "field 'mWeixin'");
        target.weixinRadio = finder.castView(view, R.id.rb_pay_weixin, "field 'mWeixin'");
        view = finder.findRequiredView(source, R.id.rg_paystyle, "field 'mStyle'");
        target.payStyle = finder.castView(view, R.id.rg_paystyle, "field 'mStyle'");
        // The back button's clicks go to onClickBack, which finishes the activity.
        view = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBack' and method 'onClickBack'");
        target.back = finder.castView(view, R.id.head_iv_back, "field 'mBack'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickBack();
                    }
                });
        view = finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'");
        target.title = finder.castView(view, R.id.head_tv_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.ll_group3, "field 'mGroup3' and method 'OnClickNetBank'");
        target.group3 = finder.castView(view, R.id.ll_group3, "field 'mGroup3'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickNetBank();
                    }
                });
        view = finder.findRequiredView(source, R.id.rb_pay_netbank, "field 'mNetbank'");
        target.netbankRadio = finder.castView(view, R.id.rb_pay_netbank, "field 'mNetbank'");
        // The description names two handlers for the confirm button, and the listener below calls
        // both of them.
        view = finder.findRequiredView(source, R.id.btn_payConfirm, "field 'mPay', method 'onClickPay', and method 'onclickPay'");
        target.payConfirm = finder.castView(view, R.id.btn_payConfirm, "field 'mPay'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // On each debounced click, the static onclickPay runs first and the
                        // instance onClickPay runs second.
                        PrePaidActivity.onclickPay();
                        target.onClickPay();
                    }
                });
    }

    /**
     * Drops the activity's references to every bound view. The listeners set in bind stay on the
     * views themselves.
     */
    public void unbind(PrePaidActivity target) {
        target.group1 = null;
        target.number = null;
        target.group2 = null;
        target.alipayRadio = null;
        target.gridView = null;
        target.weixinRadio = null;
        target.payStyle = null;
        target.back = null;
        target.title = null;
        target.group3 = null;
        target.netbankRadio = null;
        target.payConfirm = null;
    }
}
