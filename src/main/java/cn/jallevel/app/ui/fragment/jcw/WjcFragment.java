package cn.jallevel.app.ui.fragment.jcw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.jc.WjcBean;
import cn.jallevel.app.http.ListCallback;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.MainActivity;
import cn.jallevel.app.ui.adapter.jcw.WjcItemAdapter;
import cn.jallevel.app.ui.fragment.LoadFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 未竞猜：可参与竞猜的比赛
 */
public class WjcFragment extends LoadFragment {
	@Bind(R.id.jcw_wjc_frame)
	ViewGroup frameLayout;

	@Bind(R.id.jcw_wjc_listview)
	ListView listView;

	WjcItemAdapter adapter;

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_jcw_wjc_layout, null);
		ButterKnife.bind(this, view);
		adapter = new WjcItemAdapter(activity);
		listView.setAdapter(adapter);
		return view;
	}

	void loadData() {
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
		if (contentView == null) {
			contentView = LayoutInflater.from(activity).inflate(R.layout.actionbar_jcw, null);
			contentView.findViewById(R.id.actionbar_grzx).setVisibility(View.GONE);
			contentView.findViewById(R.id.actionbar_setting).setOnClickListener(new ToggleMenuListener(null));
		}
		MainActivity.getInstance().showActionBarView(contentView);
		attachLoadingView(frameLayout);
		setListView(listView);
		if (!hasData())
			loadData();
	}

	@Override
	public void onHide() {
	}

	@Override
	public void setContentVisibility(int visibility) {
	}

	@Override
	public boolean hasData() {
		return adapter.getCount() > 0;
	}
}
