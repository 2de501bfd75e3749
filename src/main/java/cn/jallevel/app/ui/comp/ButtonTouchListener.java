/*
 * Touch handler that RadioGroup.addView attaches to each RadioButton added directly to the group.
 * Any touch checks that button and unchecks every other RadioButton found among the group's
 * children and one level inside child layouts.
 */
package cn.jallevel.app.ui.comp;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * 按钮触摸事件监听
 */
class ButtonTouchListener implements View.OnTouchListener {

    /**
     * 所属分组
     */
    private RadioGroup group;
    /**
     * 被触摸的按钮
     */
    private final View button;

    /**
     * 构造
     */
    ButtonTouchListener(RadioGroup group, View button) {
        this.group = group;
        this.button = button;
    }

    /**
     * 触摸事件
     */
    public boolean onTouch(View v, MotionEvent event) {
        ((RadioButton) button).setChecked(true);
        // 设置其他按钮未选中
        int count = group.getChildCount();
        // Only two levels are scanned, so a RadioButton nested deeper than a grandchild of the
        // group is never unchecked here.
        for (int i = 0; i < count; i++) {
            View v2 = group.getChildAt(i);
            if (v2 instanceof RadioButton) {
                if (v2 != button) {
                    ((RadioButton) v2).setChecked(false);
                }
            } else if (v2 instanceof ViewGroup) {
                int cc = ((ViewGroup) v2).getChildCount();
                for (int j = 0; j < cc; j++) {
                    View ccv = ((ViewGroup) v2).getChildAt(j);
                    if (ccv instanceof RadioButton) {
                        RadioButton rb = ((RadioButton) ccv);
                        if (rb != button) {
                            rb.setChecked(false);
                        }
                    }
                }
            }
        }
        if (null != null) {
            OnCheckedChangeListener onSelectedChanged = null;
            onSelectedChanged.onSelected();
        }
        // Returning true consumes the event, so the button's own touch handling, including its
        // click toggle, does not run.
        return true;
    }
}
