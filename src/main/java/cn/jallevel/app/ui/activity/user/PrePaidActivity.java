/*
 * Runs a top-up screen: a grid of fixed amounts, three payment-method rows and a confirm button.
 * onCreate builds one CheckBoxBean per amount with a single pre-checked entry, keeps selectedIndex
 * in step with grid taps, and installs the static payCallback that shows result dialogs.
 * onClickPay posts the chosen amount and user token to a WeChat or Alipay endpoint. It then either
 * sends a WeChat PayReq built from the response or starts Alipay with payHandler, whose result
 * messages are mapped onto payCallback. The radio state set by the row handlers decides which
 * branch runs.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.CheckBoxBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.e.a.PayResult;
import cn.jallevel.app.ui.adapter.CheckBoxAdapter;
import cn.jallevel.app.ui.comp.RadioGroup;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;
import cn.jallevel.app.ui.dialog.LoadingDialog;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 预存款
 *
 */
public class PrePaidActivity extends Activity {
    /**
     * 返回按钮
     */
    @Bind(R.id.head_iv_back)
    ImageView back;
    /**
     * 标题
     */
    @Bind(R.id.head_tv_title)
    TextView title;
    @Bind(R.id.ll_group1)
    LinearLayout group1;
    @Bind(R.id.ll_group2)
    LinearLayout group2;
    @Bind(R.id.ll_group3)
    LinearLayout group3;
    @Bind(R.id.rb_pay_weixin)
    RadioButton weixinRadio;
    @Bind(R.id.rb_pay_alipay)
    RadioButton alipayRadio;
    @Bind(R.id.rb_pay_netbank)
    RadioButton netbankRadio;
    @Bind(R.id.btn_payConfirm)
    Button payConfirm;
    @Bind(R.id.rg_paystyle)
    RadioGroup payStyle;
    @Bind(R.id.gridview_pre_paid)
    GridView gridView;
    /**
     * 友盟页面名称
     */
    private String pageName = "";
    /**
     * Used inside the anonymous listeners and callbacks below. It is set first thing in onCreate,
     * so it is null until then.
     */
    Activity activity;
    /**
     * 用户账号
     */
    @Bind(R.id.tv_number)
    TextView number;
    /**
     * 组数据适配器
     */
    CheckBoxAdapter adapter;
    /**
     * 组数据源
     */
    private String[] amounts = new String[]{"10", "30", "50", "100", "200", "300", "500", "1000"};
    /**
     * Filled in onCreate. The instance initializer creates the empty list before any lifecycle
     * method runs.
     */
    private ArrayList<CheckBoxBean> checkBoxBeans;

    {
        checkBoxBeans = new ArrayList<CheckBoxBean>();
    }

