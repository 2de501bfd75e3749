/*
 * Shows a user's account log entries in a pinned-header list grouped by date. Callers clear the
 * adapter, then append two parallel lists: a flat list of entries in section order, and date
 * sections whose getPosition is the number of entries in that section. getItemView maps a section
 * and position pair back to the flat index, formats the entry time, and fills the icon, signed
 * amount, type text and status according to the mode chosen at construction. getSectionHeaderView
 * fills each date heading from the section list.
 */
package cn.jallevel.app.ui.adapter.usercenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.LogList;
import cn.jallevel.app.bean.user.DateBean;
import cn.jallevel.app.util.common.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * 用户资金明细Adapter
 */

public class AccountDetailsAdapter extends SectionedBaseAdapter {

	private List<LogList> logs = new ArrayList<LogList>();
	/**
	 * getPosition here is an entry count, not a start offset. getItemView sums these counts to
	 * index into logs, so the counts must not total more than logs.size().
	 */
	private List<DateBean> sections = new ArrayList<DateBean>();
	private Context context;
	/**
	 * True selects the detailed log-type mapping plus config-driven status texts. False shows only
	 * income or expense labels and the entry's own description.
	 */
	private boolean incomeMode;

	public AccountDetailsAdapter(Context context, Boolean income) {
		this.context = context;
		incomeMode = income;
	}

	/**
	 * Does not call notifyDataSetChanged, so the list redraws only on the next appendData or an
	 * explicit notify.
	 */
	public final void clear() {
		logs.clear();
		sections.clear();
	}

	/**
	 * Both lists grow together. The counts in dates must cover exactly the entries added from
	 * list, or later flat indexes drift.
	 */
	public final void appendData(List<LogList> list, ArrayList<DateBean> dates) {
		logs.addAll(list);
		sections.addAll(dates);
		notifyDataSetChanged();
	}

	@Override
	public int getCountForSection(int section) {
		// While there are no entries, every section reports zero rows, so only headers show.
		return (logs.size() == 0 || logs == null) ? 0 : sections.get(section)
				.getPosition();
	}

	@Override
	public Object getItem(int section, int position) {
		return null;
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {

		detailsHolder view = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_user_details, parent, false);
			view = new detailsHolder(convertView);
			convertView.setTag(view);
		} else {
			view = (detailsHolder) convertView.getTag();
		}
		// The flat index is position plus the counts of all earlier sections. For example, with
		// counts 3 and 2, section 1 position 1 gives 3 + 1 = 4.
		int index = position;
		for (int i = 0; i < section; i++) {
			index += sections.get(i).getPosition();
		}
		LogList log = logs.get(index);
		SimpleDateFormat sdr = new SimpleDateFormat("HH:mm:ss");
		// Log time is in seconds, hence the factor of 1000 for Date. Only the clock time is shown,
		// since the date comes from the section header.
		long logTime = Long.valueOf(log.getLogTime());
		String times = sdr.format(new Date(logTime * 1000L));
		view.timeView.setText(times);

