/*
 * Runs the phone-and-password login screen. onCreateView inflates the layout, binds the views
 * through ButterKnife, creates the user store and prefills the mobile field. Focus and click
 * handlers switch icons, clear input, toggle password visibility and open the forgot-password
 * screen. loginBtnClick checks the input, posts the credentials, and on an accepted reply saves
 * the user, sets the activity result, starts the notification service and finishes the host
 * activity. Visibility changes send analytics page start and end events.
 */
package cn.jallevel.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.service.NotifycationService;
import cn.jallevel.app.ui.activity.ForgetPsdActivity;
import cn.jallevel.app.ui.dialog.LoadingDialog;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class LoginFragment extends Fragment {

    /**
     * The bound fields are null until onCreateView calls ButterKnife.bind, so no handler may run
     * before then.
     */
    @Bind(R.id.login_passwrod)
    EditText password;
    @Bind(R.id.login_btn)
    TextView loginBtn;
    @Bind(R.id.login_passwrod_eye)
    ImageView passwordEye;
    @Bind(R.id.login_passwrod_icon)
    ImageView passwordIcon;
    @Bind(R.id.login_mobile_clear)
    View mobileClearIv;
    @Bind(R.id.login_mobile)
    EditText mobile;
    @Bind(R.id.login_mobile_icon)
    ImageView mobileIcon;

    /**
     * userStore is created in onCreateView and used only when a login succeeds, to store the
     * returned User.
     */
    UserStore userStore;


    private String pageName = "登录";

    @OnClick(R.id.login_mobile_clear)
    public final void mobileClearClick(){
        mobile.requestFocus();
        mobile.setText("");
        password.setText("");
    }

    @OnFocusChange(R.id.login_mobile)
    public final void mobileFocusChange(boolean hasFocus){
        if (hasFocus){
            mobileClearIv.setVisibility(View.VISIBLE);
            mobileIcon.setImageResource(R.drawable.ic_login_phone_select);
        }else {
            mobileClearIv.setVisibility(View.GONE);
            mobileIcon.setImageResource(R.drawable.ic_login_phone_normal);
        }
    }

    @OnClick(R.id.forget_pwd_btn)
    public final void forgetPwdClick(){
        startActivity(new Intent(getActivity(),ForgetPsdActivity.class));
    }


    @OnFocusChange(R.id.login_passwrod)
    public final void passwordFocusChange(boolean hasFocus){
        if (hasFocus){
            passwordIcon.setImageResource(R.drawable.ic_login_password_select);
        }else {
            passwordIcon.setImageResource(R.drawable.ic_login_password_normal);
        }
    }

    @OnClick(R.id.login_passwrod_eye)
    public final void pwdEyeClick(){
        // The whole inputType must equal exactly the hidden-password combination. Any other value,
        // including the visible variant, falls to the else branch and becomes hidden. Starting
        // hidden, a tap shows the text; a second tap hides it again.
        if (password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
            passwordEye.setImageResource(R.drawable.ic_passwor_openeye);
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else {
            passwordEye.setImageResource(R.drawable.ic_passwor_closedeye);
            password.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        }
        // Changing the input type can move focus, so focus is requested again to keep the cursor
        // in the password field.
        password.requestFocus();
    }


    @OnClick(R.id.login_btn)
    public final void loginBtnClick() {
        final String mobileStr = mobile.getText().toString();

        if (! AppUtils.isMobile(mobileStr)){
            AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(),R.string.mobile_error));
            return;
        }

        final String passwordStr = password.getText().toString();
        if (AppUtils.isEmpty(passwordStr)){
            AppUtils.showToast(getActivity(), "密码不能为空");
            return;
        }

        if (! AppUtils.isValidPassword(passwordStr)){
            AppUtils.showToast(getActivity(), "账号或密码错误");
            return;
        }
        String url = AppConfig.baseUrl + "/Api/UserLogin/login";
        RequestParams params = AppUtils.createParams();
        params.put("mobile", mobileStr);
        params.put("password",passwordStr);

        // The callback's onStart creates and shows the loading dialog, and onFinish dismisses that
        // same instance.
        AppUtils.post(url, params, new HttpCallback() {

            private LoadingDialog loadingDialog;
            @Override
            public void onStart() {
                loadingDialog = new LoadingDialog(getActivity(),"登录中");
                loadingDialog.show();
            }

            @Override
            public void onFailure(Throwable t) {
                AppUtils.showToast(getActivity(), AppUtils.getString(
                        getActivity(), R.string.login_failure));
                // RESULT_CANCELED is set but the activity is left open, so the user can try again.
                getActivity().setResult(Activity.RESULT_CANCELED);
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String content) {

                try {
                    JSONObject json = new JSONObject(content);
                    int code = json.getInt("code");
                    // Success needs code 200 or 1010 and a non-null data object. For example, code
                    // 200 with data null goes to the else branch and shows the server's msg.
                    if ((code == 200 || code == 1010)
                            && ! json.isNull("data")){
                        JSONObject data = json.getJSONObject("data");
                        String userToken = data.getString("userToken");
                        JSONObject userInfo = data.getJSONObject("userInfo");
                        User user = new User();
                        // The User is built from userInfo plus the token, then both saved to the
                        // store and made the current user.
                        user.setJson(userInfo,userToken);
                        userStore.save(user);
                        AppConfig.setCurrentUser(getActivity(),user);
                        AppUtils.showToast(getActivity(), AppUtils.getString(
                                getActivity(), R.string.login_success));
                        // The result is set before finish so the caller receives RESULT_OK.
                        getActivity().setResult(Activity.RESULT_OK);

                        Intent intent = new Intent(getActivity(), NotifycationService.class);
                        getActivity().startService(intent);

                        getActivity().finish();
                    }else {
                        AppUtils.showToast(getActivity(), json.getString("msg"));
                    }

                } catch (Exception e) {
                    AppUtils.showToast(getActivity(), AppUtils.getString(
                            getActivity(), R.string.login_failure));
                }

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the prefill below, because mobile is null until bind assigns
        // it.
        View view = inflater.inflate(R.layout.fragment_login_layout,null);
        ButterKnife.bind(this,view);
        userStore = new UserStore(getActivity(),new User());
        String mobile_str = AppUtils.getString(getActivity(), AppConfig.USERNAME_KEY);
        // Only a non-null stored value is written into the mobile field.
        if (mobile_str!=null)
            mobile.setText(mobile_str);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(pageName);//统计页面
        }
        else {
            MobclickAgent.onPageEnd(pageName);
        }
    }
}
