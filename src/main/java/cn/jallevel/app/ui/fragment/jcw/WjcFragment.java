/*
 * Lists matches open for guessing. onShow does nothing until createView has set rootView. It then
 * installs an action bar view cached in contentView and posts to gameList only while the list is
 * empty, handing the parsed WjcBean rows to the adapter.
 */
package cn.jallevel.app.ui.fragment.jcw;

import android.view.LayoutInflater;
import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.jc.WjcBean;
import cn.jallevel.app.http.ListCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.adapter.jcw.WjcItemAdapter;
import cn.jallevel.app.ui.fragment.ListLoadFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 未竞猜：可参与竞猜的比赛
 */
public class WjcFragment extends ListLoadFragment {
	WjcItemAdapter adapter;

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_jcw_wjc_layout, null);
		adapter = new WjcItemAdapter(activity);
		setList(view, R.id.jcw_wjc_frame, R.id.jcw_wjc_listview, adapter);
		return view;
	}

	void loadData() {
		// createParams adds userToken only when logged in, so guests send the request without it.
		AppUtils.post(AppConfig.baseUrl + "/Api/GambleHall/gameList", AppUtils.createParams(),
				new ListCallback<WjcBean>(this, null, "加载竞猜比赛失败") {
			@Override
			protected WjcBean parse(JSONObject json) throws JSONException {
				WjcBean bean = new WjcBean();
				bean.setJson(json);
				return bean;
			}

			@Override
			protected void onItems(List<WjcBean> items) {
				adapter.setItems(items);
			}
		});
	}

	@Override
	public void onShow() {
		if (rootView == null)
			return;
		AppUtils.log("JcwFragment-->WjcFragment onShow");
		// The action bar view is inflated once per fragment and reused on later shows.
		if (contentView == null) {
			contentView = LayoutInflater.from(activity).inflate(R.layout.actionbar_jcw, null);
			contentView.findViewById(R.id.actionbar_grzx).setVisibility(View.GONE);
			contentView.findViewById(R.id.actionbar_setting).setOnClickListener(new ToggleMenuListener());
		}
		MainActivity.getInstance().showActionBarView(contentView);
		showList();
		// Once rows exist, showing the page again does not reload it.
		if (!hasData())
			loadData();
	}
}
