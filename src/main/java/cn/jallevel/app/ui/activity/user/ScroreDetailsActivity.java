/*
 * Shows a paged history of point changes under three tabs: total, expend and revenue. onCreate
 * binds the views, marks total as current and fetches its first page. A tab tap restyles the three
 * rows through highlightTextViews and resetTextColors, then switchType clears the list and fetches
 * page 1 of that type. requestLogs posts to the pointLog endpoint. Its callback writes the three
 * counts into the tab rows, turns each page of entries into LogList items with date headers plus
 * DateBean group sizes, and appends both to the adapter. The tabs, pull-to-refresh and load-more
 * all share pageIndex and currentType.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import cn.jallevel.app.ui.comp.refreshview.XRefreshView.XRefreshViewListener;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 积分明细
 */
public class ScroreDetailsActivity extends Activity implements XRefreshViewListener{
    @Bind(R.id.listView)
    ListView mListview;

    @Bind(R.id.head_iv_back)
    ImageView mBack;

    @Bind(R.id.tv_details_expendture_coin)
    TextView expendCoin;

    @Bind(R.id.head_tv_title)
    TextView mTitle;

    @Bind(R.id.tv_details_total_full)
    TextView totalFull;

    @Bind(R.id.ll_total_acount)
    LinearLayout mTotal;

    @Bind(R.id.tv_details_renenue_coin)
    TextView renenueCoin;

    @Bind(R.id.tv_details_expendture_full)
    TextView expendFull;

    @Bind(R.id.tv_details_renenue_full)
    TextView renenueFull;

    @Bind(R.id.tv_details_acount_expend)
    TextView mExpendTv;
    @Bind(R.id.ll_expend_acount)
    LinearLayout mExpend;

    @Bind(R.id.ll_revenue_acount)
    LinearLayout mRevenue;
    @Bind(R.id.xrefreshview)
    XRefreshView mRefreshView;

    @Bind(R.id.tv_details_acount_revenue)
    TextView mRevenueTv;

    @Bind(R.id.tv_details_acount_total)
    TextView mTotalTv;

    @Bind(R.id.tv_details_total_coin)
    TextView totalCoin;

    /**
     * Created in onCreate after the first request is started. Every non-empty response appends to
     * it, and tab switches and refreshes clear it.
     */
    AccountDetailsAdapter adapter;

    /**
     * Each non-empty response replaces both lists with new ones, so they hold only the latest page
     * and not the whole history shown.
     */
    ArrayList<LogList> logList;
    ArrayList<DateBean> dateList;
    Context context;

    private String pageName = "积分明细";
    /**
     * Next page to fetch. Tab switches and refresh reset it to 1, and the request callback moves
     * it on.
     */
    int pageIndex = 1;
    /**
     * The tab whose data is listed, one of total, expend or revenue. Refresh and load-more fetch
     * this tab.
     */
    private String currentType;

    /**
     * Colors the three text views of the selected tab row with the topic color. context must
     * already be set, which onCreate does.
     */
    private void highlightTextViews(TextView first, TextView second, TextView third) {
        int color = AppUtils.getColor(context, R.color.zs_sj_topic_tv);
        first.setTextColor(color);
        second.setTextColor(color);
        third.setTextColor(color);
    }

    /**
     * Turns the six text views of the two unselected rows white. Callers pass them grouped by row.
     */
    private void resetTextColors(TextView first, TextView second, TextView third,
                                 TextView fourth, TextView fifth, TextView sixth) {
        int white = AppUtils.getColor(context, R.color.main_white);
        first.setTextColor(white);
        second.setTextColor(white);
        third.setTextColor(white);
        fourth.setTextColor(white);
        fifth.setTextColor(white);
        sixth.setTextColor(white);
    }

    /**
     * Starts the chosen tab from scratch by emptying the list and requesting page 1. requestLogs
     * reads its argument rather than currentType, so currentType can be stored after the call.
     */
    private void switchType(String type) {
        adapter.clear();
        pageIndex = 1;
        requestLogs(type);
        currentType = type;
    }

    @OnClick(R.id.head_iv_back)
    public final void onClickBack(){
        this.finish();
    }

    /**
     * Each tab handler does the same three steps for its own row. It gives its row a white
     * background and the other two the select color, swaps the text colors, then starts a fresh
     * load.
     */
    @OnClick(R.id.ll_total_acount)
    public final void onClickTotal(){
        mTotal.setBackgroundColor(AppUtils.getColor(this,R.color.main_white));
        mExpend.setBackgroundColor(AppUtils.getColor(this,R.color.bf_time_select_bg));
        mRevenue.setBackgroundColor(AppUtils.getColor(this,R.color.bf_time_select_bg));
        highlightTextViews(mTotalTv, totalFull, totalCoin);
        resetTextColors(mRevenueTv, renenueFull, renenueCoin,
                mExpendTv, expendFull, expendCoin);
        switchType("total");
    }

