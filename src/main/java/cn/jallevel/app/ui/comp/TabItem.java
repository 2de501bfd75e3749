/*
 * Bottom tab that reads its icon, page class name and initial selected state from XML attributes
 * and shows the icon above the text. Selection and new-message calls then change the text colour
 * and the red dot. The page is created by reflection in newFragment and kept for getFragment.
 */
package cn.jallevel.app.ui.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.StyleableAttrs;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.fragment.BaseFragment;

/**
 * 主界面底部的选项卡：图标在上、文字在下，选中时变色，有新消息时右侧显示红点；
 * 对应的页面由 tabFragment 属性（类名）反射创建。
 */
public class TabItem extends TextView {
	/** 图标 */
	private Drawable icon;
	/** 新消息红点 */
	private Drawable tipDrawable;
	/** 页面类名 */
	private String fragmentClassName;
	/** 关联页面 */
	private BaseFragment fragment;

	public TabItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Indexes 0, 1 and 2 follow the order of StyleableAttrs.TAB_ITEM_ATTRS: icon, page class
		// name, selected flag.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.TAB_ITEM_ATTRS);
		icon = typedArray.getDrawable(0);
		fragmentClassName = typedArray.getString(1);
		boolean selected = typedArray.getBoolean(2, false);
		typedArray.recycle();

		int size = (int) AppUtils.getDimension(context, R.dimen.dip_5);
		tipDrawable = new ShapeDrawable(new OvalShape());
		((ShapeDrawable) tipDrawable).getPaint().setColor(AppUtils.getColor(context, R.color.main_red));
		// setCompoundDrawables draws each drawable with the bounds already set on it, so the dot
		// and the icon both need explicit bounds before they are attached.
		tipDrawable.setBounds(0, 0, size, size);
		if (icon != null) {
			int iconSize = (int) AppUtils.getDimension(context, R.dimen.dip_24);
			icon.setBounds(0, 0, iconSize, iconSize);
		}
		setGravity(Gravity.CENTER);
		setCompoundDrawables(null, icon, null, null);
		setTabSelected(selected);
	}

	/** 已创建的页面，未创建时为null */
	public BaseFragment getFragment() {
		return fragment;
	}

	/** 创建页面 */
	public BaseFragment newFragment() {
		try {
			// Needs a public no-argument constructor. Each call makes a new instance; on failure
			// the previously created page, or null if there was none, is returned.
			fragment = (BaseFragment) Class.forName(fragmentClassName).newInstance();
		} catch (Exception e) {
			AppUtils.logError("创建页面失败 " + fragmentClassName, e);
		}
		return fragment;
	}

	/** 选中或取消选中，选中时去掉新消息红点 */
	public void setTabSelected(boolean selected) {
		setSelected(selected);
		if (selected) {
			setTextColor(AppUtils.getColor(getContext(), R.color.tab_focus));
			// Resetting the drawables drops the red dot. Deselecting leaves the drawables as they
			// are, so the dot appears only through tipNew.
			setCompoundDrawables(null, icon, null, null);
		} else {
			setTextColor(AppUtils.getColor(getContext(), R.color.tab_normal));
		}
	}

	/** 有新消息：未选中的选项卡显示红点 */
	public void tipNew() {
		if (!isSelected()) {
			setCompoundDrawables(null, icon, tipDrawable, null);
		}
	}
}
