/*
 * Ranking list that posts the selected period to the rankList endpoint and puts the parsed PhbBean
 * rows into the adapter. Picking week, month or quarter in the lazily created dialog stores the
 * period code, updates the label and reloads. Follow taps go through AppUtils.follow and update
 * the row in place. onShow does nothing until createView has set rootView, and it loads only while
 * the list is empty.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.jc.PhbBean;
import cn.jallevel.app.http.ListCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.adapter.jcw.PhbItemAdapter;
import cn.jallevel.app.ui.dialog.JcwPhbDialog;
import cn.jallevel.app.ui.dialog.JcwPhbDialog.JcwPhbListener;
import cn.jallevel.app.ui.fragment.ListLoadFragment;

import org.json.JSONObject;

import java.util.List;

/**
 * 排行榜：周、月、季度
 */
public class PhbFragment extends ListLoadFragment implements JcwPhbListener, PhbItemAdapter.PhbItemListener {
	@Bind(R.id.jcw_phb_period)
	TextView periodTv;

	PhbItemAdapter adapter;

	JcwPhbDialog periodDialog;

	//1周，2月，3季度
	int period = 1;

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_jcw_phb_layout, null);
		ButterKnife.bind(this, view);
		adapter = new PhbItemAdapter(activity);
		adapter.setListener(this);
		setList(view, R.id.jcw_phb_frame, R.id.jcw_phb_listview, adapter);
		return view;
	}

	@OnClick(R.id.jcw_phb_period)
	public final void onClickPeriod() {
		// The dialog is built on the first click and reused afterwards.
		if (periodDialog == null) {
			periodDialog = new JcwPhbDialog(activity, this);
		}
		periodDialog.show();
	}

	private void selectPeriod(int period, String text) {
		// Stored before loadData, so the request built there carries the new code.
		this.period = period;
		periodTv.setText(text);
		loadData();
	}

	@Override
	public void onWeek() {
		selectPeriod(1, "周榜");
	}

	@Override
	public void onMonth() {
		selectPeriod(2, "月榜");
	}

	@Override
	public void onQuarter() {
		selectPeriod(3, "季度榜");
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onFollowClick(final PhbBean bean, final ImageView focusIv) {
		// Already-followed rows do nothing. After a successful follow the bean flag and the icon
		// are updated together, so later taps on that row also stop here.
		if (bean.isFollow()) {
			return;
		}
		AppUtils.follow(activity, bean.getUserId(), new Runnable() {
			@Override
			public void run() {
				bean.setFollow(true);
				focusIv.setImageResource(R.drawable.ic_select_attention);
			}
		});
	}

	void loadData() {
		RequestParams params = AppUtils.createParams();
		// Sent as type: 1 week, 2 month, 3 quarter; onMonth, for instance, sends type=2.
		params.put("type", String.valueOf(period));
		AppUtils.post(AppConfig.baseUrl + "/Api/GambleHall/rankList", params,
				new ListCallback<PhbBean>(this, null, "加载排行榜失败") {
			@Override
			protected PhbBean parse(JSONObject json) {
				PhbBean bean = new PhbBean();
				bean.setJson(json);
				return bean;
			}

			@Override
			protected void onItems(List<PhbBean> items) {
				adapter.setItems(items);
			}
		});
	}

	@Override
	public void onShow() {
		if (rootView == null)
			return;
		AppUtils.log("JcwFragment-->PhbFragment onShow");
		if (contentView == null) {
			// Inflated only on the first show and cached in contentView, so later shows reuse the
			// same action bar view.
			contentView = LayoutInflater.from(activity).inflate(R.layout.actionbar_jcw, null);
			contentView.findViewById(R.id.actionbar_grzx).setVisibility(View.GONE);
			contentView.findViewById(R.id.actionbar_setting).setOnClickListener(new ToggleMenuListener());
		}
		MainActivity.getInstance().showActionBarView(contentView);
		showList();
		// A period change reloads through selectPeriod, so here only an empty list triggers a
		// request.
		if (!hasData())
			loadData();
	}
}