		AppConfig.getJsonObject("accountType");
		// In this mode, types 1, 4, 5, 6 and 8 get a plus sign and types 2 and 3 a minus sign. Any
		// other type, 7 included, shows its description, no icon and the raw amount.
		if (incomeMode) {
			switch (Integer.parseInt(log.getLogType())) {
			case 1:
				view.imageView.setImageResource(R.drawable.ic_bill_shouru);
				view.changeView.setText("+" + log.getChangeNum());
				view.typeView.setText("手动充值");
				break;
			case 2:
				view.typeView.setText("在线提款");
				view.imageView.setImageResource(R.drawable.ic_bill_tikuan);
				view.changeView.setText("-" + log.getChangeNum());
				break;
			case 3:
				view.typeView.setText("查看支出");
				view.imageView.setImageResource(R.drawable.ic_bill_chakan);
				view.changeView.setText("-" + log.getChangeNum());
				break;
			case 4:
				view.typeView.setText("销售收入");
				view.imageView.setImageResource(R.drawable.ic_bill_fengcheng);
				view.changeView.setText("+" + log.getChangeNum());
				break;
			case 5:
				view.typeView.setText("系统赠送");
				view.imageView.setImageResource(R.drawable.ic_bill_shouru);
				view.changeView.setText("+" + log.getChangeNum());
				break;
			case 6:
				view.typeView.setText("积分兑换");
				view.imageView.setImageResource(R.drawable.ic_integral_dh);
				view.changeView.setText("+" + log.getChangeNum());
				break;
			case 8:
				view.typeView.setText("自动充值");
				view.imageView.setImageResource(R.drawable.ic_bill_shouru);
				view.changeView.setText("+" + log.getChangeNum());
				break;
			default:
				view.typeView.setText(log.getDesc());
				view.imageView.setImageDrawable(null);
				view.changeView.setText(log.getChangeNum());
			}

			// Status codes 0, 1 and 2 take the text at that index of the accountStatus config
			// array, each with its own color. Other codes clear the text. A JSONException from the
			// array lookup is only logged.
			JSONArray status = AppConfig.getJsonArray("accountStatus");
			try {
				switch (Integer.parseInt(log.getLogStatus())) {
				case 0:
					view.stateView.setText(status.getString(0));
					view.stateView.setTextColor(AppUtils.getColor(context,
							R.color.bf_gq_item_normal));
					break;
				case 1:
					view.stateView.setText(status.getString(1));
					view.stateView.setTextColor(AppUtils.getColor(context,
							R.color.main_green));
					break;
				case 2:
					view.stateView.setText(status.getString(2));
					view.stateView.setTextColor(AppUtils.getColor(context,
							R.color.main_red));
					break;
				default:
					view.stateView.setText("");
					break;
				}
			} catch (JSONException e) {
				AppUtils.logError("解析配置文件accountStatus出错", e);
			}
			
		} else {
			// Type 1 is labelled income, and types 2 and 6 are labelled expense. Any other type
			// keeps an empty state, no icon and an unsigned raw amount. The type text always comes
			// from the entry's description.
			String state = "";
			switch (Integer.parseInt(log.getLogType())) {
			case 1:
				state = "收入";
				view.imageView.setImageResource(R.drawable.ic_bill_shouru);
				view.changeView.setText("+" + log.getChangeNum());
				break;
			case 2:
				state = "支出";
				view.imageView.setImageResource(R.drawable.ic_bill_tikuan);
				view.changeView.setText("-" + log.getChangeNum());
				break;
			case 6:
				state = "支出";
				view.imageView.setImageResource(R.drawable.ic_integral_dh);
				view.changeView.setText("-" + log.getChangeNum());
				break;
			default:
				view.imageView.setImageDrawable(null);
				view.changeView.setText(log.getChangeNum());
			}
			view.typeView.setText(log.getDesc());
			view.stateView.setText(state);
		}

		return convertView;
	}

	@Override
	public int getSectionCount() {
		return sections.size();
	}

	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		// The header is inflated without a parent, and reused headers are cast back to
		// LinearLayout, so the header layout's root must be a LinearLayout.
		LinearLayout layout = null;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflator.inflate(
					R.layout.item_user_details_time, null);
		} else {
			layout = (LinearLayout) convertView;
		}

		TextView date = (TextView) layout.findViewById(R.id.tv_details_date);
		// With no sections loaded, the date text is left as the layout or recycled view already
		// had it.
		if (sections.size() > 0) {
			date.setText(sections.get(section).getDate());
		}

		return layout;
	}

	/**
	 * The holder is stored in the row's tag, so recycled rows skip the view lookups.
	 */
	class detailsHolder {
		@Bind(R.id.tv_details_num) TextView changeView;
		@Bind(R.id.iv_details_iamge) ImageView imageView;
		@Bind(R.id.tv_details_state) TextView stateView;
		@Bind(R.id.tv_details_from) TextView typeView;
		@Bind(R.id.tv_details_time) TextView timeView;

		public detailsHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
