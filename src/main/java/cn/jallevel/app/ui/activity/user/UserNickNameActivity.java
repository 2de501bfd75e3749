package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util2.StatusBarHelper;
import cn.jallevel.app.util.common.AppUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * 编辑用户昵称
 */
public class UserNickNameActivity extends Activity {

	UserStore userInfoStore;
	private String pageName = "用户昵称";
	
	@Bind(R.id.head_tv_title)
	TextView titleView;
	
	@Bind(R.id.head_iv_back)
	View backView;
	
	@Bind(R.id.head_split_line)
	View splitLine;
	
	@Bind(R.id.et_user_nicname)
	EditText nickEdit;
	
	@Bind(R.id.head_tv_content)
	TextView saveView;
	
	@OnClick(R.id.clear_iv)
	public final void onClearClick(){
		nickEdit.setText("");
	}
	
	@OnClick(R.id.head_tv_content)
	public final void onSaveClick(){
		final String nick = nickEdit.getText().toString().trim();
		if(AppUtils.isEmpty(nick)){
			AppUtils.showToast(this, "昵称不能为空");
		}else{
			RequestParams params  = AppUtils.createParams();
			params.put("nick_name", nick);
			String loginUrl = AppConfig.baseUrl+"/Api/User/editNickName";
			AppUtils.post(loginUrl, params, new UserNickNameActivity$1(this));
		}
	}
	
	@Override
	public void onBackPressed() {
		return ;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_nicname);
		ButterKnife.bind(this);
		StatusBarHelper statusBarHelper = new StatusBarHelper(this);
		statusBarHelper.setStatusBarVisible(true);
		statusBarHelper.setStatusBarResource(R.color.statebar_bg);
		userInfoStore = new UserStore(this, new User());
		titleView.setText(R.string.user_nicname_title);
		saveView.setText("保存");
		saveView.setVisibility(View.VISIBLE);
		backView.setVisibility(View.GONE);
		splitLine.setVisibility(View.GONE);
	}
	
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
