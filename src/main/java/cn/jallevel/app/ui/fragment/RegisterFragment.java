/*
 * Drives a phone-number registration screen. The user enters a mobile number, a password and an
 * SMS code. The send-code button posts the number and starts a 60-second countdown on a Timer,
 * which resetVercodeButton cancels when the request fails, the response is rejected, or the
 * fragment is destroyed. The register button validates all three inputs, posts them, and on
 * success stores the returned user and finishes the host activity with RESULT_OK. Toggling the
 * agreement flag switches whether the register button is clickable. Every handler relies on the
 * view fields being bound in onCreateView first.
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
import cn.jallevel.app.ui.activity.WebActivity;
import cn.jallevel.app.ui.dialog.LoadingDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterFragment extends Fragment {

    @Bind(R.id.register_agreement_iv)
    ImageView agreeIcon;

    @Bind(R.id.register_mobile_clear)
    View mobileClearIcon;

    @Bind(R.id.register_mobile_icon)
    ImageView mobileIcon;

    @Bind(R.id.register_mobile)
    EditText mobileInput;

    @Bind(R.id.register_btn)
    TextView registerButton;

    @Bind(R.id.register_passwrod_eye)
    ImageView passwordEye;

    @Bind(R.id.register_passwrod)
    EditText passwordInput;

    @Bind(R.id.register_passwrod_icon)
    ImageView passwordIcon;

    @Bind(R.id.register_vercode)
    EditText vercodeInput;

    @Bind(R.id.register_vercode_icon)
    ImageView vercodeIcon;

    @Bind(R.id.register_vercode_btn)
    TextView vercodeButton;

    //用户处理类
    UserStore userStore;

    /**
     * Shared between the send-code callback, which creates it, and resetVercodeButton, which
     * cancels it. It stays null until the first send-code request starts, and it is not set back
     * to null after cancel.
     */
    Timer countdownTimer;

    /**
     * This is the page name reported to MobclickAgent in setUserVisibleHint for both start and end
     * events.
     */
    private String pageName = "";

    /**
     * 同意用户注册协议
     */
    private boolean agreed = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, and bind must come right after it so that the
        // handlers below find their fields set.
        final View contentView = inflater.inflate(R.layout.fragment_register_layout, null);
        ButterKnife.bind(this, contentView);
        // The store is built around a fresh User; onRegisterClick later saves the server's user
        // through it.
        userStore = new UserStore(getActivity(), new User());
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its timer thread stops posting ticks after the fragment
        // is gone. If no code was ever requested, this does nothing.
        resetVercodeButton();
    }

    @OnClick(R.id.register_mobile_clear)
    public final void onMobileClearClick() {
        // Focus is requested before clearing, so onMobileFocusChange keeps the clear icon visible.
        mobileInput.requestFocus();
        mobileInput.setText("");
    }

    @OnFocusChange(R.id.register_mobile)
    public final void onMobileFocusChange(boolean hasFocus) {
        if (hasFocus) {
            mobileClearIcon.setVisibility(View.VISIBLE);
            mobileIcon.setImageResource(R.drawable.ic_login_phone_select);
        } else {
            mobileClearIcon.setVisibility(View.GONE);
            mobileIcon.setImageResource(R.drawable.ic_login_phone_normal);
        }
    }

    @OnFocusChange(R.id.register_passwrod)
    public final void onPasswordFocusChange(boolean hasFocus) {
        if (hasFocus) {
            passwordIcon.setImageResource(R.drawable.ic_login_password_select);
        } else {
            passwordIcon.setImageResource(R.drawable.ic_login_password_normal);
        }
    }

    @OnClick(R.id.register_passwrod_eye)
    public final void onPasswordEyeClick() {
        int inputType = passwordInput.getInputType();
        // The check is an exact match on the whole input type. 1|128=129 means hidden, so it
        // switches to 144 (visible password). Any other value, including 144, falls to the else
        // branch and goes back to 129.
        if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            passwordEye.setImageResource(R.drawable.ic_passwor_openeye);
            passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordEye.setImageResource(R.drawable.ic_passwor_closedeye);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move focus or the cursor, so focus is requested again to
        // keep the keyboard on the password field.
        passwordInput.requestFocus();
    }

    @OnFocusChange(R.id.register_vercode)
    public final void onVercodeFocusChange(boolean hasFocus) {
        if (hasFocus) {
            vercodeIcon.setImageResource(R.drawable.ic_login_vcode_select);
        } else {
            vercodeIcon.setImageResource(R.drawable.ic_login_vcode_normal);
        }
    }

    @OnClick(R.id.register_vercode_btn)
    public final void onSendVercodeClick() {
        final String mobile = mobileInput.getText().toString();
        // An invalid number sends no request; focus moves to the mobile field so the user can
        // correct it.
        if (!AppUtils.isMobile(mobile)) {
            mobileInput.requestFocus();
            AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.mobile_error));
        } else {
            final RequestParams params = AppUtils.createParams();
            params.put("mobile", mobile);
            AppUtils.post(AppConfig.baseUrl + "/Api/UserLogin/sendRegisteCode", params, new HttpCallback() {

                @Override
                public void onStart() {
                    // The countdown starts in onStart, before any response arrives, so the button
                    // is locked while the request is in flight.
                    countdownTimer = new Timer();
                    countdownTimer.schedule(new TimerTask() {
                        // seconds lives in the TimerTask, so each request gets its own counter.
                        // The first tick runs at once, with delay 0, and shows 59.
                        int seconds = 60;
                        @Override
                        public void run() {
                            seconds--;
                            // run() executes on the Timer's own thread, so the button text is
                            // changed through runOnUiThread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // After 60 ticks the label shows 0. The next tick, about 60
                                    // seconds after the start, takes seconds to -1 and resets the
                                    // button.
                                    if (seconds < 0) {
                                        resetVercodeButton();
                                    } else {
                                        vercodeButton.setText("重新获取(" + seconds + ")");
                                    }
                                }
                            });
                        }
                    }, 0, 1000);
                    // Making the button unclickable prevents a second request while the countdown
                    // runs; resetVercodeButton restores it.
                    vercodeButton.setClickable(false);
                    vercodeButton.setTextColor(AppUtils.getColor(getActivity(), R.color.reg_vercode_tv));
                    vercodeButton.setBackgroundResource(R.drawable.drawable_reg_vercode_btn);
                }

                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                        // Success requires both code 200 and a non-null data object. Anything else
                        // shows the server's msg and unlocks the button.
                        if (jsonObj.getInt("code") == 200 && !jsonObj.isNull("data")) {
                            JSONObject dataObj = jsonObj.getJSONObject("data");
                            if (dataObj.getInt("registe") != 1) {
                                // A registe value other than 1 is routed into the catch below, so
                                // it gets the same reset and generic error as a malformed
                                // response.
                                throw new Exception();
                            }
                            AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.send_vercode_success));
                        } else {
                            AppUtils.showToast(getActivity(), jsonObj.getString("msg"));
                            resetVercodeButton();
                        }
                    } catch (Exception ex) {
                        resetVercodeButton();
                        AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.send_vercode_error));
                    }
                }
                @Override
                public void onFailure(Throwable ex) {
                    resetVercodeButton();
                    AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.send_vercode_error));
                }

            });
        }
    }

    final void resetVercodeButton() {
        // The reset does nothing until a countdown has been created. After that, every call
        // cancels the timer (repeat cancels are harmless) and restores the button's label, color
        // and background.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            vercodeButton.setClickable(true);
            vercodeButton.setText("获取验证码");
            vercodeButton.setTextColor(AppUtils.getColor(getActivity(), R.color.main_white));
            vercodeButton.setBackgroundResource(R.drawable.drawable_dialog_orange_btn);
        }
    }

    @OnClick(R.id.register_agreement)
    public final void onAgreementClick() {
        // Opens the agreement page in WebActivity, passing an empty title and the agreement URL as
        // extras.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("EXTRA_TITLE", "");
        intent.putExtra("EXTRA_URL", AppConfig.baseUrl + "/Api/Index/agreement");
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.register_agreement_tv)
    public final void onAgreeTextClick() {
        toggleAgreement();
    }

    @OnClick(R.id.register_agreement_iv)
    public final void onAgreeIconClick() {
        toggleAgreement();
    }

    /**
     * 切换用户注册协议
     */
    private void toggleAgreement() {
        // agreed starts as true, so the first tap on either the icon or the text clears it and
        // disables registration.
        agreed  = !agreed;
        if (agreed) {
            agreeIcon.setImageResource(R.drawable.btn_select_rank);
            registerButton.setBackgroundResource(R.drawable.drawable_dialog_orange_btn);
        } else {
            agreeIcon.setImageResource(R.drawable.btn_normal_rank);
            registerButton.setBackgroundResource(R.drawable.drawable_reg_vercode_btn);
        }
        // Registration is blocked only through clickability; onRegisterClick itself does not check
        // agreed.
        registerButton.setClickable(agreed);
    }

    @OnClick(R.id.register_btn)
    public final void onRegisterClick() {
        final String mobile = mobileInput.getText().toString();

        // The checks run in the order mobile, password, code. The first failure shows its own
        // toast and returns before any request is made.
        if (!AppUtils.isMobile(mobile)) {
            AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.mobile_error));
            return;
        }

        final String password = passwordInput.getText().toString();
        if (!AppUtils.isValidPassword(password)) {
            AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.password_error));
            return;
        }
        final String vercode = vercodeInput.getText().toString();
        // The code must be non-empty and at least 4 characters long, so "123" is rejected and
        // "1234" passes. Longer codes are not limited here.
        if (AppUtils.isEmpty(vercode) || vercode.length() < 4) {
            AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.register_vercode_error));
            return;
        }
        RequestParams params = AppUtils.createParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("smsCode", vercode);
        params.put("platform", AppConfig.PLATFORM);
        AppUtils.post(AppConfig.baseUrl + "/Api/UserLogin/registe", params, new HttpCallback() {

            // The dialog is created in onStart and dismissed in onFinish, so onStart must run
            // before onFinish for the dismiss to find it.
            private LoadingDialog loadingDialog;

            @Override
            public void onStart() {
                loadingDialog = new LoadingDialog(getActivity(), "注册中");
                loadingDialog.show();
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    if (jsonObj.getInt("code") == 200 && !jsonObj.isNull("data")) {
                        JSONObject dataObj = jsonObj.getJSONObject("data");
                        // A missing userToken or userInfo throws here and lands in the catch below
                        // as a registration failure, and no user is stored.
                        String userToken = dataObj.getString("userToken");
                        JSONObject userInfoObj = dataObj.getJSONObject("userInfo");
                        User user = new User();
                        user.setJson(userInfoObj, userToken);
                        // 存储用户信息
                        userStore.save(user);
                        // The user is saved through userStore and also set as the app's current
                        // user before the activity closes with RESULT_OK.
                        AppConfig.setCurrentUser(getActivity(), user);
                        AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.register_success));
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        AppUtils.showToast(getActivity(), jsonObj.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any failure also stops a running send-code countdown, so the user can
                    // request a new code right away.
                    resetVercodeButton();
                    AppUtils.logError("", e);
                    AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.register_failure));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                resetVercodeButton();
                AppUtils.showToast(getActivity(), AppUtils.getString(getActivity(), R.string.register_failure));
            }

            @Override
            public void onFinish() {
                loadingDialog.dismiss();
            }

        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // MobclickAgent page start and end events follow the pager's visibility changes, so each
        // start is matched by an end when the page is hidden.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(pageName);
        } else {
            MobclickAgent.onPageEnd(pageName);
        }
    }

}
