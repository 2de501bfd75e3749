/*
 * Loads the current user's trade log once, in onCreate, and shows it in a list. ListCallback reads
 * the array under tradeList, builds a TradeBean from each object through parse, and onItems hands
 * the list to the adapter. Network failure is overridden here to show the net_error toast.
 * pageName is reported to MobclickAgent as a page start in onResume and a page end in onPause.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.TradeBean;
import cn.jallevel.app.http.ListCallback;
import cn.jallevel.app.ui.adapter.usercenter.CheckOutAdapter;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 查看记录：付费查看过的竞猜
 */
public class CheckOutActivity extends Activity {
	private CheckOutAdapter adapter;
	private String pageName = "查看记录";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_list);
		AppUtils.initTitleBar(this, R.string.checkout_title);
		adapter = new CheckOutAdapter(this);
		((ListView) findViewById(R.id.lv_usercenter_list)).setAdapter(adapter);
		// No params are added, so the request carries only what createParams supplies.
		AppUtils.post(AppConfig.baseUrl + "/Api/User/tradeLog", AppUtils.createParams(),
				new ListCallback<TradeBean>(this, "tradeList", "加载查看记录失败") {
			@Override
			protected TradeBean parse(JSONObject json) throws JSONException {
				TradeBean trade = new TradeBean();
				trade.setJson(json);
				return trade;
			}

			@Override
			protected void onItems(List<TradeBean> items) {
				adapter.updateItems(items, true);
			}

			@Override
			public void onFailure(Throwable error) {
				AppUtils.showToast(CheckOutActivity.this, R.string.net_error);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
}
