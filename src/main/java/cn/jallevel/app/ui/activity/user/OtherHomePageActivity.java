/*
 * Shows another user's home page: profile, win streaks and rates, follow state and a list of
 * today's guesses. onCreate binds the views, reads the user id from the intent and calls loadData.
 * The loadData callback parses the response into userInfo and a gamble list and hands both to the
 * adapter. userInfo stays null until a load succeeds, and onClickFollow relies on that to ignore
 * taps made before then.
 */
package cn.jallevel.app.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.user.TodayGamble;
import cn.jallevel.app.bean.user.UserInfomation;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.adapter.TodayGuessAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人主页：用户资料、战绩和今日竞猜
 */
public class OtherHomePageActivity extends Activity {
    @Bind(R.id.other_home_face)
    ImageView faceIv;
    @Bind(R.id.other_home_nick)
    TextView nickTv;
    @Bind(R.id.other_home_descript)
    TextView descriptTv;
    @Bind(R.id.other_home_record)
    TextView recordTv;
    @Bind(R.id.other_home_percent)
    TextView percentTv;
    @Bind(R.id.other_home_follow)
    TextView followTv;
    @Bind(R.id.other_home_listview)
    ListView listView;

    String userId;
    UserInfomation userInfo;
    TodayGuessAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_home_page);
        ButterKnife.bind(this);
        AppUtils.initTitleBar(this, R.string.other_home_title);

        // The id is sent as user_id by loadData and passed to AppUtils.follow when following.
        userId = getIntent().getStringExtra(AppConfig.FOLLOW_OTHER_USER_ID);
        adapter = new TodayGuessAdapter(this);
        listView.setAdapter(adapter);
        // Loading starts right after the adapter is attached, so the list stays empty until a
        // response arrives.
        loadData();
    }

    void loadData() {
        RequestParams params = AppUtils.createParams();
        params.put("user_id", userId);
        AppUtils.post(AppConfig.baseUrl + "/Api/User/homePage", params, new HttpCallback() {
            @Override
            public void onSuccess(String res) {
                try {
                    JSONObject json = new JSONObject(res);
                    // Both code 200 and a non-null data object are required. Any other reply shows
                    // the server's msg as a toast.
                    if (json.getInt("code") == 200 && !json.isNull("data")) {
                        JSONObject data = json.getJSONObject("data");
                        userInfo = new UserInfomation();
                        userInfo.setJson(data.getJSONObject("userInfo"));
                        // The profile is shown before gambleList is parsed. If gambleList is
                        // malformed, the header is already filled but the adapter gets nothing,
                        // and the exception is logged below.
                        showUserInfo();

                        JSONArray array = data.getJSONArray("gambleList");
                        List<TodayGamble> gambles = new ArrayList<TodayGamble>();
                        for (int i = 0; i < array.length(); i++) {
                            TodayGamble gamble = new TodayGamble();
                            gamble.setJson(array.getJSONObject(i));
                            gambles.add(gamble);
                        }
                        // The adapter gets the list only after every entry has parsed, so a
                        // partial list never reaches it.
                        adapter.setUserInfo(userInfo);
                        adapter.setGambles(gambles);
                    } else {
                        AppUtils.showToast(OtherHomePageActivity.this, json.getString("msg"));
                    }
                } catch (Exception e) {
                    AppUtils.logError("加载个人主页失败", e);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                AppUtils.logError("加载个人主页失败", error);
                // A transport failure both logs and shows a network-error toast, while parse
                // errors are only logged.
                AppUtils.showToast(OtherHomePageActivity.this, R.string.net_error);
            }
        });
    }

    void showUserInfo() {
        // The default avatar is set first, then ImageLoader is asked to load the face URL into the
        // same view.
        faceIv.setImageResource(R.drawable.ic_set_nomal_avatar);
        ImageLoader.getInstance().displayImage(userInfo.getFace(), faceIv);
        nickTv.setText(userInfo.getNickName());
        descriptTv.setText(userInfo.getDesCript());
        recordTv.setText(String.format("当前%s连胜  最高%s连胜  粉丝%s", userInfo.getCurrentFootballVicts(),
                userInfo.getMaxFootballVicts(), userInfo.getFansNum()));
        // %% prints a literal percent sign; for example a week value of "60" gives 周60%.
        percentTv.setText(String.format("周%s%%  月%s%%  季%s%%", userInfo.getWeekPercnet(),
                userInfo.getMonthPercnet(), userInfo.getSeasonPercnet()));
        // "1" means already followed. Any other value, including null, shows the follow label.
        followTv.setText("1".equals(userInfo.getIsFollow()) ? "已关注" : "关注");
    }

    @OnClick(R.id.other_home_follow)
    public final void onClickFollow() {
        // Does nothing before a successful load or when the user is already followed, so the
        // follow request is not sent again.
        if (userInfo == null || "1".equals(userInfo.getIsFollow())) {
            return;
        }
        AppUtils.follow(this, userId, new Runnable() {
            @Override
            public void run() {
                // The local flag is updated as well, so a second tap hits the early return above.
                userInfo.setIsFollow("1");
                followTv.setText("已关注");
            }
        });
    }
}
