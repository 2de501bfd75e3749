/*
 * Shows the countries of one continent in a grid. setType picks the continent before the fragment
 * is shown, and createView binds the grid and gives it an empty CountryAdapter. onShow asks
 * /Home/Appdata/country for that continent only while the adapter is empty, so later shows reuse
 * the loaded list.
 */
package cn.jallevel.app.ui.fragment.zlk;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.CountryBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.ui.adapter.zlk.CountryAdapter;
import cn.jallevel.app.ui.fragment.BaseFragment;
import cn.jallevel.app.util.common.AppUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料库：一个大洲的国家/地区
 */
public class ZlkContinentFragment extends BaseFragment {

	@Bind(R.id.zlk_country_gridview)
	GridView gridView;

	CountryAdapter adapter;
	/** 大洲类型，由导航栏 fragmentType 属性设置 */
	private int type;

	public final void setType(int type) {
		this.type = type;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_zlk_continent_layout, null);
		ButterKnife.bind(this, view);
		adapter = new CountryAdapter(activity, new ArrayList());
		gridView.setAdapter(adapter);
		return view;
	}

	@Override
	public void onShow() {
		if (rootView == null)
			return;
		AppUtils.log("ZlkFragment-->ZlkContinentFragment onShow " + type);
		// The count stays 0 after a failed request, a rejected reply or an empty table, so the
		// next show tries again.
		if (adapter.getCount() == 0)
			loadCountries();
	}

	@Override
	public void onHide() {
	}

	void loadCountries() {
		RequestParams params = AppUtils.createParams();
		// type is sent as continentId; if setType was never called, it stays 0.
		params.put("continentId", String.valueOf(type));
		AppUtils.post(AppConfig.baseUrl + "/Home/Appdata/country", params, new HttpCallback() {
			@Override
			public void onSuccess(String res) {
				try {
					JSONObject json = new JSONObject(res);
					// Only status 1 with non-null data updates the grid; any other reply is
					// ignored apart from a missing "status", which throws and is logged below.
					if (json.getInt("status") == 1 && !json.isNull("data")) {
						List countries = new ArrayList();
						for (String[] row : AppUtils.parseTable(json.getString("data"))) {
							// A row with fewer than two cells throws here, which the catch below
							// logs, and the grid keeps its old countries because setCountries
							// comes after the loop.
							countries.add(new CountryBean(row[0], row[1]));
						}
						adapter.setCountries(countries);
					}
				} catch (Exception e) {
					AppUtils.logError("", e);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				AppUtils.logError("", error);
			}
		});
	}
}
