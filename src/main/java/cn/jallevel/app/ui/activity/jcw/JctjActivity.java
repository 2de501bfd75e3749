/*
 * Lists other users' guesses for one match. onCreate binds the views, reads the JcExtraBean from
 * the Intent, shows the two team names and creates the adapter with them, then loadData posts the
 * match id. ListCallback turns each returned JSON object into a JctjBean through parse and passes
 * the list to onItems, which replaces the adapter's items. emptyTv is shown whenever the adapter
 * is empty.
 */
package cn.jallevel.app.ui.activity.jcw;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.jc.JctjBean;
import cn.jallevel.app.http.ListCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.jcw.JctjItemAdapter;

import org.json.JSONObject;

import java.util.List;

/**
 * 竞猜推荐：其他用户对本场比赛的竞猜，付金币查看
 */
public class JctjActivity extends Activity {
    @Bind(R.id.jctj_match)
    TextView matchTv;
    @Bind(R.id.jctj_listview)
    ListView listView;
    @Bind(R.id.jctj_empty)
    TextView emptyTv;

    JcExtraBean extraBean;
    JctjItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jctj);
        // bind must run after setContentView and before the fields are used, since it is what
        // fills matchTv, listView and emptyTv.
        ButterKnife.bind(this);
        AppUtils.initTitleBar(this, R.string.jctj_title);

        extraBean = (JcExtraBean) getIntent().getSerializableExtra("JC_EXTRA_BEAN");
        matchTv.setText(extraBean.getHomeTeam() + " VS " + extraBean.getGuestTeam());
        adapter = new JctjItemAdapter(this, extraBean.getHomeTeam(), extraBean.getGuestTeam());
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyTv);
        loadData();
    }

    void loadData() {
        RequestParams params = AppUtils.createParams();
        params.put("game_id", extraBean.getMatchId());
        AppUtils.post(AppConfig.baseUrl + "/Api/Gamble/gambleList", params,
                new ListCallback<JctjBean>(this, null, "加载竞猜推荐失败") {
            @Override
            protected JctjBean parse(JSONObject json) {
                // Each item keeps its raw JSON through setJson; reading the individual fields is
                // left to JctjBean.
                JctjBean bean = new JctjBean();
                bean.setJson(json);
                return bean;
            }

            @Override
            protected void onItems(List<JctjBean> items) {
                adapter.setItems(items);
            }
        });
    }
}
