/*
 * Lists the users that the user follows, in the same way as the followed guesses. createView wires
 * a MyFollowUserAdapter into the usercenter list layout. onShow posts to /Api/User/myFollowUser
 * with a ListCallback keyed on "userList", which wraps each JSON object in a MyfollowUser and
 * passes the items to the adapter.
 */
package cn.jallevel.app.ui.fragment.usercenter;

import android.view.LayoutInflater;
import android.view.View;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.MyfollowUser;
import cn.jallevel.app.http.ListCallback;
import cn.jallevel.app.ui.adapter.MyFollowUserAdapter;
import cn.jallevel.app.ui.fragment.ListLoadFragment;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 我的关注：关注的人
 */
public class MyFollowUserFragment extends ListLoadFragment {
	private MyFollowUserAdapter adapter;

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.usercenter_list_layout, null);
		// The adapter is created here and used by the callback in loadData, so loading only works
		// after createView has run.
		adapter = new MyFollowUserAdapter(activity);
		setList(view, R.id.fl_usercenter_list, R.id.lv_usercenter_list, adapter);
		return view;
	}

	void loadData() {
		AppUtils.post(AppConfig.baseUrl + "/Api/User/myFollowUser", AppUtils.createParams(),
				new ListCallback<MyfollowUser>(this, "userList", "加载关注的人失败") {
			@Override
			protected MyfollowUser parse(JSONObject json) throws JSONException {
				MyfollowUser item = new MyfollowUser();
				item.setJson(json);
				return item;
			}

			@Override
			protected void onItems(List<MyfollowUser> items) {
				adapter.setItems(items, true);
			}
		});
	}

	@Override
	public void onShow() {
		if (rootView == null)
			return;
		showList();
		loadData();
	}
}
