/*
 * Lists UnionBean entries by name and, on tap, opens one of two screens chosen by the bean's type
 * string, passing the bean under the EXTRA_UNIONBEAN key. The list from setUnions is kept as is
 * and read by position. getView replaces the click listener of each row, so a recycled row acts on
 * its current bean.
 */
package cn.jallevel.app.ui.adapter.zlk;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.zlk.CupMatchActivity;
import cn.jallevel.app.ui.activity.zlk.LeagueMatchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表适配器
 * 
 * 
 */
public class UnionAdapter extends BaseAdapter {

	private List unions;
	Context context;

	public UnionAdapter(Context context) {
		this.unions = new ArrayList();
		this.context = context;
	}

	/**
	 * A null or empty list is ignored, so the earlier entries stay shown.
	 */
	public final void setUnions(List unions) {
		if (unions != null && unions.size() != 0) {
			this.unions = unions;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return unions.size();
	}

	@Override
	public Object getItem(int position) {
		return unions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int p, View convertView, ViewGroup parent) {

		UnionItemViewHolder holder;
		// A recycled view without a holder tag is inflated again instead of being cast.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_zlk_union_layout, null);
			holder = new UnionItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (UnionItemViewHolder) convertView.getTag();
		}

		// The bean is final so that the click listener below captures this row's bean.
		final UnionBean bean = (UnionBean) unions.get(p);
		holder.nameTv.setText(bean.getName());
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// type 1 为联赛，2为杯赛

				if ("1".equals(bean.getType())) {
					// Types are compared as strings with the literal first, so a null type falls
					// through to the toast instead of throwing. Any other value only shows the
					// toast and opens nothing.
					Intent intent = new Intent(context, LeagueMatchActivity.class);
					intent.putExtra("EXTRA_UNIONBEAN", bean);
					context.startActivity(intent);
				} else if ("2".equals(bean.getType())) {
					Intent intent = new Intent(context, CupMatchActivity.class);
					intent.putExtra("EXTRA_UNIONBEAN", bean);
					context.startActivity(intent);
				} else {
					AppUtils.showToast(context, "未知赛事类型");
				}
			}
		});

		return convertView;
	}

	class UnionItemViewHolder {
		@Bind(R.id.item_zlk_union_name)
		TextView nameTv;

		public UnionItemViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
