/*
 * Connects the basic profile screen's views to the activity's fields and sends taps on the back
 * button and the introduction row to the activity's handlers. bind looks up and casts each of the
 * seven views by id, failing at once if one is missing or has the wrong type. unbind nulls the
 * same seven fields.
 */
package cn.jallevel.app.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jallevel.app.R;

public class BasicsActivity$$ViewBinder implements ButterKnife.ViewBinder<BasicsActivity> {
    @Override
    public void bind(final ButterKnife.Finder finder, final BasicsActivity target, Object source) {
        // The introduction row is looked up once and used both as the field and as the click
        // target. The debouncing listener drops rapid repeat taps, so a double tap opens the
        // introduction screen once.
        View introduceView = finder.findRequiredView(source, R.id.rl_basics_introduce, "field 'introduce' and method 'onClickIntroduce'");
        target.introduceLayout = finder.castView(introduceView, R.id.rl_basics_introduce, "field 'introduce'");
        introduceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIntroduceClick();
            }
        });
        View backView = finder.findRequiredView(source, R.id.head_iv_back, "field 'mBack' and method 'onClickBack'");
        target.backButton = finder.castView(backView, R.id.head_iv_back, "field 'mBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.regTimeText = finder.castView(finder.findRequiredView(source, R.id.tv_basic_reg_time, "field 'mRegtime'"),
                R.id.tv_basic_reg_time, "field 'mRegtime'");
        target.titleText = finder.castView(finder.findRequiredView(source, R.id.head_tv_title, "field 'mTitle'"),
                R.id.head_tv_title, "field 'mTitle'");
        target.nameText = finder.castView(finder.findRequiredView(source, R.id.tv_basic_name, "field 'mName'"),
                R.id.tv_basic_name, "field 'mName'");
        target.phoneText = finder.castView(finder.findRequiredView(source, R.id.tv_basic_phonenumber, "field 'mNum'"),
                R.id.tv_basic_phonenumber, "field 'mNum'");
        target.introduceText = finder.castView(finder.findRequiredView(source, R.id.tv_basic_introduce, "field 'mIntroduce'"),
                R.id.tv_basic_introduce, "field 'mIntroduce'");
    }

    /**
     * Only the field references are cleared; the listeners stay set on the views.
     */
    @Override
    public void unbind(BasicsActivity target) {
        target.introduceLayout = null;
        target.backButton = null;
        target.regTimeText = null;
        target.titleText = null;
        target.nameText = null;
        target.phoneText = null;
        target.introduceText = null;
    }
}
