/*
 * Shows the user's notification list and marks messages as read when the user leaves. onCreate
 * binds the views, attaches a NotifactionAdapter to the list, registers this activity as the
 * refresh listener, and calls loadMessages; pulling to refresh calls it again. loadMessages posts
 * to the msg endpoint, builds a MsgBean for each entry of data.msgList, and hands the list to the
 * adapter. The back button posts to readMsg and closes the screen without waiting for the reply.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.user.MsgBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.usercenter.NotifactionAdapter;
import cn.jallevel.app.ui.comp.refreshview.XRefreshView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticationActivity extends Activity implements XRefreshView.XRefreshViewListener {

    /** 返回 */
    @Bind(R.id.head_iv_back)
    ImageView ivBack;

    /** 通知列表 */
    @Bind(R.id.lv_notification)
    ListView lvNotification;

    /** 标题 */
    @Bind(R.id.head_tv_title)
    TextView tvTitle;

    @Bind(R.id.xrefreshview)
    XRefreshView refreshView;
    /**
     * 通知适配器
     */
    NotifactionAdapter adapter;

    private Context context;

    /**
     * finish is called right after post returns, without waiting for the callback; the readMsg
     * reply is only logged.
     */
    @OnClick(R.id.head_iv_back)
    public final void onBackClick() {
        RequestParams requestParams = AppUtils.createParams();
        AppUtils.post(AppConfig.baseUrl + "/Api/User/readMsg", requestParams, new HttpCallback() {

            @Override
            public final void onFailure(Throwable t) {
                AppUtils.logError("", t);
            }

            @Override
            public final void onFinish() {
                // Also stops the refresh indicator when this request finishes.
                refreshView.stopRefresh();
            }

            @Override
            public final void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        AppUtils.log("标识阅读通知成功");
                    }
                } catch (Exception e) {
                    AppUtils.logError("", e);
                }
            }
        });
        finish();
    }

    @Override
    public final void onRefresh() {
        // Reloads the full list from the msg endpoint; onLoadMore requests nothing further.
        loadMessages();
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        context = this;
        refreshView.setXRefreshViewListener(this);
        tvTitle.setText(R.string.notify_title);

        // Created before loadMessages runs, so the success callback always has an adapter to hand
        // messages to.
        adapter = new NotifactionAdapter(context);
        lvNotification.setAdapter(adapter);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarVisible(true);
        statusBarHelper.setStatusBarResource(R.color.statebar_bg);

        loadMessages();
    }

    private void loadMessages() {
        RequestParams requestParams = AppUtils.createParams();
        AppUtils.post(AppConfig.baseUrl + "/Api/User/msg", requestParams, new HttpCallback() {

            @Override
            public final void onFailure(Throwable t) {
                AppUtils.logError("", t);
            }

            @Override
            public final void onFinish() {
                // Stops the pull-to-refresh indicator started through onRefresh; the same call
                // also follows the first load from onCreate.
                refreshView.stopRefresh();
            }

            @Override
            public final void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    // A code other than 200, a null data object, or a missing or null msgList
                    // leaves the adapter untouched, so the previous list stays shown. An empty
                    // msgList still reaches the adapter as an empty list.
                    if (code == 200) {
                        if (!jsonObject.isNull("data")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            if (data.has("msgList") && !data.isNull("msgList")) {
                                JSONArray msgList = data.getJSONArray("msgList");
                                ArrayList<MsgBean> messages = new ArrayList<MsgBean>();
                                for (int i = 0; i < msgList.length(); i++) {
                                    JSONObject jMessage = msgList.getJSONObject(i);
                                    MsgBean message = new MsgBean();
                                    // MsgBean.setJson reads each entry's fields. An entry that is
                                    // not an object makes getJSONObject throw, and the catch logs
                                    // it without updating the adapter, dropping the whole batch.
                                    message.setJson(jMessage);
                                    messages.add(message);
                                }
                                adapter.setMessages(messages);
                            }
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logError("", e);
                }
            }
        });
    }

    private String pageName = "";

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
