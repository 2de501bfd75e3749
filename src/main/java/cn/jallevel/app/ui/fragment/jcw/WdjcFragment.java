/*
 * Shows the user's own guesses. createView sets up the list and adapter. onShow installs the
 * cached action bar view and then either posts to myGamble and fills the adapter with parsed
 * Gamble rows, or, when nobody is logged in, shows a login prompt as the empty-list text without
 * sending any request.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.view.LayoutInflater;
import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.jc.Gamble;
import cn.jallevel.app.http.ListCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.adapter.jcw.WdjcItemAdapter;
import cn.jallevel.app.ui.fragment.ListLoadFragment;

import org.json.JSONObject;

import java.util.List;

/**
 * 我的竞猜
 */
public class WdjcFragment extends ListLoadFragment {
	WdjcItemAdapter adapter;

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_jcw_wdjc_layout, null);
		adapter = new WdjcItemAdapter(activity);
		setList(view, R.id.jcw_wdjc_frame, R.id.jcw_wdjc_listview, adapter);
		return view;
	}

	void loadData() {
		// In onShow this runs only after the login check, so createParams includes userToken here.
		AppUtils.post(AppConfig.baseUrl + "/Api/Gamble/myGamble", AppUtils.createParams(),
				new ListCallback<Gamble>(this, null, "加载我的竞猜失败") {
			@Override
			protected Gamble parse(JSONObject json) {
				Gamble gamble = new Gamble();
				gamble.setJson(json);
				return gamble;
			}

			@Override
			protected void onItems(List<Gamble> items) {
				adapter.setItems(items);
			}
		});
	}

	@Override
	public void onShow() {
		if (rootView == null)
			return;
		AppUtils.log("JcwFragment-->WdjcFragment onShow");
		if (contentView == null) {
			contentView = LayoutInflater.from(activity).inflate(R.layout.actionbar_jcw, null);
			contentView.findViewById(R.id.actionbar_grzx).setVisibility(View.GONE);
			contentView.findViewById(R.id.actionbar_setting).setOnClickListener(new ToggleMenuListener());
		}
		MainActivity.getInstance().showActionBarView(contentView);
		showList();
		// This page reloads on every show instead of checking hasData, so a login made between
		// shows takes effect.
		if (AppConfig.isLoggedIn()) {
			loadData();
		} else {
			setNoDataText("登录后查看我的竞猜");
			showData();
		}
	}
}
