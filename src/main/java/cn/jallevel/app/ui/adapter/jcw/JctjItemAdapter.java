/*
 * Fills a list of rows, one per JctjBean, and lets the user spend coins to view a row's chosen
 * side. getView binds each bean into a recycled WjcItemViewHolder; rows already traded, with a
 * result, or with rank 999999 show the chosen side, while the rest get a view button. Pressing it
 * opens the holder's confirm dialog, whose text and buttons depend on login state and coin
 * balance, and the holder's action field tells the dialog callbacks which case applies. Confirming
 * a purchase posts a trade request and, on success, updates and saves the current user's coins and
 * marks the bean traded.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.bean.jc.JctjBean;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.DhzxActivity;
import cn.jallevel.app.ui.activity.LoginActivity;
import cn.jallevel.app.ui.activity.user.OtherHomePageActivity;
import cn.jallevel.app.ui.activity.user.PrePaidActivity;
import cn.jallevel.app.ui.dialog.ComfirmDialog;
import cn.jallevel.app.ui.dialog.ComfirmDialog.ComfirmListener;
import cn.jallevel.app.ui.dialog.LoadingDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JctjItemAdapter extends BaseAdapter
{
    Activity activity;
    /**
     * These team names replace the home-win and away-win choice labels when a row shows its chosen
     * side.
     */
    String homeName;
    String guestName;
    private List<JctjBean> items = new ArrayList<>();
    /**
     * Used to persist the current user after a successful paid view changes its coin balances.
     */
    UserStore userStore;

    public JctjItemAdapter(Activity activity, String homeName, String guestName)
    {
        this.activity = activity;
        this.homeName = homeName;
        this.guestName = guestName;
        this.userStore = new UserStore(activity, new User());
    }

    public final void setItems(List<JctjBean> beans)
    {
        // Null or empty input is ignored, so the old rows stay shown; a non-empty list replaces
        // the contents in place, keeping the same list instance.
        if ((beans != null) && (beans.size() != 0)) {
            this.items.clear();
            this.items.addAll(beans);
            notifyDataSetChanged();
        }
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        WjcItemViewHolder holder;
        // Rows are recycled: a row is inflated and its holder stored in the tag only when no old
        // view is passed in, so every field set below has to be reset for each position.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_jcw_jctj_layout, null);
            holder = new WjcItemViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (WjcItemViewHolder) view.getTag();
        }
        final JctjBean bean = items.get(position);
        AppUtils.setVisible(holder.importIv, bean.isImport());
        holder.nickNameTv.setText(bean.getNickName());
        holder.weekPercentTv.setText(bean.getWeekPercnet() + "%");
        holder.monthPercentTv.setText(bean.getMonthPercent() + "%");
        holder.seasonPercentTv.setText(bean.getSeasonPercent() + "%");
        // With an empty URL the image view is left as the recycled row had it.
        if (!AppUtils.isEmpty(bean.getUserPic())) {
            ImageLoader.getInstance().displayImage(bean.getUserPic(), holder.userHeadIv);
        }
        // Remove the result icons left over from a recycled row, keeping the first child
        int matchCount = holder.matchResultLayout.getChildCount();
        // For example, with four children (the first plus three icons from the previous row),
        // removeViews(1, 3) leaves only the first.
        if (matchCount > 1) {
            holder.matchResultLayout.removeViews(1, matchCount - 1);
        }
        String[] matchResults = bean.getMatchResults();
        if ((matchResults != null) && (matchResults.length > 0)) {
            for (String result : matchResults) {
                int width = (int) AppUtils.getDimension(activity, R.dimen.dip_20);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                params.rightMargin = ((int) AppUtils.getDimension(activity, R.dimen.dip_2));
                ImageView icon = new ImageView(activity);
                // Each result string maps to one icon sized by dip_20 with a dip_2 right margin:
                // "1" or "0.5" win, "-1" or "-0.5" loss, "2" split; any other value adds no icon,
                // so a row can show fewer icons than results.
                if (("1".equals(result)) || ("0.5".equals(result))) {
                    icon.setImageResource(R.drawable.ic_win);
                } else if (("-1".equals(result)) || ("-0.5".equals(result))) {
                    icon.setImageResource(R.drawable.ic_los);
                } else if ("2".equals(result)) {
                    icon.setImageResource(R.drawable.ic_split);
                } else {
                    continue;
                }
                holder.matchResultLayout.addView(icon, params);
            }
        }
        double result = bean.getResult();
        // resultIv is made visible first because a recycled row may have hidden it; the same
        // number mapping as the match icons applies, and any other result, including 0, hides it.
        holder.resultIv.setVisibility(View.VISIBLE);
        if ((1.0D == result) || (0.5D == result)) {
            holder.resultIv.setImageResource(R.drawable.ic_win);
        } else if ((-1.0D == result) || (-0.5D == result)) {
            holder.resultIv.setImageResource(R.drawable.ic_los);
        } else if (2.0D == result) {
            holder.resultIv.setImageResource(R.drawable.ic_split);
        } else {
            holder.resultIv.setVisibility(View.GONE);
        }
        // The row shows the chosen side instead of an active view button when the bean is already
        // traded, its rank equals 999999, or it has any nonzero result; otherwise setBean turns
        // the button into a paid view action.
        if ((bean.isTraded()) || (bean.getRank() == 999999) || (bean.getResult() != 0.0D))
            holder.showChoseSideText(bean.getChoseSideText());
        else {
            holder.setBean(bean);
        }
        // The listener is replaced on every bind, so a recycled row's avatar opens the home page
        // of the user from its current bean.
        holder.userHeadIv.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, OtherHomePageActivity.class);
                intent.putExtra(AppConfig.FOLLOW_OTHER_USER_ID, bean.getUserId());
                activity.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Holds one row's views and acts as the listener of its own confirm dialog; the dialog is
     * built once per holder and reused for every bean the row shows.
     */
    static class WjcItemViewHolder
            implements ComfirmListener
    {

        @Bind({R.id.item_jcw_jctj_user_pic})
        ImageView userHeadIv;
        @Bind({R.id.item_jcw_jctj_import_pic})
        ImageView importIv;
        @Bind({R.id.item_jcw_jctj_nick_name})
        TextView nickNameTv;
        @Bind({R.id.item_jcw_jctj_week})
        TextView weekPercentTv;
        @Bind({R.id.item_jcw_jctj_month})
        TextView monthPercentTv;
        @Bind({R.id.item_jcw_jctj_season})
        TextView seasonPercentTv;
        @Bind({R.id.item_jcw_jctj_match_result})
        LinearLayout matchResultLayout;
        @Bind({R.id.item_jcw_jctj_view_btn})
        View viewBtn;
        @Bind({R.id.item_jcw_jctj_viewed_iv})
        ImageView viewedIv;
        @Bind({R.id.item_jcw_jctj_view_tv})
        TextView viewTv;
        @Bind({R.id.item_jcw_jctj_result_iv})
        ImageView resultIv;
        JctjItemAdapter adapter;
        /**
         * Only setBean assigns this, so the dialog callbacks act on the last bean bound as
         * purchasable.
         */
        JctjBean bean;
        ComfirmDialog dialog;
        /**
         * Carries the dialog's meaning from the view-button click to onLeftClick and onRightClick:
         * 0 not logged in, 1 too few coins, 2 enough coins to buy.
         */
        int action;

        public WjcItemViewHolder(JctjItemAdapter adapter, View view)
        {
            this.adapter = adapter;
            ButterKnife.bind(this, view);
            dialog = new ComfirmDialog(adapter.activity, this);
        }

        public final void setBean(JctjBean bean)
        {
            this.bean = bean;
            // Resets each part of the button that showChoseSideText changes, since the holder may
            // have shown a traded row before.
            viewBtn.setClickable(true);
            viewBtn.setBackgroundResource(R.drawable.drawable_jctj_btn);
            viewedIv.setVisibility(View.GONE);
            viewTv.setTextColor(AppUtils.getColor(adapter.activity, R.color.main_white));
            viewTv.setText("查看");
            viewBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view)
                {
                    int needCoins = 0;
                    if (AppConfig.isLoggedIn()) {
                        // The price depends on the import flag and whether the rank is in the top ten
                        JSONObject tradeObj = AppConfig.getJsonObject("trade");
                        int rank = bean.getRank();
                        // Example: an import bean at rank 5 uses tradeCoin2 and a non-import bean
                        // at rank 12 uses tradeCoin3.
                        if ((!bean.isImport()) && (rank <= 10))
                            needCoins = AppUtils.getInt(tradeObj, "tradeCoin1");
                        else if ((bean.isImport()) && (rank <= 10))
                            needCoins = AppUtils.getInt(tradeObj, "tradeCoin2");
                        else if ((!bean.isImport()) && (rank > 10))
                            needCoins = AppUtils.getInt(tradeObj, "tradeCoin3");
                        else if ((bean.isImport()) && (rank > 10)) {
                            needCoins = AppUtils.getInt(tradeObj, "tradeCoin4");
                        }
                        // Both coin and unable coin count toward the price; 30 coin plus 10 unable
                        // coin is 40, which against a price of 50 selects the recharge and
                        // exchange dialog (action 1).
                        int totalCoins = AppConfig.currentUser.getCoin() + AppConfig.currentUser.getUnableCoin();
                        String matchType = "普通";
                        if (bean.isImport()) {
                            matchType = "重点";
                        }
                        if (totalCoins < needCoins) {
                            action = 1;
                            dialog.setContentText("查看" + matchType + "竞猜单场需" + needCoins + "金币，您的金币不足，请充值或用积分兑换");
                            dialog.setLeftBtnText("充值");
                            dialog.setRightBtnText("兑换");
                        }
                        else {
                            action = 2;
                            dialog.setContentText("查看" + matchType + "竞猜扣" + needCoins + "金币，请确认！");
                            dialog.setLeftBtnText("取消");
                            dialog.setRightBtnText("确认");
                        }
                    } else {
                        action = 0;
                        dialog.setContentText("用户未登陆");
                        dialog.setLeftBtnText("取消");
                        dialog.setRightBtnText("登陆");
                    }
                    dialog.show();
                }
            });
        }

        public final void showChoseSideText(String choseSideText)
        {
            viewBtn.setBackgroundResource(R.drawable.drawable_jctj_view_btn);
            viewedIv.setVisibility(View.GONE);
            viewTv.setTextColor(AppUtils.getColor(adapter.activity, R.color.jcw_view_tv));
            // The home-win and away-win labels "主胜" and "客胜" are shown as the team names given to
            // the adapter; any other text is shown as is.
            if ("主胜".equals(choseSideText))
                viewTv.setText(adapter.homeName);
            else if ("客胜".equals(choseSideText)) {
                viewTv.setText(adapter.guestName);
            }
            else {
                viewTv.setText(choseSideText);
            }
            // With clicks disabled, an already viewed row no longer triggers the purchase listener
            // set by an earlier setBean call.
            viewBtn.setClickable(false);
        }

        @Override
        public final void onLeftClick()
        {
            Intent intent;
            // Only the insufficient-coins dialog uses its left button, for recharging; for actions
            // 0 and 2 the left button does nothing here.
            if (action == 1) {
                intent = new Intent(this.adapter.activity, PrePaidActivity.class);
                this.adapter.activity.startActivity(intent);
            }
        }

        @Override
        public final void onRightClick()
        {
            Intent intent;
            switch (action) {
                case 0:
                    intent = new Intent(adapter.activity, LoginActivity.class);
                    adapter.activity.startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(adapter.activity, DhzxActivity.class);
                    adapter.activity.startActivity(intent);
                    break;
                case 2:
                    // Buys the view by posting the match id of the holder's current bean as
                    // gamble_id.
                    RequestParams params = AppUtils.createParams();
                    params.put("gamble_id", bean.getMatchId());
                    AppUtils.post(AppConfig.baseUrl + "/Api/Gamble/trade",
                            params, new HttpCallback()
                    {
                        private LoadingDialog loadingDialog;

                        public final void onStart()
                        {
                            // The loading dialog is created on the first start and kept in this
                            // callback for reuse.
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingDialog(adapter.activity);
                            }
                            loadingDialog.setMessage("查看中");
                            loadingDialog.show();
                        }

                        public final void onSuccess(String result)
                        {
                            try {
                                JSONObject obj = new JSONObject(result);
                                // A 200 code with non-null data carries the new balances: they
                                // replace the current user's coin fields and are saved, and the
                                // bean is marked traded so later getView calls also show the
                                // chosen side.
                                if ((obj.getInt("code") == 200) && (!obj.isNull("data"))) {
                                    JSONObject dataObj = obj.getJSONObject("data");
                                    AppConfig.currentUser.setCoin(dataObj.getInt("coin"));
                                    AppConfig.currentUser.setUnableCoin(dataObj.getInt("unable_coin"));
                                    adapter.userStore.save(AppConfig.currentUser);
                                    bean.setTraded(true);
                                    showChoseSideText(bean.getChoseSideText());
                                } else if (AppConfig.reloginCodes.contains(obj.getInt("code"))) {
                                    ComfirmDialog dialog = new ComfirmDialog(adapter.activity, new ComfirmListener()
                                    {
                                        @Override
                                        public final void onLeftClick()
                                        {
                                            new UserStore(adapter.activity, new User()).clear();
                                            AppConfig.setCurrentUser(adapter.activity, null);
                                            Intent intent = new Intent(adapter.activity, LoginActivity.class);
                                            adapter.activity.startActivity(intent);
                                        }

                                        @Override
                                        public final void onRightClick()
                                        {
                                        }
                                    });
                                    dialog.setContentText(obj.getString("msg"));
                                    dialog.hideCloseBtn(View.GONE);
                                    dialog.setLeftBtnText("确认");
                                    dialog.setSingleButton(true);
                                    dialog.show();
                                } else {
                                    AppUtils.showToast(adapter.activity, obj.getString("msg"));
                                }
                            } catch (Exception e) {
                                AppUtils.logError("查看竞猜失败", e);
                                AppUtils.showToast(adapter.activity, "查看失败");
                            }
                        }

                        public final void onFailure(Throwable throwable)
                        {
                            AppUtils.logError("查看竞猜失败", throwable);
                            AppUtils.showToast(adapter.activity, "查看失败");
                        }

                        public final void onFinish()
                        {
                            // Depends on onStart having run first, as that is where the loading
                            // dialog is created.
                            this.loadingDialog.dismiss();
                        }
                    });
            }
        }
    }
}
