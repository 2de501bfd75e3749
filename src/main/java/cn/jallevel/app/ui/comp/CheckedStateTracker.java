/*
 * RadioButtons added directly to a RadioGroup get this listener from
 * PassThroughHierarchyChangeListener. On each check-state change it unchecks the button whose id
 * the group has recorded, then records the changed button's id.
 */
package cn.jallevel.app.ui.comp;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 选中状态跟踪器，取消上一个选中的按钮并记录新选中的按钮id
 */
class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
    /**
     * 分组
     */
    private RadioGroup group;

    /**
     * 初始化分组
     *
     * @param group 单选分组
     */
    CheckedStateTracker(RadioGroup group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // prevents from infinite recursion
        if (group.checking) {
            return;
        }
        // Unchecking the old button fires this listener again; the flag makes that nested call
        // return at once.
        group.checking = true;
        if (group.checkedId != View.NO_ID) {
            group.setViewChecked(group.checkedId, false);
        }
        group.checking = false;
        int id = button.getId();
        group.checkedId = id;
    }
}