    @OnClick(R.id.ll_expend_acount)
    public final void onClickExpend(){
        mExpend.setBackgroundColor(AppUtils.getColor(this,R.color.main_white));
        mTotal.setBackgroundColor(AppUtils.getColor(this,R.color.bf_time_select_bg));
        mRevenue.setBackgroundColor(AppUtils.getColor(this,R.color.bf_time_select_bg));
        highlightTextViews(mExpendTv, expendFull, expendCoin);
        resetTextColors(mRevenueTv, renenueFull, renenueCoin,
                mTotalTv, totalFull, totalCoin);
        switchType("expend");
    }

    @OnClick(R.id.ll_revenue_acount)
    public final void onClickRevenue(){
        mRevenue.setBackgroundColor(AppUtils.getColor(this,R.color.main_white));
        mTotal.setBackgroundColor(AppUtils.getColor(this,R.color.bf_time_select_bg));
        mExpend.setBackgroundColor(AppUtils.getColor(this,R.color.bf_time_select_bg));
        highlightTextViews(mRevenueTv, renenueFull, renenueCoin);
        resetTextColors(mTotalTv, totalFull, totalCoin,
                mExpendTv, expendFull, expendCoin);
        switchType("revenue");
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_scoredetails);
        // bind must follow setContentView so the ids can be found in the inflated layout.
        ButterKnife.bind(this);
        context=this;

        mRefreshView.setXRefreshViewListener(this);
        mRefreshView.setPullLoadEnable(true);
        mTitle.setText(R.string.user_jfmx);
        StatusBarHelper statusBar=new StatusBarHelper(this);
        statusBar.setStatusBarVisible(true);
        statusBar.setStatusBarResource(R.color.statebar_bg);

        context=this;
        // First page of all entries. For total, no type parameter is sent.
        requestLogs("total");
        currentType = "total";

