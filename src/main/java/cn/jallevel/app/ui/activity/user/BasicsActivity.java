/*
 * Shows the signed-in user's nickname, username, registration time and self-description, read from
 * AppConfig.currentUser in onCreate. Tapping the introduction row opens the introduction screen,
 * and a result from it with result code 5 replaces the shown description with the returned text.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.util2.StatusBarHelper;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BasicsActivity extends Activity {
    @Bind(R.id.head_iv_back)
    ImageView backButton;
    @Bind(R.id.head_tv_title)
    TextView titleText;
    @Bind(R.id.tv_basic_name)
    TextView nameText;
    @Bind(R.id.tv_basic_phonenumber)
    TextView phoneText;
    @Bind(R.id.tv_basic_reg_time)
    TextView regTimeText;
    @Bind(R.id.tv_basic_introduce)
    TextView introduceText;
    @Bind(R.id.rl_basics_introduce)
    RelativeLayout introduceLayout;

    private String pageName = "用户基本资料";

    @OnClick(R.id.head_iv_back)
    public final void onBackClick() {
        finish();
    }

    @OnClick(R.id.rl_basics_introduce)
    public final void onIntroduceClick() {
        // The introduction screen is started for a result, and the returned description is handled
        // in onActivityResult.
        startActivityForResult(new Intent(this, IntroduceActivity.class), 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode 5 updates the text, read from the "descript" extra of the returned
        // intent. Any other result, including a cancel, leaves the old description on screen.
        if (resultCode == 5) {
            introduceText.setText(data.getStringExtra("descript"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_basics);
        ButterKnife.bind(this);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setStatusBarVisible(true);
        statusBarHelper.setStatusBarResource(R.color.statebar_bg);
        titleText.setText(R.string.basics_title);
        nameText.setText(AppConfig.currentUser.getNickName());
        phoneText.setText(AppConfig.currentUser.getUsername());
        // regTime is in seconds, so it is scaled to milliseconds for Date and shown in the
        // device's time zone, e.g. 90000 becomes 1970-01-02 01:00 in UTC.
        long time = AppConfig.currentUser.getRegTime();
        Date date = new Date(time * 1000);
        SimpleDateFormat sds = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        regTimeText.setText(sds.format(date));
        introduceText.setText(AppConfig.currentUser.getDescript());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics page end and pause pair with the start and resume calls in onResume, and
        // pageName is the page label.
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
