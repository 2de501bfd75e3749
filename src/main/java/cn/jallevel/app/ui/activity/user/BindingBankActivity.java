/*
 * Presents a form for binding a bank card. The user types a real name, card number and withdraw
 * password, and picks a bank and a province-city pair from wheel pickers. onCreate reads city.json
 * from assets and flattens it into provinceNames and cityNames, which the province picker and
 * ProvinceCityListener index by the same positions. binding_bank posts the form through
 * BindCallback, whose success sets bindSuccess so that the next press opens DrawingActivity.
 * bankNames is filled each time the bank picker is shown and read back by BankSelectListener.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BindingBankActivity extends Activity {

    /**
     * Set to this in onCreate; it serves as the context for pickers, toasts and the callbacks.
     */
    Context context;

    @Bind(R.id.head_iv_back)
    ImageView backIcon;

    @Bind(R.id.head_tv_title)
    TextView titleText;

    @Bind(R.id.et_binding_username)
    EditText trueNameInput;

    @Bind(R.id.tv_bank_province)
    TextView provinceText;

    @Bind(R.id.et_bind_draw_password)
    EditText passwordInput;

    @Bind(R.id.iv_bind_passwrod_eye)
    ImageView passwordEyeIcon;

    @Bind(R.id.et_bank_no)
    EditText bankNumberInput;

    @Bind(R.id.tv_bank_count)
    TextView bankText;

    @Bind(R.id.btn_binding)
    Button bindButton;

    /**
     * Holds the parsed asset JSON only between onCreate and parseCityData, which drops it.
     */
    private JSONObject cityJson;

    /**
     * Parallel lists: cityNames.get(i) holds the cities of provinceNames.get(i).
     */
    ArrayList<String> provinceNames = new ArrayList<String>();
    ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
    /**
     * Stays null until the bank picker is first shown, and is rebuilt on each show so the listener
     * reads the same list the picker displays.
     */
    ArrayList<String> bankNames;

    /**
     * False until BindCallback reports success, after which binding_bank opens the withdraw screen
     * instead of posting.
     */
    boolean bindSuccess = false;

    //解析省份及其城市列表
    private void parseCityData(){
        try {
            // Expects citylist entries of the form {name, city:[{name}]}. A province and its
            // cities are added together only after all its cities parse, so the two lists stay the
            // same length.
            JSONArray cityArr = cityJson.getJSONArray("citylist");
            for(int i=0;i<cityArr.length();i++){
                JSONObject provinceJson = cityArr.getJSONObject(i);
                String provinceName = provinceJson.getString("name");
                ArrayList<String> cityInProvince = new ArrayList<String>();
                JSONArray cities = provinceJson.getJSONArray("city");
                for(int j=0;j<cities.length();j++){
                    JSONObject city = cities.getJSONObject(j);
                    String cityName = city.getString("name");
                    cityInProvince.add(cityName);

                }

                provinceNames.add(provinceName);
                cityNames.add(cityInProvince);
            }
        }catch (JSONException e){
            AppUtils.logError("", e);
        }
        // Released once flattened, since only the lists are used afterward.
        cityJson = null;
    }

    private void showBankPicker(){
        OptionsPickerView pvOptions = new OptionsPickerView(context);
        pvOptions.setTitle("开户银行");
        bankNames = new ArrayList<String>();
        bankNames.add("中国工商银行");
        bankNames.add("中国银行");
        bankNames.add("交通银行");
        bankNames.add("中国邮政储蓄银行");
        bankNames.add("中国农业银行");
        bankNames.add("广东发展银行");
        bankNames.add("中国建设银行");
        bankNames.add("招商银行");
        bankNames.add("中国人民银行");
        pvOptions.setPicker(bankNames);
        pvOptions.setCyclic(false);
        // Starts the wheel on the first bank.
        pvOptions.setSelectOptions(0);
        pvOptions.setOnoptionsSelectListener(new BankSelectListener(this));
        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bind_bank);
        context = this;
        ButterKnife.bind(this);
        titleText.setText(R.string.binding_bank_title);
        StatusBarHelper statebarHelper = new StatusBarHelper(this);
        statebarHelper.setStatusBarVisible(true);
        statebarHelper.setStatusBarResource(R.color.statebar_bg);

        try {
            StringBuffer sb = new StringBuffer();
            // Reads city.json in chunks of up to 1024 bytes, appends each decoded chunk, and
            // closes the stream when read returns -1.
            InputStream in = getAssets().open("city.json");
            byte[] bytes = new byte[1024];
            while (true) {
                int readSize = in.read(bytes);
                if (readSize == -1) {
                    in.close();
                    break;
                }
                String s = new String(bytes, 0, readSize, "UTF-8");
                sb.append(s);
            }

            cityJson = new JSONObject(sb.toString());
        } catch (IOException e) {
            AppUtils.logError("", e);
        } catch (JSONException e) {
            AppUtils.logError("", e);
        }

        // Fills provinceNames and cityNames before any picker can be opened.
        parseCityData();

    }

    @OnClick(R.id.tv_bank_province)
    public final void onProvinceClick(){
        OptionsPickerView pvOptions = new OptionsPickerView(context);
        pvOptions.setTitle("开户省份城市");
        // true links the wheels, so the city wheel shows the list for the currently selected
        // province.
        pvOptions.setPicker(provinceNames, cityNames, true);
        pvOptions.setCyclic(false);
        //设置默认选中项
        pvOptions.setSelectOptions(0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new ProvinceCityListener(this));

        //点击弹出选项选择器
        pvOptions.show();

    }

    @OnClick(R.id.tv_bank_count)
    public final void onBankClick(){
        showBankPicker();
    }

    @OnClick(R.id.iv_bind_passwrod_eye)
    public final void onPasswordEyeClick(){
        // Compares against the exact hidden input type, so any other type, such as the visible
        // variant, switches back to hidden; the eye icon follows the new state.
        if(passwordInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            passwordEyeIcon.setImageResource(R.drawable.ic_passwor_openeye);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }else{
            passwordEyeIcon.setImageResource(R.drawable.ic_passwor_closedeye);
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // Keeps focus on the password field after its input type changes.
        passwordInput.requestFocus();
    }


    @OnClick(R.id.head_iv_back)
    public final void onBackClick(){
        finish();
    }

    public void binding_bank(View v){
        String provinceName = null;
        String cityName  = null;
        String trueName;
        String psw;

        if(bindSuccess == false){
            trueName = trueNameInput.getText().toString();
            psw = passwordInput.getText().toString();
            String bankStr = bankText.getText().toString();
            String cardIdStr = bankNumberInput.getText().toString();
            // Every bank name in the list has at least four characters, so a shorter text means no
            // bank was picked, and the picker opens instead of a request.
            if(bankStr.length()<4){
                AppUtils.showToast(context, "请绑定银行卡");
                showBankPicker();
                return;
            }




            // Expects "province city" as written by ProvinceCityListener, so "A B" gives
            // provinceName A and cityName B; when the text is empty, both stay null.
            if(!provinceText.getText().equals("")){
                String[] parts = provinceText.getText().toString().split(" ");
                provinceName = parts[0];
                cityName = parts[1];
            }




            //请求服务器绑定银行卡
            RequestParams params;
            params = AppUtils.createParams();
            params.put("bank_name", bankStr);
            params.put("bank_card_id", cardIdStr);
            params.put("province", provinceName);
            params.put("true_name", trueName);
            params.put("city", cityName);
            params.put("bank_extract_pwd", passwordInput.getText().toString());
            // The reply goes to BindCallback, which updates the stored user and bindSuccess.
            AppUtils.post(AppConfig.baseUrl + "/Api/User/bindBankCard", params, new BindCallback(this));

        }else{
            // After a successful bind, the button opens the withdraw screen and closes this one.
            startActivity(new Intent(context, DrawingActivity.class));
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end calls pair with onPause, so analytics time this screen under
        // pageName.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    private String pageName = "";

}
