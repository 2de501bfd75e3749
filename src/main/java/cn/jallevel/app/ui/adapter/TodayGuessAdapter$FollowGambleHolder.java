/*
 * Holds the views of one today-guess row and drives the paid flow for viewing that row's result.
 * showTradeButton remembers the row's TodayGamble and attaches TradeClickListener, which works out
 * a coin price, sets pendingAction and fills the holder's confirm dialog. The dialog's buttons
 * come back to onLeftClick and onRightClick, which branch on pendingAction. Only pendingAction 2
 * with the right button posts the trade request. Its TradeCallback stores the user's new coin
 * counts, marks the gamble traded and switches the row to its result, or clears the stored user
 * when the reply asks for a new login.
 */
package cn.jallevel.app.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.bean.user.TodayGamble;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.DhzxActivity;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.activity.user.PrePaidActivity;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;
import cn.jallevel.app.ui.dialog.LoadingDialog;

import org.json.JSONObject;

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

    /**
     * One dialog per holder, reused for every click; TradeClickListener rewrites its text and
     * button labels before each show.
     */
    ComfirmDialog dialog;

    /**
     * Records what the dialog is showing: 0 means not logged in, 1 means too few coins, 2 means
     * ready to trade. It is set just before the dialog is shown and read when a button is pressed.
     */
    int pendingAction;

    TodayGuessAdapter adapter;

    /**
     * The gamble last given to showTradeButton. Rows are recycled, so it is replaced whenever the
     * holder shows another gamble with a trade button, and its id is what the trade request sends.
     */
    TodayGamble gamble;

    public TodayGuessAdapter$FollowGambleHolder(TodayGuessAdapter todayGuessAdapter, View view) {
        adapter = todayGuessAdapter;
        // Binding must come before any use of the view fields; the dialog reports its button
        // clicks back to this holder.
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
        // The gamble and a new click listener are set on every call, so a recycled row always
        // trades the gamble it currently shows.
        this.gamble = gamble;
        lookText.setClickable(true);
        lookText.setOnClickListener(new TradeClickListener(this));
    }

    @Override
    public final void onLeftClick() {

        // For 0 the left button only closes; for 1 it opens the top-up screen and then reaches
        // default, which just returns.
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
        // For 0 the right button opens login, for 1 the exchange screen, and for 2 it posts the
        // trade for the stored gamble; any other value does nothing.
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
                // The request carries only the gamble id; the callback gets this holder so it can
                // update the same row.
                RequestParams reqParams = AppUtils.createParams();
                reqParams.put(
                        "gamble_id", gamble.getGambleId());
                AppUtils.post(AppConfig.baseUrl
                                + "/Api/Gamble/trade",
                        reqParams,
                        new TradeCallback(this));

        }
    }

    static class TradeClickListener implements View.OnClickListener {
        private TodayGuessAdapter$FollowGambleHolder holder;

        TradeClickListener(TodayGuessAdapter$FollowGambleHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int price = 0;
            if (AppConfig.isLoggedIn()) {
                JSONObject trade = AppConfig.getJsonObject("trade");
                int rank = holder.adapter.userInfo.getRank();
                // Four prices come from the trade config, chosen by whether the gamble is
                // important and whether rank is at most 10; for example, isImport "1" with rank 12
                // reads tradeCoin4. If isImport is neither "0" nor "1", price stays 0 and the coin
                // check below passes.
                if ("0".equals(holder.gamble.getIsImport())
                        && rank <= 10) {
                    price = AppUtils.getInt(
                            trade, "tradeCoin1");
                } else if ("1".equals(holder.gamble.getIsImport())
                        && rank <= 10) {
                    price = AppUtils.getInt(
                            trade, "tradeCoin2");
                } else if ("0".equals(holder.gamble.getIsImport())
                        && rank > 10) {
                    price = AppUtils.getInt(
                            trade, "tradeCoin3");
                } else if ("1".equals(holder.gamble.getIsImport())
                        && rank > 10) {
                    price = AppUtils.getInt(
                            trade, "tradeCoin4");
                }
                int coins = AppConfig.currentUser.getCoin();
                // Unable coins count toward the balance: with 30 coins, 20 unable coins and a
                // price of 40, total is 50, so case 2 is chosen.
                int total = AppConfig.currentUser.getUnableCoin() + coins;
                String gambleType = holder.gamble.getIsImport()
                        .equals("1") ? "重点" : "普通";
                if (total >= price) {
                    holder.pendingAction = 2;
                    holder.dialog.setContentText("查看"
                            + gambleType + "竞猜扣"
                            + price + "金币，请确认！");
                    holder.dialog.setLeftBtnText("取消");
                    holder.dialog.setRightBtnText("确认");
                } else {
                    holder.pendingAction = 1;
                    holder.dialog.setContentText("查看" + gambleType
                            + "竞猜单场需" + price + "金币，您的金币不足，请充值或用积分兑换");
                    holder.dialog.setLeftBtnText("充值");
                    holder.dialog.setRightBtnText("兑换");
                }
            } else {
                holder.pendingAction = 0;
                holder.dialog.setContentText("用户未登陆");
                holder.dialog.setLeftBtnText("取消");
                holder.dialog.setRightBtnText("登陆");
            }
            // The dialog is shown in every branch, and nothing is charged until the right button
            // is pressed in case 2.
            holder.dialog.show();
        }
    }

    static class TradeCallback extends HttpCallback {
        TodayGuessAdapter$FollowGambleHolder holder;
        private LoadingDialog loadingDialog;

        TradeCallback(TodayGuessAdapter$FollowGambleHolder holder) {
            this.holder = holder;
        }

        @Override
        public final void onStart() {
            // The loading dialog is created once per callback and reused if onStart runs again.
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(holder.adapter.activity);
            }
            this.loadingDialog.setMessage("查看中");
            this.loadingDialog.show();
        }

        @Override
        public final void onFailure(Throwable error) {
            AppUtils.logError("查看竞猜失败", error);
            AppUtils.showToast(this.holder.adapter.activity, "查看失败");
        }

        @Override
        public final void onSuccess(String res) {
            try {
                JSONObject json = new JSONObject(res);
                int code = json.getInt("code");
                // Success needs both code 200 and a non-null data object. The coin and unable coin
                // values from the reply are saved through the adapter's UserStore before the row
                // switches to its result.
                if (code == 200 && !json.isNull("data")) {
                    JSONObject data = json
                            .getJSONObject("data");
                    AppConfig.currentUser
                            .setCoin(data.getInt("coin"));
                    AppConfig.currentUser.setUnableCoin(
                            data.getInt(
                                    "unable_coin"));
                    this.holder.adapter.userModel.save(AppConfig.currentUser);
                    // Once the gamble is marked traded, getView shows its result from then on,
                    // even after the row is recycled.
                    this.holder.gamble.setTraded("1");
                    this.holder.showResultState();
                } else if (AppConfig.reloginCodes.contains(code)) {
                    ComfirmDialog dialog = new ComfirmDialog(
                            this.holder.adapter.activity, new ReLoginListener(this));
                    dialog.setContentText(json.getString("msg"));
                    dialog.hideCloseBtn(View.GONE);
                    dialog.setLeftBtnText("确认");
                    dialog.setSingleButton(true);
                    dialog.show();
                } else {
                    AppUtils.showToast(this.holder.adapter.activity,
                            json.getString("msg"));
                }
            } catch (Exception e) {
                AppUtils.logError("查看竞猜失败", e);
                AppUtils.showToast(this.holder.adapter.activity, "查看失败");
            }
        }

        @Override
        public final void onFinish() {

            // Runs after either outcome, so the loading dialog closes whether the request
            // succeeded or failed.
            this.loadingDialog.dismiss();
        }

        static class ReLoginListener implements ComfirmListener {
            private TradeCallback outer;

            ReLoginListener(TradeCallback outer) {
                this.outer = outer;
            }

            @Override
            public final void onLeftClick() {
                // Clears both the saved user and the in-memory current user before opening login,
                // so the old user's data is not reused.
                new UserStore(outer.holder.adapter.activity, new User()).clear();
                AppConfig.setCurrentUser(outer.holder.adapter.activity, null);
                Intent intent = new Intent(outer.holder.adapter.activity,
                        LoginActivity.class);
                outer.holder.adapter.activity.startActivity(intent);
            }

            /**
             * The dialog is set to a single button, so this listener acts only on the left click.
             */
            @Override
            public final void onRightClick() {
            }
        }
    }
}
