/*
 * Lists rows given as string arrays, each shown with a radio-style icon and a label, and reports a
 * tapped row to an OnSelectCallback. setSelectedItem must be called with a non-null array before
 * the list is drawn, because getView compares the first element of each row with the first element
 * of that array. Tapping a row does not change the selection here; only setSelectedItem does.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

/**
 * 杯赛小组列表适配器
 * 
 * 
 */
public class GroupAdapter extends BaseAdapter {
	private String[][] rows;
	/**
	 * Rows are matched against this only by element 0, so two rows with the same first element
	 * both show as selected.
	 */
	private String[] selectedItem;
	OnSelectCallback selectCallback;
	private Context context;

	public GroupAdapter(Context context) {
		this.rows = new String[0][];
		this.context = context;
	}

	public final void setOnSelectCallback(OnSelectCallback callback) {
		this.selectCallback = callback;
	}

	public final void setSelectedItem(String[] item) {
		this.selectedItem = item;
	}

	/**
	 * A null or empty array is ignored, so the rows shown before stay on screen.
	 */
	public final void setRows(String[][] rows) {
		if (rows != null && rows.length != 0) {
			this.rows = rows;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return rows.length;
	}

	@Override
	public Object getItem(int position) {
		return rows[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		GroupItemViewHolder holder;
		// A recycled view without a holder tag is inflated again instead of being cast.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_zlk_layout, null);
			holder = new GroupItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GroupItemViewHolder) convertView.getTag();
		}

		final String[] row = rows[position];

		if (row[0].equals(selectedItem[0])) {
			holder.icon.setImageDrawable(AppUtils.getDrawable(context, R.drawable.btn_radio_select));
		} else {
			holder.icon.setImageDrawable(AppUtils.getDrawable(context, R.drawable.btn_radio_normal));
		}
		// The label comes from element 2, so each row needs at least three elements.
		holder.label.setText(row[2]);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (selectCallback != null) {
					selectCallback.onSelect(row);
				}
			}
		});

		return convertView;
	}

	class GroupItemViewHolder {
		@Bind(R.id.item_dialog_zlk_iv)
		ImageView icon;
		@Bind(R.id.item_dialog_zlk_tv)
		TextView label;

		public GroupItemViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public interface OnSelectCallback {
		void onSelect(String[] item);
	}

}