    /**
     * 当前组选择的位置
     */
    int selectedIndex = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // setContentView must come before ButterKnife.bind, and bind must come before any use of
        // title, number or the other bound fields.
        setContentView(R.layout.activity_pre_paid);
        ButterKnife.bind(this);
        title.setText(R.string.title_pre_paid);
        // Requires AppConfig.currentUser to be non-null when this screen opens.
        number.setText(AppConfig.currentUser.getUsername());
        StatusBarHelper statusBarHelper = new StatusBarHelper(PrePaidActivity.this);
        statusBarHelper.setStatusBarVisible(true);
        statusBarHelper.setStatusBarResource(R.color.statebar_bg);
        // Alipay starts checked, so onClickPay takes its non-WeChat branch unless the user taps
        // the WeChat row.
        alipayRadio.setChecked(true);
        // One bean per amount, built from its string. Only the bean at selectedIndex (3, the "100"
        // entry) starts checked, so the grid and the field agree from the start.
        for (int i = 0; i < amounts.length; i++) {
            CheckBoxBean checkBoxBean = new CheckBoxBean(amounts[i], amounts[i] + "", false);
            if (i == selectedIndex) {
                checkBoxBean.setCheck(true);
            }
            checkBoxBeans.add(checkBoxBean);
        }
        adapter = new CheckBoxAdapter(this, checkBoxBeans);
        adapter.setLayoutType(2);
        gridView.setAdapter(adapter);
        adapter.setOnChangeListener(new CheckBoxAdapter.ChangeListener() {
            @Override
            public void onItemCheckChanged(int position, CheckBoxBean bean) {
                // Keeps one bean checked. For example, with selectedIndex 3, tapping position 5
                // unchecks bean 3, checks bean 5 and stores 5, so a later payment sends "300".
                // Tapping the already-selected bean unchecks and rechecks it, so it stays checked.
                if (selectedIndex == -1) {
                    bean.setCheck(true);
                } else {
                    adapter.getBean(selectedIndex).setCheck(false);
                    bean.setCheck(true);
                }
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
        // Assigned to the static field, so the callback objects capture this activity until
        // onDestroy clears them.
        payCallback = new PayCallback() {
            @Override
            public void onPaySuccess() {
                // After success, the single button finishes the activity. The error and cancel
                // dialogs below have empty listeners, so the screen stays open.
                ComfirmDialog comfirmDialog = new ComfirmDialog(activity, new ComfirmListener() {
                    @Override
                    public void onLeftClick() {
                        activity.finish();
                    }
                    @Override
                    public void onRightClick() {
                    }
                });
                comfirmDialog.setSingleButton(true);
                comfirmDialog.setContentText("充值成功");
                comfirmDialog.setLeftBtnText("确定");
                comfirmDialog.show();
            }
            @Override
            public void onPayError() {
                ComfirmDialog comfirmDialog = new ComfirmDialog(activity, new ComfirmListener() {
                    @Override
                    public void onLeftClick() {
                    }
                    @Override
                    public void onRightClick() {
                    }
                });
                comfirmDialog.setSingleButton(true);
                comfirmDialog.setContentText("充值失败");
                comfirmDialog.setLeftBtnText("确定");
                comfirmDialog.show();
            }
            @Override
            public void onPayCancel() {
                ComfirmDialog comfirmDialog = new ComfirmDialog(activity, new ComfirmListener() {
                    public void onLeftClick() {
                    }
                    public void onRightClick() {
                    }
                });
                comfirmDialog.setSingleButton(true);
                comfirmDialog.setContentText("充值已取消");
                comfirmDialog.setLeftBtnText("确定");
                comfirmDialog.show();
            }
        };
    }

    /**
     * 返回事件
     */
    @OnClick(R.id.head_iv_back)
    public void onClickBack() {
        finish();
    }

    /**
     * 使用微信
     */
    @OnClick(R.id.ll_group1)
    public void onClickWeixin() {
        // Each row handler passes its own radio first, and checkRadio checks that one and clears
        // the other two.
        checkRadio(weixinRadio, alipayRadio, netbankRadio);
    }

    /**
     * 使用支付宝
     */
    @OnClick(R.id.ll_group2)
    public void onClickAlipay() {
        checkRadio(alipayRadio, weixinRadio, netbankRadio);
    }

    /**
     * 使用网银支付
     */
    @OnClick(R.id.ll_group3)
    public void onClickNetBank() {
        checkRadio(netbankRadio, weixinRadio, alipayRadio);
    }

    @OnClick(R.id.btn_payConfirm)
    public static void onclickPay() {
    }

    /**
     * 确认支付
     */
    @OnClick(R.id.btn_payConfirm)
    public void onClickPay() {
        // Only a checked WeChat radio selects the WeChat path. Every other state goes to the else
        // branch.
        if (weixinRadio.isChecked()) {
            // Created with a null app id. The id comes from the server response and is registered
            // with registerApp just before sendReq.
            final IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
            // Both checks return before any request is made, so a missing or unsupported WeChat
            // app costs no network call.
            if (!api.isWXAppInstalled()) {
                AppUtils.showToast(activity, "您还没有安装微信");
                return;
            } else if (!api.isWXAppSupportAPI()) {
                AppUtils.showToast(activity, "您的微信不支持支付");
                return;
            }
            RequestParams params = AppUtils.createParams();
            // The amount is the string at selectedIndex. With the default index 3, "100" is sent.
            params.put("ordtotal_fee", amounts[selectedIndex]);
            params.put("userToken", AppConfig.getToken());
            AppUtils.post(AppConfig.baseUrl + "/Api/Pay/appWxpay", params, new HttpCallback() {
                private LoadingDialog loadingDialog;

                @Override
                public void onStart() {
                    loadingDialog = new LoadingDialog(activity, "加载中");
                    loadingDialog.show();
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        // A missing "data" object or key throws here, and the catch below shows
                        // the failure dialog through payCallback.
                        JSONObject del = new JSONObject(response);
                        AppUtils.log(response);
                        JSONObject data = del.getJSONObject("data");
                        String appId = data.getString("appid");
                        // Registers the server-supplied appid before the request built from the
                        // other fields is sent.
                        api.registerApp(appId);
                        PayReq r = new PayReq();
                        r.appId = appId;
                        r.partnerId = data.getString("partnerid");
                        r.prepayId = data.getString("prepayid");
                        r.packageValue = data.getString("package");
                        r.nonceStr = data.getString("noncestr");
                        r.timeStamp = data.getString("timestamp");
                        r.sign = data.getString("sign");
                        api.sendReq(r);
                    } catch (Exception e) {
                        AppUtils.logError("", e);
                        payCallback.onPayError();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // A network failure only shows a toast. payCallback is not called, so no
                    // result dialog appears.
                    AppUtils.showToast(activity, R.string.net_error);
                }

                @Override
                public void onFinish() {
                    // Relies on onStart having run first, because loadingDialog is only created
                    // there.
                    loadingDialog.dismiss();
                }
            });
        } else {
            // Both the Alipay and the net-bank choices reach this branch and post to the appAlipay
            // endpoint.
            RequestParams params = AppUtils.createParams();
            params.put("ordtotal_fee", amounts[selectedIndex]);
            params.put("userToken", AppConfig.getToken());
            AppUtils.post(AppConfig.baseUrl + "/Api/Pay/appAlipay", params, new HttpCallback() {
                private LoadingDialog loadingDialog;

                @Override
                public void onStart() {
                    loadingDialog = new LoadingDialog(activity, "加载中");
                    loadingDialog.show();
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject del = new JSONObject(response);
                        JSONObject data = del.getJSONObject("data");
                        // The whole "sign" string from data is what gets passed to aliPay.
                        String getparameters = data.getString("sign");
                        // payHandler is handed over here, and its handleMessage turns result
                        // messages into payCallback calls.
                        AppUtils.aliPay(activity, payHandler, getparameters);
                    } catch (Exception e) {
                        AppUtils.logError("", e);
                        payCallback.onPayError();
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    AppUtils.showToast(activity, R.string.net_error);
                }

                @Override
                public void onFinish() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Enforces one checked method by hand. Argument order decides the winner, since only the first
     * argument is set to checked.
     */
    private static void checkRadio(RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3) {
        radioButton1.setChecked(true);
        radioButton2.setChecked(false);
        radioButton3.setChecked(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same pageName is used in onResume and onPause, so each page start has a matching
        // page end.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference, so the static field no longer keeps callbacks that capture
        // this activity.
        payCallback = null;
    }
    /**
     * The no-argument Handler is tied to the Looper of the thread that constructs the activity.
     * Only messages with what equal to 1 are handled, and their obj must be a String.
     */
    Handler payHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status strings are compared in order. Any status other than the three listed
                    // falls through to onPayError.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        payCallback.onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 支付结果确认中
                        AppUtils.showToast(activity, "支付结果确认中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 支付取消
                        payCallback.onPayCancel();
                    } else {
                        // 其他值判断为支付失败
                        payCallback.onPayError();
                    }
                    break;
            }
        }
    };
    /**
     * Static, so it is null before onCreate and after onDestroy. It is shared by all instances,
     * and the last onCreate to run wins.
     */
    public static PayCallback payCallback;

    /**
     * One method per payment outcome. The activity's callback turns each outcome into a
     * single-button result dialog.
     */
    public interface PayCallback {
        void onPaySuccess();
        void onPayError();
        void onPayCancel();
    }
}
