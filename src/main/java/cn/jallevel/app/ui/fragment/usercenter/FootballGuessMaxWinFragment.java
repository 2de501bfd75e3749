/*
 * Fetches the user's guess record each time the page shows and hands the adapter three Record
 * objects in the order week, month, season.
 */
package cn.jallevel.app.ui.fragment.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.guess.Record;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.ui.adapter.usercenter.FootballGuessMaxWinAdapter;
import cn.jallevel.app.ui.fragment.BaseFragment;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 足球竞猜战绩：赢、赢半、走、输、输半在本周、本月、本赛季的场数
 */
public class FootballGuessMaxWinFragment extends BaseFragment {
	private FootballGuessMaxWinAdapter adapter;

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.usercenter_list_layout, null);
		adapter = new FootballGuessMaxWinAdapter(activity);
		((ListView) view.findViewById(R.id.lv_usercenter_list)).setAdapter(adapter);
		return view;
	}

	@Override
	public void onShow() {
		// Skipped before the view exists, since the adapter is only created in createView.
		if (rootView == null)
			return;
		AppUtils.post(AppConfig.baseUrl + "/Api/User/guessRecord", AppUtils.createParams(), new HttpCallback() {
			@Override
			public void onSuccess(String res) {
				try {
					JSONObject json = new JSONObject(res);
					if (json.getInt("code") == 200 && !json.isNull("data")) {
						JSONObject data = json.getJSONObject("data");
						List<Record> records = new ArrayList<Record>();
						// If any of the three periods is missing, getJSONObject throws, the catch
						// below logs it and the adapter keeps its old records.
						for (String period : new String[] { "week", "month", "season" }) {
							Record record = new Record();
							record.setJson(data.getJSONObject(period));
							records.add(record);
						}
						adapter.setRecords(records);
					} else {
						// A non-200 reply shows the server's msg; network failures below are only
						// logged.
						AppUtils.showToast(activity, json.getString("msg"));
					}
				} catch (Exception e) {
					AppUtils.logError("加载竞猜战绩失败", e);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				AppUtils.logError("加载竞猜战绩失败", error);
			}
		});
	}

	@Override
	public void onHide() {
	}
}
