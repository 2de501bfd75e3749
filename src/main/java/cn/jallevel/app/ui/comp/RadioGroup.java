package cn.jallevel.app.ui.comp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * This class is used to create a multiple-exclusion scope for a set of radio
 * buttons. Checking one radio button that belongs to a radio group unchecks any
 * previously checked radio button within the same group.
 *
 * @see RadioButton
 */
@SuppressLint("NewApi")
public class RadioGroup extends LinearLayout {
    /**
     * Holds the checked id; the selection is empty by default
     */
    int checkedId = View.NO_ID;
    /**
     * Tracks whether we are in the middle of modifying our internal state
     */
    boolean checking = false;

    /**
     * Installed through super in initialize. The public setter below only stores a delegate in it.
     */
    private PassThroughHierarchyChangeListener passThroughListener;
    /**
     * Tracks the checked state of the child radio buttons.
     */
    CompoundButton.OnCheckedChangeListener checkedStateTracker;

    /**
     * {@inheritDoc}
     */
    public RadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
        initialize();
    }

    /**
     * {@inheritDoc}
     */
    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedId = View.NO_ID;
        // setOrientation here replaces any orientation read from XML by the LinearLayout
        // constructor.
        setOrientation(VERTICAL);
        initialize();
    }

    /**
     * Must run in every constructor before any child is added. Inflation adds children later, and
     * the overridden setOnHierarchyChangeListener needs passThroughListener.
     */
    private void initialize() {
        checkedStateTracker = new CheckedStateTracker(this);
        passThroughListener = new PassThroughHierarchyChangeListener(this);
        super.setOnHierarchyChangeListener(passThroughListener);
    }

    /**
     * Sets the checked state of the radio button with the given id.
     *
     * @param id      the id of the radio button
     * @param checked the new checked state
     */
    final void setViewChecked(int id, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found by id too.
        View view = findViewById(id);
        if (view != null && view instanceof RadioButton) {
            RadioButton rbtn = ((RadioButton) view);
            rbtn.setChecked(checked);
        }
    }

    /**
     * <p>
     * Sets a listener for RadioButton.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Touch listeners are attached only at add time and replace any touch listener the button
        // already had. For a layout child, only RadioButtons it holds at that moment get one.
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            button.setOnTouchListener(new ButtonTouchListener(this, child));
        } else if (child instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) child;
            int count = layout.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = layout.getChildAt(i);
                if (v instanceof RadioButton) {
                    RadioButton button = (RadioButton) v;
                    button.setOnTouchListener(new ChildButtonTouchListener(this, button));
                }
            }
        }
        // This triggers onChildViewAdded, which attaches the checked-state tracker to direct
        // RadioButton children.
        super.addView(child, index, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type is rebuilt by ViewGroup through generateLayoutParams before the
        // child is added.
        return p instanceof LinearLayout.LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    /*
     * @see android.view.ViewGroup#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // re-check the recorded radio button once inflated
        if (checkedId != View.NO_ID) {
            // checking makes the tracker ignore the check this causes.
            checking = true;
            setViewChecked(checkedId, true);
            checking = false;
            checkedId = checkedId;
        }
    }

    /**
     * @see android.view.View#onInitializeAccessibilityEvent(android.view.accessibility.AccessibilityEvent)
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(RadioGroup.class.getName());
    }

    /**
     * @see android.view.View#onInitializeAccessibilityNodeInfo(android.view.accessibility.AccessibilityNodeInfo)
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGroup.class.getName());
    }

    /**
     * Not passed to super, so the pass-through listener stays installed. Passing null removes only
     * the delegate.
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        passThroughListener.delegate = listener;
    }
}
