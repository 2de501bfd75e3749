/*
 * Lists the guesses the user follows. createView inflates the user-centre list layout, creates the
 * MyFollowGambleAdapter and passes both list ids to setList. Each onShow then posts to
 * /Api/User/myFollowGamble with a ListCallback keyed on "gambleList". Its parse wraps a JSON
 * object in a MyfollowGamble through setJson, and its onItems gives the parsed list to the
 * adapter.
 */
package cn.jallevel.app.ui.fragment.usercenter;

import android.view.LayoutInflater;
import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.MyfollowGamble;
import cn.jallevel.app.http.ListCallback;
import cn.jallevel.app.ui.adapter.MyFollowGambleAdapter;
import cn.jallevel.app.ui.fragment.ListLoadFragment;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 我的关注：关注的竞猜
 */
public class MyFollowGambleFragment extends ListLoadFragment {
	private MyFollowGambleAdapter adapter;

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.usercenter_list_layout, null);
		adapter = new MyFollowGambleAdapter(activity);
		setList(view, R.id.fl_usercenter_list, R.id.lv_usercenter_list, adapter);
		return view;
	}

	void loadData() {
		AppUtils.post(AppConfig.baseUrl + "/Api/User/myFollowGamble", AppUtils.createParams(),
				new ListCallback<MyfollowGamble>(this, "gambleList", "加载关注的竞猜失败") {
			@Override
			protected MyfollowGamble parse(JSONObject json) throws JSONException {
				MyfollowGamble item = new MyfollowGamble();
				item.setJson(json);
				return item;
			}

			@Override
			protected void onItems(List<MyfollowGamble> items) {
				adapter.setItems(items, true);
			}
		});
	}

	@Override
	public void onShow() {
		// While rootView is null nothing is shown or loaded; once it exists, every show reloads
		// from the server, even if the list already has items.
		if (rootView == null)
			return;
		showList();
		loadData();
	}
}