        adapter = new AccountDetailsAdapter(this,false);
        mListview.setAdapter(adapter);

    }

    /**
     * Pull-to-refresh reloads page 1 of the current tab and drops what is shown.
     */
    @Override
    public final void onRefresh() {
        pageIndex = 1;
        adapter.clear();
        requestLogs(currentType);
        // The refresh indicator stops right after the request is sent, not when its answer
        // arrives.
        mRefreshView.stopRefresh();
    }

    /**
     * Requests pageIndex as the last callback left it, normally the page after the last one
     * loaded, and the response is appended to the list.
     */
    @Override
    public final void onLoadMore() {
        requestLogs(currentType);
        mRefreshView.stopLoadMore();
    }


    /**
     * 根据类型请求数据
     * expend 对应 type 1（消费），revenue 对应 type 2（收入），
     * 其余为全部数据，此时不传 type。
     * */
    private void requestLogs(String type){
        String mType;
        if("expend".equals(type)){
            mType = "1";
        }else if("revenue".equals(type)){
            mType = "2";
        }else{
            mType = "0";
        }

        RequestParams params = AppUtils.createParams();
        // The page parameter is always sent. type is sent only for the expend and revenue tabs.
        if(!mType.equals("0")){
            params.put("type", mType);
        }
        // pageIndex is read when the request is built, so later changes do not affect a request
        // already sent.
        params.put("page", String.valueOf(pageIndex));

        // Each call gets its own callback object, so lastDate and timeIndexes start fresh for
        // every page.
        AppUtils.post(AppConfig.baseUrl+"/Api/User/pointLog", params, new HttpCallback() {
            private ArrayList<Integer> timeIndexes;
            private final ScroreDetailsActivity activity = ScroreDetailsActivity.this;
            // Date of the last header added in this response, as yyyy-MM-dd. It stays null until
            // the first entry is handled.
            private String lastDate = null;

            // Marks the entry as the first of its day and records the day in dateList. dateList
            // entries follow the order of the headers in logList.
            private void addDateHeader(LogList logList, String dateStr) {
                logList.setIsTime(true);
                DateBean dateBean = new DateBean();
                dateBean.setDate(dateStr);
                activity.dateList.add(dateBean);
            }

                @Override
                public final void onFailure(Throwable throwable) {
                    AppUtils.showToast(activity.context, R.string.net_error);
                    --activity.pageIndex; // onFinish 随后加回：失败的这页下次再请求
                }

                @Override
                public final void onFinish() {
                    ++activity.pageIndex;
                }

                // A reply with code 200 and non-null data holds counts and entries. Any other
                // reply may carry a msg, which is shown in a dialog.
                @Override
                public final void onSuccess(String response) {
                    try {
                        JSONObject responseObj = new JSONObject(response);
                        // getInt throws if code is absent. That and every other JSON error land in
                        // the catch below, which shows the network error toast.
                        if (responseObj.getInt("code") == 200 && !responseObj.isNull("data")) {
                            JSONObject dataObj = responseObj.getJSONObject("data");


                            // The three tab counts change only when all of them are present. A
                            // reply missing any one leaves all three unchanged.
                            if (dataObj.has("totalNum") && dataObj.has("exNum") && dataObj.has("inNum")) {
                                //解析总数据
                                activity.mTotalTv.setText(dataObj.getString("totalNum"));
                                activity.mExpendTv.setText(dataObj.getString("exNum"));
                                activity.mRevenueTv.setText(dataObj.getString("inNum"));
                            }

                            // An absent, null or empty logList takes the else branch below.
                            if (!dataObj.isNull("logList") && dataObj.getJSONArray("logList").length() != 0) {

                                //将每条log数据写入logList
                                JSONArray json_logList = dataObj.getJSONArray("logList");
                                if (!json_logList.equals(null)) {
                                    // Both lists are new for each response, so adapter.appendData
                                    // receives just this page.
                                    activity.logList = new ArrayList<LogList>();
                                    activity.dateList = new ArrayList<DateBean>();
                                    for (int i = 0; i < json_logList.length(); i++) {
                                        LogList logs = new LogList();
                                        // Each entry needs log_type, log_time, change_num and
                                        // desc. A missing key throws, and the whole page is
                                        // dropped.
                                        JSONObject item = (JSONObject) json_logList.get(i);
                                        logs.setLogType(item.getString("log_type"));
                                        logs.setLogTime(item.getString("log_time"));
                                        logs.setChangeNum(item.getString("change_num"));
                                        logs.setDesc(item.getString("desc"));

                                        // On the first entry lastDate is still null, and null
                                        // never equals a formatted date, so either branch adds a
                                        // header there. Item 0 of every page is therefore a
                                        // header, and dateList gets one entry per header.
                                        if (lastDate == null && activity.pageIndex == 1) {
                                            // log_time holds seconds since the epoch, so it is
                                            // multiplied by 1000 for Date. The day is formatted in
                                            // the default time zone of the device. A value that is
                                            // not a whole number throws NumberFormatException.
                                            Date date = new Date(Long.parseLong(logs.getLogTime()) * 1000L);
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            String dateStr = sdf.format(date);
                                            lastDate = dateStr;
                                            addDateHeader(logs, dateStr);
                                        } else {
                                            Date date = new Date(Long.parseLong(logs.getLogTime()) * 1000L);
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                            String dateStr = sdf.format(date);
                                            // A header is added whenever the day differs from the
                                            // day of the previous entry. A day that reappears
                                            // later in the page gets a second header.
                                            if (!dateStr.equals(lastDate)) {
                                                addDateHeader(logs, dateStr);
                                                lastDate = dateStr;
                                            }
                                        }

                                        activity.logList.add(logs);
                                    }
                                    //求出日期标签的下标
                                    timeIndexes = new ArrayList<Integer>();
                                    // Collects the positions of all headers after the first.
                                    // Header 0 is left out because the size of the first group
                                    // equals the index of the next header.
                                    for (int i = 0; i < activity.logList.size(); i++) {
                                        if (activity.logList.get(i).getIsTime() && i != 0) {
                                            timeIndexes.add(i);
                                        }
                                    }
                                    // Turns header positions into group sizes. With 5 entries and
                                    // headers at 0, 2 and 4, timeIndexes is [2, 4], so the first
                                    // two days get 2 and 4 - 2 = 2 here, and the last day gets 5 -
                                    // 4 = 1 below.
                                    for (int i = 0; i < timeIndexes.size(); i++) {
                                        if (i == 0) {
                                            activity.dateList.get(i).setPosition(timeIndexes.get(i));
                                        } else {
                                            activity.dateList.get(i).setPosition(timeIndexes.get(i) - timeIndexes.get(i - 1));
                                        }
                                    }
                                    // The size of the last day runs from its header to the end of
                                    // the page. With no header after item 0, all entries form one
                                    // day.
                                    if (timeIndexes.size() != 0) {
                                        activity.dateList.get(activity.dateList.size() - 1).setPosition(activity.logList.size() - timeIndexes.get(timeIndexes.size() - 1));
                                    } else {
                                        activity.dateList.get(activity.dateList.size() - 1).setPosition(activity.logList.size());
                                    }

                                    //给历史记录的listView添加数据
                                    activity.adapter.appendData(activity.logList, activity.dateList);
                                }
                            } else {
                                // An empty page after page 1 means the list has ended. An empty
                                // first page leaves the list empty.
                                if (activity.pageIndex != 1) {
                                    AppUtils.showToast(activity.context, "没有更多了");
                                } else {
                                    activity.adapter.clear();
                                    activity.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // getString throws if msg is missing, which leads to the network error
                            // toast instead of a dialog.
                            String msg = responseObj.getString("msg");
                            if (!AppUtils.isEmpty(msg)) {
                                new AlertDialog.Builder(activity.context).setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showToast(activity.context, R.string.net_error);
                    }
                }
            });
    }

    /**
     * Umeng page tracking. onPause ends the page named pageName that onResume started, so the two
     * calls must stay paired.
     */
    @Override
    protected void onPause() {
        super.onPause();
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
