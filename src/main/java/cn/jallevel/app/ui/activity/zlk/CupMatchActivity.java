/*
 * Shows the cup-match data for one union, taken from the launching intent. It posts to the
 * cupMatch endpoint and parses the JSON reply. The reply is either integral tables plus match
 * tables or a single match table, and the layout chosen depends on the run's stage flag.
 * currentRun and groupTable are filled by each successful response. They feed the group dialog,
 * whose selection replaces currentRun and triggers another load. The two tab buttons only switch
 * which list is visible, with no reload. On any parse error or network failure the content is
 * hidden and the no-data layout is shown.
 */
package cn.jallevel.app.ui.activity.zlk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.zlk.IntegralBean;
import cn.jallevel.app.bean.zlk.ResultBean;
import cn.jallevel.app.bean.zlk.UnionBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.zlk.GroupAdapter;
import cn.jallevel.app.ui.adapter.zlk.IntegralAdapter;
import cn.jallevel.app.ui.adapter.zlk.ResultAdapter;
import cn.jallevel.app.ui.dialog.zlk.GroupDialog;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CupMatchActivity extends Activity {

    @Bind(R.id.head_tv_title) TextView titleTv;
    @Bind(R.id.cupmatch_integral) View integralView;
    @Bind(R.id.cupmatch_top) View topView;
    @Bind(R.id.cupmatch_result) View resultView;
    @Bind(R.id.cupmatch_integral_btn) TextView integralBtn;
    @Bind(R.id.cupmatch_result_btn) TextView resultBtn;
    @Bind(R.id.cupmatch_group_tv) TextView groupTv;
    @Bind(R.id.cupmatch_integral_listview) ListView integralListView;
    @Bind(R.id.no_data_layout) View noDataLayout;
    @Bind(R.id.cupmatch_result_listview) ListView resultListView;
    IntegralAdapter integralAdapter;
    ResultAdapter resultAdapter;
    GroupDialog groupDialog;

    /**
     * Read from the "EXTRA_UNIONBEAN" intent extra. onCreate dereferences it at once, so launching
     * without that extra fails immediately.
     */
    private UnionBean unionBean;
    /**
     * Null until the first successful response. Index 0 is sent back as runId, index 1 selects the
     * layout, and index 2 is the label shown in groupTv.
     */
    String[] currentRun;
    /**
     * Rows parsed from the response's "group" field, handed to the group dialog. It is null before
     * any load succeeds.
     */
    String[][] groupTable;

    /**
     * Passed to the analytics page start and end calls in onResume and onPause.
     */
    private String pageName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlk_cupmatch);
        // Must come before any @Bind field is touched below, since binding is what fills those
        // fields.
        ButterKnife.bind(this);

        StatusBarHelper helper = new StatusBarHelper(this);
        helper.setStatusBarVisible(true);
        helper.setStatusBarResource(R.color.statebar_bg);

        groupDialog = new GroupDialog(this);

        // Read before loadCupMatch, because the request needs the union id.
        unionBean = (UnionBean) getIntent().getSerializableExtra("EXTRA_UNIONBEAN");
        titleTv.setText(unionBean.getTime() + " " + unionBean.getName());

        integralAdapter = new IntegralAdapter(this);
        integralListView.setAdapter(integralAdapter);

        resultAdapter = new ResultAdapter(this);
        resultListView.setAdapter(resultAdapter);

        loadCupMatch();
    }

    final void loadCupMatch() {
        RequestParams params = AppUtils.createParams();
        params.put("unionId", unionBean.getId());
        params.put("key", "");
        // The first load omits runId because currentRun is still null. Later loads send the id of
        // the run chosen in the group dialog.
        if (currentRun != null) {
            params.put("runId", currentRun[0]);
        }
        AppUtils.post(AppConfig.baseUrl + "/Home/Appdata/cupMatch", params, new HttpCallback() {
            @Override
            public final void onSuccess(String content) {
                try {
                    JSONObject root = new JSONObject(content);
                    // If the status is not 1 or data is null, the callback ends without changing
                    // any view, so the screen keeps whatever it showed before.
                    if (root.getInt("status") == 1 && !root.isNull("data")) {
                        JSONObject data = root.getJSONObject("data");
                        groupTable = AppUtils.parseTable(data.getString("group"));
                        JSONObject runContent = data.getJSONObject("content");
                        // The run parsed from the response overwrites currentRun, so the response,
                        // not the dialog selection, decides which run the screen reflects.
                        currentRun = AppUtils.parseArray(runContent.getString("runNo"));
                        groupTv.setText(currentRun[2]);
                        JSONObject stageContent = runContent.getJSONObject("content");
                        // Stage "1" shows both tabs with the integral list first. Any other value
                        // hides the integral tab and shows only results.
                        if ("1".equals(currentRun[1])) {
                            topView.setVisibility(View.VISIBLE);
                            integralView.setVisibility(View.VISIBLE);
                            resultView.setVisibility(View.GONE);
                            integralBtn.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            highlightTab(integralBtn);
                            resetTab(resultBtn);

                            List<IntegralBean> integrals = new ArrayList<>();
                            JSONObject integralTables = stageContent.getJSONObject("integral");

                            // tables are listed in the order of their sorted keys
                            List<String> tableNames = new ArrayList<>();
                            Iterator<String> keys = integralTables.keys();
                            while (keys.hasNext()) {
                                tableNames.add(keys.next());
                            }
                            // The sort uses String.compareTo, which is lexical. For example, keys
                            // "B","A","10","2" come out as "10","2","A","B".
                            Collections.sort(tableNames);

                            for (String table : tableNames) {
                                // A one-argument header entry goes in ahead of each table's rows,
                                // so the adapter receives one flat list. For example, tables A (2
                                // rows) and B (1 row) give [A, a1, a2, B, b1].
                                integrals.add(new IntegralBean(table));
                                String[][] integral = AppUtils.parseTable(integralTables.getString(table));
                                for (String[] row : integral) {
                                    // Each row needs at least 11 columns. A shorter row throws
                                    // ArrayIndexOutOfBoundsException, which the catch below turns
                                    // into the no-data view.
                                    integrals.add(new IntegralBean(
                                            row[0], row[1], row[2], row[3], row[4], row[5], row[6], row[7], row[8], row[9], row[10]));
                                }
                            }
                            // Items are handed over before the match tables are parsed. If that
                            // later parsing throws, this list stays set even though the no-data
                            // layout is shown.
                            integralAdapter.setItems(integrals);

                            List<ResultBean> results = new ArrayList<>();
                            JSONObject lastTables = stageContent.getJSONObject("match");

                            tableNames = new ArrayList<>();
                            keys = lastTables.keys();
                            while (keys.hasNext()) {
                                tableNames.add(keys.next());
                            }
                            Collections.sort(tableNames);

                            for (String table : tableNames) {
                                results.add(new ResultBean(table));
                                String[][] lastTable = AppUtils.parseTable(lastTables.getString(table));
                                for (String[] row : lastTable) {
                                    // Match rows need at least 18 columns. The "match" object here
                                    // is keyed by table, like the integral one, so it also gets
                                    // header entries.
                                    results.add(new ResultBean(row[0],
                                            row[1], row[2], row[3], row[4], row[5], row[6],
                                            row[7], row[8], row[9], row[10], row[11], row[12],
                                            row[13], row[14], row[15], row[16], row[17]));
                                }
                            }
                            resultAdapter.setResults(results);
                        } else {
                            topView.setVisibility(View.VISIBLE);
                            integralView.setVisibility(View.GONE);
                            integralBtn.setVisibility(View.GONE);
                            resultView.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // The integral tab is hidden in this branch, so only the result tab
                            // needs its highlight set.
                            highlightTab(resultBtn);

                            List<ResultBean> results = new ArrayList<>();
                            // In this branch "match" is one table rather than a keyed object, so
                            // there are no header entries.
                            String[][] matches = AppUtils.parseTable(stageContent.getString("match"));
                            for (String[] row : matches) {
                                results.add(new ResultBean(row[0],
                                        row[1], row[2], row[3], row[4], row[5], row[6],
                                        row[7], row[8], row[9], row[10], row[11], row[12],
                                        row[13], row[14], row[15], row[16], row[17]));
                            }
                            resultAdapter.setResults(results);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing ends up here. Values already applied before the
                    // throw, such as the groupTv text, are left as they were.
                    topView.setVisibility(View.GONE);
                    integralView.setVisibility(View.GONE);
                    resultView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    AppUtils.logError("", e);
                }
            }

            @Override
            public final void onFailure(Throwable error) {
                // A failed request produces the same hidden-content state as a parse error.
                topView.setVisibility(View.GONE);
                integralView.setVisibility(View.GONE);
                resultView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                AppUtils.logError("", error);
            }
        });
    }

    @OnClick(R.id.head_iv_back) public final void onBackClick() {
        finish();
    }

    @OnClick(R.id.cupmatch_group) public final void onClickGroup() {
        // currentRun and groupTable are passed as they stand, which is null if no load has
        // succeeded yet.
        groupDialog.showGroups(currentRun, groupTable, new GroupAdapter.OnSelectCallback() {
            @Override
            public final void onSelect(String[] run) {
                groupDialog.dismiss();
                // currentRun is set before loadCupMatch so that the request carries the selected
                // run's runId.
                currentRun = run;
                loadCupMatch();
            }
        });
    }

    @OnClick(R.id.cupmatch_integral_btn) public final void onClickIntegral() {
        // Only visibility and tab colors change here. The data already loaded into both adapters
        // is reused.
        integralView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        highlightTab(integralBtn);
        resetTab(resultBtn);
    }

    @OnClick(R.id.cupmatch_result_btn) public final void onClickResult() {
        integralView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        highlightTab(resultBtn);
        resetTab(integralBtn);
    }

    final void highlightTab(TextView tv) {
        tv.setTextColor(AppUtils.getColor(this, R.color.main_white));
        tv.setBackgroundResource(R.color.main_dark_green);
    }

    final void resetTab(TextView tv) {
        tv.setTextColor(AppUtils.getColor(this, R.color.bf_gq_item_normal));
        // Clears the background that highlightTab set, so the tab returns to its unselected look.
        tv.setBackgroundDrawable(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page first, then pauses the session. This mirrors the order in onResume.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

}
