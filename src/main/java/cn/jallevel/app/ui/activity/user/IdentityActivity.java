/*
 * Lets the current user submit a real name and identity number for verification, or shows already
 * verified values masked and read-only. onCreate binds the views. When AppConfig.currentUser
 * already has both values, it locks the two inputs and hides the submit button; otherwise
 * onSubmitClick posts the typed text to the confirmID endpoint. A successful reply copies the
 * returned values into the shared current user, saves it, optionally opens BindingBankActivity,
 * and closes the screen. onResume and onPause report page start and end to MobclickAgent.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.data.UserStore;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * 实名身份认证
 */
public class IdentityActivity extends Activity {

    @Bind(R.id.head_iv_back)
    ImageView ivBack;

    @Bind(R.id.et_name)
    EditText etName;

    @Bind(R.id.et_icno)
    EditText etIcno;

    @Bind(R.id.head_tv_title)
    TextView tvTitle;

    @Bind(R.id.btn_subjcet)
    Button btnSubmit;

    Context context;

    @OnClick(R.id.head_iv_back)
    public final void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        // Must follow setContentView so the bound views exist; tvTitle and the other fields are
        // null until this call.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.identity_title);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarVisible(true);
        statusBarHelper.setStatusBarResource(R.color.statebar_bg);
        context = this;

        // The user counts as verified only when both values are non-empty; if either is missing,
        // the inputs stay editable and the submit button stays visible.
        if (!AppUtils.isEmpty(AppConfig.currentUser.getTrueName()) && !AppUtils.isEmpty(AppConfig.currentUser.getIdentfy())) {//已实名
            etName.setFocusable(false);
            etName.setEnabled(false);
            etIcno.setFocusable(false);
            etIcno.setEnabled(false);

            StringBuffer maskedName = new StringBuffer(AppConfig.currentUser.getTrueName());
            StringBuffer maskedIdNumber = new StringBuffer(AppConfig.currentUser.getIdentfy());
            // StringBuffer.replace clamps an end index past the length, so everything after the
            // first character becomes "**": a three-character name shows its first character plus
            // two asterisks, and a one-character name gets "**" appended.
            etName.setText(maskedName.replace(1, maskedName.length() + 1, "**"));
            // Keeps the first four characters and everything from index 14 on, replacing indexes 4
            // to 13 with four asterisks; an 18-character value shows its first 4 and last 4
            // characters around "****".
            etIcno.setText(maskedIdNumber.replace(4, 14, "****"));
            btnSubmit.setVisibility(View.GONE);
        }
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


    @OnClick({R.id.btn_subjcet})
    public void onSubmitClick(View view) {
        // The text is sent exactly as typed, with no trimming or local checks; the reply decides
        // whether it was accepted.
        String name = etName.getText().toString();
        String icno = etIcno.getText().toString();
        RequestParams params = AppUtils.createParams();
        params.put("true_name", name);
        params.put("identfy", icno);
        AppUtils.post(AppConfig.baseUrl + "/Api/User/confirmID", params, new HttpCallback() {

            @Override
            public final void onSuccess(String t) {
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    // A code of 200 whose data is missing or null also falls into the else branch
                    // and shows msg instead of treating the submission as accepted.
                    if (code == 200 && !jsonObject.isNull("data")) {
                        AppUtils.showToast(context, AppUtils.getString(context, R.string.identy_ic_sucess));
                        JSONObject data = jsonObject.getJSONObject("data");
                        User user = AppConfig.currentUser;
                        user.setTrueName(data.getString("true_name"));
                        user.setIdentfy(data.getString("identfy"));
                        // user is the same object as AppConfig.currentUser, so the setters above
                        // already changed the shared instance. It is then saved through UserStore
                        // and passed to setCurrentUser.
                        new UserStore(context, new User()).save(user);
                        AppConfig.setCurrentUser(context, user);
                        // A caller that starts this screen with the extra "BINDING" set to that
                        // same string continues to bank binding; with any other value or no extra,
                        // the screen just closes.
                        if ("BINDING".equals(getIntent().getStringExtra("BINDING"))) {
                            startActivity(new Intent(context, BindingBankActivity.class));
                        }
                        finish();
                    } else {
                        // JSONObject.getString throws when msg is absent, which lands in the catch
                        // and is only logged, so no dialog appears.
                        String msg = jsonObject.getString("msg");
                        if (!AppUtils.isEmpty(msg)) {
                            new AlertDialog.Builder(context).setTitle("提示").setMessage(msg).setPositiveButton("确定", null).show();
                        }
                    }
                } catch (Exception e) {
                    AppUtils.logError("", e);
                }
            }
        });
    }
}
