/*
 * A bordered box with a centered text label, a small check icon in the bottom-right corner and an
 * emphasis icon in the top-left, drawn in one of three color sets chosen by colorIndex. init
 * builds the three children once, and setChecked then swaps the border, the icon and the text
 * color. setDisabled replaces them with gray styling until it is called again with false.
 */
package cn.jallevel.app.ui.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.StyleableAttrs;
import cn.jallevel.app.util.common.AppUtils;

/**
 * 自定义CheckBox 红，绿，橙三种颜色
 */
public class MyCheckBox extends RelativeLayout {

    private Context context;
    private TextView label;
    private ImageView checkIcon;
    private ImageView emphasisIcon;
    private int normalBackground = R.drawable.drawable_comp_checkbox_normal_border;
    /**
     * checkedBackgrounds and checkIcons are both indexed by colorIndex, so they must keep the same
     * order, and colorIndex must stay within 0 to 2 or the lookups throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[] checkedBackgrounds = new int[]{
            R.drawable.drawable_comp_checkbox_red_border,
            R.drawable.drawable_comp_checkbox_green_border,
            R.drawable.drawable_comp_checkbox_orange_border
    };
    private int[] checkIcons = new int[]{
            R.drawable.btn_selsct_red,
            R.drawable.btn_selsct_green,
            R.drawable.btn_click_orange
    };
    private int checkedTextColor;
    private int uncheckedTextColor;
    private boolean checked = false;        //默认为未选中的状态
    private boolean emphasis = false;       //默认为不醒目的状态
    private int colorIndex = 0;             //默认为0红色

    /**
     * Views built from XML go through the three-argument constructor, which reads the size
     * attributes and uses colorIndex 0 with no emphasis.
     */
    public MyCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCheckBox(Context context, int colorIndex, boolean isEmphasis, int width, int height) {
        super(context);
        init(context, colorIndex, isEmphasis, width, height);
    }

    public MyCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.VIEW_ATTRS);
        // 宽度和高度属性的下标
        int width = (int) a.getDimension(12, -1);
        int height = (int) a.getDimension(13, AppUtils.getDimension(context, R.dimen.dip_40));
        a.recycle();
        init(context, 0, false, width, height);
    }

    /**
     * Must run once for each view before any setter, since every setter below uses the label or
     * the icons created here.
     */
    private void init(Context context, int colorIndex, boolean isEmphasis, int width, int height) {

        this.colorIndex = colorIndex;
        this.emphasis = isEmphasis;

        this.context = context;

        setBackgroundResource(normalBackground);

        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getDimension(context, R.dimen.sp_14));
        uncheckedTextColor = AppUtils.getColor(context, R.color.jcw_rank_4);
        // Both colors start the same, so checking changes the label color only after
        // setUncheckedTextColor sets a different unchecked color.
        checkedTextColor = AppUtils.getColor(context, R.color.jcw_rank_4);
        label.setTextColor(uncheckedTextColor);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);

        LayoutParams labelParams = new LayoutParams(width, height);
        labelParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        addView(label, labelParams);

        int wh = (int) AppUtils.getDimension(context, R.dimen.dip_14);
        LayoutParams checkIconParams = new LayoutParams(wh, wh);
        checkIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        checkIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkIcon = new ImageView(context);
        // checked is still false at this point, so the check icon always starts hidden, while the
        // emphasis icon shows from the start whenever isEmphasis is true.
        checkIcon.setImageResource(checkIcons[this.colorIndex]);
        addView(checkIcon, checkIconParams);

        if (this.checked) {
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            checkIcon.setVisibility(View.GONE);
        }

        LayoutParams emphasisParams = new LayoutParams(wh, wh);
        emphasisParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        emphasisParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        emphasisParams.leftMargin = (int) AppUtils.getDimension(context, R.dimen.dip_5);
        emphasisIcon = new ImageView(context);
        emphasisIcon.setImageResource(R.drawable.btn_selsct_imphasis);
        addView(emphasisIcon, emphasisParams);

        if (this.emphasis) {
            emphasisIcon.setVisibility(View.VISIBLE);
        } else {
            emphasisIcon.setVisibility(View.GONE);
        }

    }

    public final void setUncheckedTextColor(int uncheckedTextColor) {
        this.uncheckedTextColor = uncheckedTextColor;
        if (!checked) {
            label.setTextColor(this.uncheckedTextColor);
        }
    }

    public final void setTextSize(int unit, float size) {
        label.setTextSize(unit, size);
    }

    public final void setText(String txt) {
        label.setText(txt);
    }

    /**
     * Passing false restores the look for the current checked value by running setChecked again;
     * passing true grays the label and background and hides both icons, without changing checked.
     */
    public final void setDisabled(boolean disabledState) {
        if (!disabledState) {
            setChecked(checked);
            return;
        }
        label.setTextColor(AppUtils.getColor(context, R.color.comp_checkbox_disable_tv));
        setBackgroundResource(R.color.comp_checkbox_disable_bg);
        checkIcon.setVisibility(View.GONE);
        emphasisIcon.setVisibility(View.GONE);
    }

    /**
     * Only stores the index; the border and the icon follow it on the next setChecked call.
     */
    public final void setColorIndex(int ci) {
        colorIndex = ci;
    }

    /**
     * Only stores the flag; it decides on the next setChecked(true) whether the emphasis icon
     * shows.
     */
    public final void setEmphasis(boolean b) {
        emphasis = b;
    }

    public final void setChecked(boolean b) {
        checked = b;
        if (checked) {
            label.setTextColor(checkedTextColor);
            setBackgroundResource(checkedBackgrounds[colorIndex]);
            checkIcon.setImageResource(checkIcons[colorIndex]);
            checkIcon.setVisibility(View.VISIBLE);
            // The emphasis icon shows only when checked and emphasis are both true, and unchecking
            // hides it even when emphasis is set.
            if (emphasis) {
                emphasisIcon.setVisibility(View.VISIBLE);
            }
        } else {
            label.setTextColor(uncheckedTextColor);
            setBackgroundResource(normalBackground);
            checkIcon.setVisibility(View.GONE);

            emphasisIcon.setVisibility(View.GONE);
        }
    }

}
