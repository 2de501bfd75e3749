/*
 * Shows the leagues and cups of one country. onCreate binds the views, reads the CountryBean from
 * the Intent, uses its name as the title, then loadUnions posts its id. A reply is accepted only
 * when status is 1 and data is present. AppUtils.parseTable splits data into rows, the first four
 * columns of each row become one UnionBean, and the whole list replaces the adapter's content.
 */
package cn.jallevel.app.ui.activity.zlk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.CountryBean;
import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.ui.adapter.zlk.UnionAdapter;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.util2.StatusBarHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料库：一个国家/地区的联赛和杯赛
 */
public class UnionListActivity extends Activity {

    @Bind(R.id.head_tv_title) TextView titleTv;
    @Bind(R.id.zlk_union_listview) ListView listView;
    UnionAdapter adapter;

    private CountryBean country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlk_unionlist);
        ButterKnife.bind(this);

        StatusBarHelper helper = new StatusBarHelper(this);
        helper.setStatusBarVisible(true);
        helper.setStatusBarResource(R.color.statebar_bg);

        country = (CountryBean) getIntent().getSerializableExtra(CountryBean.EXTRA);
        titleTv.setText(country.getName());

        adapter = new UnionAdapter(this);
        listView.setAdapter(adapter);
        loadUnions();
    }

    final void loadUnions() {
        RequestParams params = AppUtils.createParams();
        params.put("countryId", country.getId());
        AppUtils.post(AppConfig.baseUrl + "/Home/Appdata/union", params, new HttpCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    JSONObject json = new JSONObject(res);
                    // This endpoint signals success with status 1 rather than a code of 200. Any
                    // other status leaves the list unchanged and shows no message.
                    if (json.getInt("status") == 1 && !json.isNull("data")) {
                        List unions = new ArrayList();
                        // Each row needs at least four columns. A shorter row throws, the catch
                        // logs it, and the adapter stays untouched because setUnions runs only
                        // after the loop.
                        for (String[] row : AppUtils.parseTable(json.getString("data"))) {
                            unions.add(new UnionBean(row[0], row[1], row[2], row[3]));
                        }
                        adapter.setUnions(unions);
                    }
                } catch (Exception e) {
                    AppUtils.logError("", e);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Network errors are only logged; the screen shows nothing about them.
                AppUtils.logError("", error);
            }
        });
    }

    /**
     * The matching ViewBinder calls this through a debouncing listener on the back view.
     */
    @OnClick(R.id.head_iv_back) public final void onBackClick() {
        finish();
    }
}
