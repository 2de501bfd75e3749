/*
 * Touch handler that RadioGroup.addView attaches to RadioButtons already inside a layout when that
 * layout is added to the group. It checks its own button and unchecks the others with the same
 * two-level scan as ButtonTouchListener.
 */
package cn.jallevel.app.ui.comp;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * 子视图按钮触摸事件
 */
class ChildButtonTouchListener implements View.OnTouchListener {

    /**
     * 所属分组
     */
    private RadioGroup group;
    /**
     * 子按钮RadioButton
     */
    private final RadioButton button;

    /**
     * 构造
     */
    ChildButtonTouchListener(RadioGroup group, RadioButton button) {
        this.group = group;
        this.button = button;
    }

    /**
     * 选中当前touch 的radioButton
     *
     * @return true
     */
    public boolean onTouch(View v, MotionEvent event) {
        // set the radiobutton selected
        button.setChecked(true);

        // set other radio button unchecked
        int count = group.getChildCount();
        // RadioButtons that are direct children are handled by the first branch. The layout
        // holding this button is reached in the inner loop, where the identity check skips the
        // button itself.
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
        // Returning true consumes the touch, so the RadioButton's own toggle and click logic never
        // run for it.
        return true;
    }
}
