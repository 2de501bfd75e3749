/*
 * Shows a list of CheckBoxBean options as grid cells whose look follows each bean's checked flag.
 * Tapping a cell flips that flag on the bean itself, tells the ChangeListener, then redraws every
 * cell, so getCheckedCount sees the change at once. The layout type chooses between a tick-icon
 * cell and a button-style cell.
 */
package cn.jallevel.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.util.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选选项的网格：点击切换选中状态，再通知监听器
 */
public class CheckBoxAdapter extends BaseAdapter {

	/** 选中状态改变（此时选项已切换为新的状态） */
	public interface ChangeListener {
		void onItemCheckChanged(int position, CheckBoxBean bean);
	}

	private Context context;
	/**
	 * Raw list of CheckBoxBean items; the adapter keeps the caller's list reference itself, so
	 * flags toggled here are seen by whoever passed the list in.
	 */
	private List list;
	// 1 带勾选框的选项（公司），2 按钮样式的选项（赔率类型、联赛、金额）
	private int layoutType = 1;
	private ChangeListener changeListener;

	public CheckBoxAdapter(Context context, List list) {
		this.context = context;
		setData(list);
	}

	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}

	public void setOnChangeListener(ChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public List getList() {
		return list;
	}

	public void setData(List list) {
		// A null list is replaced with an empty one, so getCount and getView never see null.
		this.list = list == null ? new ArrayList() : list;
		notifyDataSetChanged();
	}

	public CheckBoxBean getBean(int position) {
		return (CheckBoxBean) list.get(position);
	}

	/** 选中的选项数 */
	public int getCheckedCount() {
		int count = 0;
		for (Object item : list) {
			if (((CheckBoxBean) item).isCheck()) {
				count++;
			}
		}
		return count;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Cells are inflated only when there is no recycled view, using the layout type that
			// is current at that moment.
			convertView = LayoutInflater.from(context).inflate(
					layoutType == 1 ? R.layout.item_checkbox_company : R.layout.item_checkbox_filter, null);
		}
		final CheckBoxBean bean = (CheckBoxBean) list.get(position);
		TextView nameTv = (TextView) convertView.findViewById(R.id.item_checkbox_name);
		nameTv.setText(AppUtils.normalize(bean.getName()));
		if (layoutType == 1) {
			// INVISIBLE rather than GONE keeps the icon's space reserved whether the option is
			// checked or not.
			convertView.findViewById(R.id.item_checkbox_icon).setVisibility(bean.isCheck() ? View.VISIBLE : View.INVISIBLE);
		} else {
			nameTv.setBackgroundResource(bean.isCheck() ? R.drawable.btn_filter_click : R.drawable.btn_filter_nomarl);
		}
		nameTv.setTextColor(AppUtils.getColor(context, bean.isCheck() ? R.color.statebar_bg : R.color.bf_gq_item_normal));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is flipped before the listener runs, so onItemCheckChanged receives the
				// new state; the redraw afterwards repaints every visible cell.
				bean.setCheck(!bean.isCheck());
				if (changeListener != null) {
					changeListener.onItemCheckChanged(position, bean);
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
