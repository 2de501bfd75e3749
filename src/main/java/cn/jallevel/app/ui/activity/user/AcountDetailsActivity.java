/*
 * Shows the user's account log as a list grouped under date headers, with three tabs (total,
 * expenditure, revenue) that filter it and show summary totals. Each tab tap recolours the tabs,
 * clears the adapter, resets page to 1 and calls loadLogs, which posts the type and page to the
 * account log endpoint. The callback fills the three totals and appends one page of entries, plus
 * the size of each date group, to the adapter. page and currentType are the shared state: page
 * moves forward when a request finishes, pull-up loading reuses currentType to fetch the next
 * page, and pull-down refresh restarts at page 1.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.LogList;
import cn.jallevel.app.bean.user.DateBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.usercenter.AccountDetailsAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

public class AcountDetailsActivity extends Activity implements XRefreshView.XRefreshViewListener {
    private String pageName = ""; // 当前页面的名字

    /**
     * Set to this in onCreate before the first request, because the HTTP callback and the colour
     * helpers read it.
     */
    Context context;
    @Bind(R.id.head_iv_back)
    ImageView backButton;
    @Bind(R.id.head_tv_title)
    TextView titleText;
    @Bind(R.id.pinnedListView)
    PinnedHeaderListView listView;
    @Bind(R.id.xrefreshview)
    XRefreshView refreshView;
    @Bind(R.id.ll_total_acount)
    LinearLayout totalLayout;
    @Bind(R.id.ll_expend_acount)
    LinearLayout expendLayout;
    @Bind(R.id.ll_revenue_acount)
    LinearLayout revenueLayout;
    @Bind(R.id.tv_details_acount_total)
    TextView totalText;
    @Bind(R.id.tv_details_total_full)
    TextView totalFullText;
    @Bind(R.id.tv_details_total_coin)
    TextView totalCoinText;
    @Bind(R.id.tv_details_acount_expend)
    TextView expendText;
    @Bind(R.id.tv_details_expendture_full)
    TextView expendFullText;
    @Bind(R.id.tv_details_expendture_coin)
    TextView expendCoinText;
    @Bind(R.id.tv_details_acount_revenue)
    TextView revenueText;
    @Bind(R.id.tv_details_renenue_full)
    TextView revenueFullText;
    @Bind(R.id.tv_details_renenue_coin)
    TextView revenueCoinText;
    /**
     * Holds every row shown. loadLogs only appends to it, so each path that starts over
     * (switchType, onRefresh) clears it first.
     */
    AccountDetailsAdapter adapter;
    /**
     * Both lists are rebuilt for each response and hold only that page's entries before they are
     * handed to the adapter.
     */
    ArrayList<DateBean> dateBeans;
    ArrayList<LogList> logs;
    /**
     * One of "total", "expend" or "revenue"; onLoadMore and onRefresh reload with it.
     */
    private String currentType;
    /**
     * 1-based page number sent with each request; the request callback's onFinish moves it
     * forward.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_acountdetails);
        // Must come before any use of the bound fields below.
        ButterKnife.bind(this);
        context = this;
        refreshView.setXRefreshViewListener(this);
        // Turns on pull-up loading, which drives onLoadMore.
        refreshView.setPullLoadEnable(true);
        titleText.setText(R.string.user_zhmx);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarVisible(true);
        statusBarHelper.setStatusBarResource(R.color.statebar_bg);
        adapter = new AccountDetailsAdapter(this,true);
        listView.setAdapter(adapter);
        // currentType is set only after this call. That works because loadLogs takes the type as a
        // parameter, and only onLoadMore and onRefresh read currentType.
        loadLogs("total");
        currentType = "total";
    }

    /**
     * Gives one tab's three labels the highlight colour, which is read once and reused.
     */
    private void highlightTexts(TextView tv1, TextView tv2, TextView tv3) {
        int color = AppUtils.getColor(context, R.color.zs_sj_topic_tv);
        tv1.setTextColor(color);
        tv2.setTextColor(color);
        tv3.setTextColor(color);
    }

    /**
     * Sets the six labels of the two unselected tabs back to main_white.
     */
    private void resetTextColors(TextView r1, TextView r2, TextView r3, TextView e1, TextView e2, TextView e3) {
        r1.setTextColor(AppUtils.getColor(context, R.color.main_white));
        r2.setTextColor(AppUtils.getColor(context, R.color.main_white));
        r3.setTextColor(AppUtils.getColor(context, R.color.main_white));
        e1.setTextColor(AppUtils.getColor(context, R.color.main_white));
        e2.setTextColor(AppUtils.getColor(context, R.color.main_white));
        e3.setTextColor(AppUtils.getColor(context, R.color.main_white));
    }

    /**
     * Clearing the adapter and resetting page before loadLogs makes the first response of the new
     * type land in an empty list as page 1.
     */
    private void switchType(String type) {
        adapter.clear();
        page = 1;
        loadLogs(type);
        currentType = type;
    }

    /**
     * Maps the tab name to the API type code: "expend" becomes 1, "revenue" becomes 2, and
     * anything else becomes 0, in which case no type parameter is sent.
     */
    private void loadLogs(String type) {
        String logType;
        if ("expend".equals(type)) {
            logType = "1";
        } else if ("revenue".equals(type)) {
            logType = "2";
        } else {
            logType = "0";
        }
        RequestParams params = AppUtils.createParams();
        if (!logType.equals("0")) {
            params.put("type", logType);
        }
        // The page is read when the request is built, so callers must set it before calling.
        params.put("page", String.valueOf(page));
        AppUtils.post(AppConfig.baseUrl + "/Api/User/accountLog", params, new HttpCallback() {
            // This belongs to one request only and starts as null. The first entry of every
            // response therefore gets a date header, even when it shares a day with the previous
            // page's last entry.
            private String lastDate = null;

            @Override
            public void onFinish() {
                page += 1;
            }

            @Override
            public final void onFailure(Throwable t) {
                AppUtils.showToast(context, R.string.net_error);
                page -= 1; // onFinish 随后加回：失败的这页下次再请求
            }

            @Override
            public final void onSuccess(String response) {
                try {
                    JSONObject result = new JSONObject(response);
                    // Anything other than code 200 with a non-null data object goes to the else
                    // branch, which shows the server's msg if it is not empty.
                    if (result.getInt("code") == 200 && !result.isNull("data")) {
                        JSONObject data = result.getJSONObject("data");
                        // The totals change only when all three keys are present; otherwise the
                        // labels keep their earlier values.
                        if (data.has("totalNum") && data.has("exNum") && data.has("inNum")) {
                            totalText.setText(data.getString("totalNum"));
                            expendText.setText(data.getString("exNum"));
                            revenueText.setText(data.getString("inNum"));
                        }
                        // An empty or null logList on page 1 empties the list, as for a tab with
                        // no entries. On any later page it only shows the no-more toast.
                        if (data.isNull("logList") || data.getJSONArray("logList").length() == 0) {
                            if (page != 1) {
                                AppUtils.showToast(context, "没有更多了");
                            } else {
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            JSONArray logArray = data.getJSONArray("logList");
                            if (!logArray.equals(null)) {
                                logs = new ArrayList<LogList>();
                                dateBeans = new ArrayList<DateBean>();
                                int i = 0;
                                while (i < logArray.length()) {
                                    LogList log = new LogList();
                                    JSONObject logJson = (JSONObject) logArray.get(i);
                                    log.setLogType(logJson.getString("log_type"));
                                    log.setLogStatus(logJson.getString("log_status"));
                                    log.setLogTime(logJson.getString("log_time"));
                                    log.setChangeNum(logJson.getString("change_num"));
                                    log.setDesc(logJson.getString("desc"));
                                    String dateKey;
                                    if (lastDate == null && page == 1) {
                                        // log_time is in seconds, and multiplying by 1000 gives
                                        // milliseconds for Date. The key is formatted in the
                                        // device's default time zone, e.g. 86400 becomes
                                        // 1970-01-02 in UTC. A non-numeric value throws, the catch
                                        // below logs it, and nothing from this page is appended.
                                        long timestamp = Long.parseLong(log.getLogTime()) * 1000;
                                        Date date = new Date(timestamp);
                                        dateKey = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                        lastDate = dateKey;
                                        addDateHeader(log, dateKey);
                                    } else {
                                        long timestamp = Long.parseLong(log.getLogTime()) * 1000;
                                        Date date = new Date(timestamp);
                                        dateKey = new SimpleDateFormat("yyyy-MM-dd").format(date);
                                        // Entries on the same day share one header, since a header
                                        // is added only when the day changes. Same-day entries
                                        // that are not adjacent would each start a new group.
                                        if (!dateKey.equals(lastDate)) {
                                            addDateHeader(log, dateKey);
                                            lastDate = dateKey;
                                        }
                                    }
                                    logs.add(log);
                                    i++;
                                }

                                // 构建位置列表
                                ArrayList<Integer> positions = new ArrayList<>();
                                // Collects the indexes of header entries after the first. Index 0
                                // is skipped because the first entry always carries a header and
                                // its group starts at 0.
                                for (i = 0; i < logs.size(); i++) {
                                    if (logs.get(i).getIsTime() && i != 0) {
                                        positions.add(i);
                                    }
                                }

                                // Turns header indexes into group sizes: dateBeans[i] gets the
                                // number of entries before the next header. E.g. 5 entries with
                                // headers at 0, 2 and 3 give positions [2, 3], so the sizes set
                                // here are 2 and 3 − 2 = 1.
                                for (i = 0; i < positions.size(); i++) {
                                    if (i == 0) {
                                        dateBeans.get(i).setPosition(positions.get(i));
                                    } else {
                                        dateBeans.get(i).setPosition(positions.get(i) - positions.get(i - 1));
                                    }
                                }

                                // The last group runs to the end of the page, 5 − 3 = 2 in the
                                // example; with a single header it is the whole page. dateBeans is
                                // never empty here, because the first entry always adds a header.
                                if (positions.size() != 0) {
                                    dateBeans.get(dateBeans.size() - 1)
                                            .setPosition(logs.size() - positions.get(positions.size() - 1));
                                } else {
                                    dateBeans.get(dateBeans.size() - 1).setPosition(logs.size());
                                }

                                // Appends this page's entries and group sizes; rows from earlier
                                // pages stay in the adapter.
                                adapter.appendData(logs, dateBeans);
                            }
                        }
                    } else {
                        String msg = result.getString("msg");
                        if (!AppUtils.isEmpty(msg)) {
                            AppUtils.showToast(context, msg);
                        }
                    }
                } catch (Exception e) {
                    // Any JSON or number parse failure is only logged, and the list is not
                    // appended for this response.
                    AppUtils.logError("", e);
                }
            }

            // Marks the entry as the first of its date group and records a DateBean for that date;
            // its group size is filled in after the loop.
            private void addDateHeader(LogList log, String dateStr) {
                log.setIsTime(true);
                DateBean dateBean = new DateBean();
                dateBean.setDate(dateStr);
                dateBeans.add(dateBean);
            }
        });
    }

    @OnClick(R.id.head_iv_back)
    public final void onBackClick() {
        finish();
    }

    /**
     * Each tab handler paints its own tab white and the other two with the unselected colour,
     * recolours the labels to match, then switches the list type.
     */
    @OnClick(R.id.ll_total_acount)
    public final void onTotalClick() {
        totalLayout.setBackgroundColor(AppUtils.getColor(this, R.color.main_white));
        expendLayout.setBackgroundColor(AppUtils.getColor(this, R.color.bf_time_select_bg));
        revenueLayout.setBackgroundColor(AppUtils.getColor(this, R.color.bf_time_select_bg));
        highlightTexts(totalText, totalFullText, totalCoinText);
        resetTextColors(revenueText, revenueFullText, revenueCoinText, expendText, expendFullText, expendCoinText);
        switchType("total");
    }

    @OnClick(R.id.ll_expend_acount)
    public final void onExpendClick() {
        expendLayout.setBackgroundColor(AppUtils.getColor(this, R.color.main_white));
        totalLayout.setBackgroundColor(AppUtils.getColor(this, R.color.bf_time_select_bg));
        revenueLayout.setBackgroundColor(AppUtils.getColor(this, R.color.bf_time_select_bg));
        highlightTexts(expendText, expendFullText, expendCoinText);
        resetTextColors(revenueText, revenueFullText, revenueCoinText, totalText, totalFullText, totalCoinText);
        switchType("expend");
    }

    @OnClick(R.id.ll_revenue_acount)
    public final void onRevenueClick() {
        revenueLayout.setBackgroundColor(AppUtils.getColor(this, R.color.main_white));
        totalLayout.setBackgroundColor(AppUtils.getColor(this, R.color.bf_time_select_bg));
        expendLayout.setBackgroundColor(AppUtils.getColor(this, R.color.bf_time_select_bg));
        highlightTexts(revenueText, revenueFullText, revenueCoinText);
        resetTextColors(totalText, totalFullText, totalCoinText, expendText, expendFullText, expendCoinText);
        switchType("revenue");
    }

    /**
     * Asks for the next page of the current tab. stopLoadMore is called right after the request is
     * issued, not when the response arrives.
     */
    @Override
    public final void onLoadMore() {
        loadLogs(currentType);
        refreshView.stopLoadMore();
    }

    /**
     * Restarts the current tab from page 1 with an emptied list. As with load-more, the refresh
     * indicator is stopped as soon as the request is issued.
     */
    @Override
    public final void onRefresh() {
        page = 1;
        adapter.clear();
        loadLogs(currentType);
        refreshView.stopRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page session that onResume opened; the two calls pair with
        // onPageStart and onResume below.
        MobclickAgent.onPageEnd(this.pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.pageName);
        MobclickAgent.onResume(this);
    }
}
