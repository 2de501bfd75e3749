package cn.jallevel.app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.user.TodayGamble;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.DhzxActivity;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.activity.user.PrePaidActivity;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;

class TodayGuessAdapter$FollowGambleHolder implements ComfirmListener {

    @Bind(R.id.tv_today_guess_state)
    TextView stateText;
    @Bind(R.id.tv_today_guess_handcp)
    TextView handicapText;
    @Bind(R.id.tv_today_guess_playtype)
    TextView playTypeText;
    @Bind(R.id.iv_today_guess_imp_pic)
    ImageView impImage;
    @Bind(R.id.tv_today_guess_team_name)
    TextView teamText;
    @Bind(R.id.tv_today_guess_result)
    TextView resultText;
    @Bind(R.id.tv_today_guess_match_date)
    TextView matchTimeText;
    @Bind(R.id.tv_today_guess_match_name)
    TextView leagueText;
    @Bind(R.id.tv_today_guess_look)
    TextView lookText;

    ComfirmDialog dialog;

    int pendingAction;

    TodayGuessAdapter adapter;

    TodayGamble gamble;

    public TodayGuessAdapter$FollowGambleHolder(TodayGuessAdapter todayGuessAdapter, View view) {
        adapter = todayGuessAdapter;
        ButterKnife.bind(this, view);
        // 初始化消息对话框
        dialog = new ComfirmDialog(todayGuessAdapter.activity, this);
    }

    /**
     * 显示结果
     */
    public final void showResultState() {
        lookText.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
    }

    /**
     * 显示查看按钮
     */
    public final void showTradeButton(TodayGamble gamble) {
        lookText.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.GONE);
        this.gamble = gamble;
        lookText.setClickable(true);
        lookText.setOnClickListener(new TodayGuessAdapter$FollowGambleHolder$1(this));
    }

    @Override
    public final void onLeftClick() {

        switch (pendingAction) {
            // 未登陆，取消操作
            case 0:
                return;
            // 金币不足 充值
            case 1:
                Intent toPrepare = new Intent(
                        adapter.activity, PrePaidActivity.class);
                adapter.activity.startActivity(toPrepare);
			default:
				return;
        }
    }

    @Override
    public final void onRightClick() {
        switch (pendingAction) {
            // 未登陆 登陆操作
            case 0:
                Intent toLogin = new Intent(
                        adapter.activity, LoginActivity.class);
                adapter.activity.startActivity(toLogin);
                return;
            // 金币不足 兑换
            case 1:
                Intent dhzx = new Intent(
                        adapter.activity, DhzxActivity.class);
                adapter.activity.startActivity(dhzx);
                return;
            // 交易 确认操作
            case 2:
                Activity activity = adapter.activity;
                RequestParams reqParams = AppUtils.createParams();
                reqParams.put(
                        "gamble_id", gamble.getGambleId());
                AppUtils.post(AppConfig.baseUrl
                                + "/Api/Gamble/trade",
                        reqParams,
                        new TodayGuessAdapter$FollowGambleHolder$2(this));

        }
    }
}
