/*
 * Hierarchy listener that RadioGroup installs on itself. For each RadioButton added or removed as
 * a direct child, it attaches or clears the group's checkedStateTracker. It then forwards both
 * events to the delegate set through RadioGroup.setOnHierarchyChangeListener.
 */
package cn.jallevel.app.ui.comp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

class PassThroughHierarchyChangeListener implements
        ViewGroup.OnHierarchyChangeListener {
    private RadioGroup group;

    /**
     * The delegate to whom we publicize internal events.
     */
    ViewGroup.OnHierarchyChangeListener delegate;

    PassThroughHierarchyChangeListener(RadioGroup group) {
        this.group = group;
    }

    /**
     * {@inheritDoc}
     */
    public void onChildViewAdded(View parent, View child) {
        if (parent == group && child instanceof RadioButton) {
            int id = child.getId();
            // generates an id if it's missing
            if (id == View.NO_ID) {
                // A button needs an id because CheckedStateTracker records it and setViewChecked
                // finds the button by it; the hash code serves as that id.
                id = child.hashCode();
                child.setId(id);
            }
            ((RadioButton) child).setOnCheckedChangeListener(group.checkedStateTracker);
        }
        // Now goes the listener
        if (delegate != null)
            delegate.onChildViewAdded(parent, child);
    }

    /**
     * {@inheritDoc}
     */
    public void onChildViewRemoved(View parent, View child) {
        if (parent == group && child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(null);
        }
        // Now goes the listener
        if (delegate != null)
            delegate.onChildViewRemoved(parent, child);
    }
}
