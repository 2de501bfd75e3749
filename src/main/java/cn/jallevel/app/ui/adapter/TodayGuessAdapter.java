/*
 * Feeds a list of TodayGamble entries to a list view. setGambles replaces the stored list and
 * refreshes the view, and setUserInfo supplies the rank used for pricing and for hiding the trade
 * button. getView inflates or reuses a row, fills it from its gamble and chooses between the
 * result text and the trade button. The activity and UserStore kept here are shared with each row
 * holder for dialogs, navigation and saving the user.
 */
package cn.jallevel.app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.AppConfig;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.bean.user.TodayGamble;
import cn.jallevel.app.bean.user.UserInfomation;

import java.util.ArrayList;
import java.util.List;

public class TodayGuessAdapter extends BaseAdapter implements ListAdapter {

    Activity activity;

    UserStore userModel;

    /**
     * Filled only through setGambles; getView casts each item to TodayGamble.
     */
    private List gambles = new ArrayList();
    UserInfomation userInfo;

    private boolean hideTrade;

    public final void setUserInfo(UserInfomation userInfo) {
        // A null argument is ignored and the previous info is kept.
        if (userInfo != null) {
            this.userInfo = userInfo;
        }
    }

    public final void setGambles(List items) {
        // A null or empty list is ignored, so the old rows stay on screen instead of being
        // cleared.
        if (items != null && items.size() != 0) {
            this.gambles.clear();
            this.gambles.addAll(items);
            // 通知刷新
            this.notifyDataSetChanged();
        }
    }

    public TodayGuessAdapter(Activity activity) {
        this.activity = activity;
        this.userModel = new UserStore(activity, new User());
    }

    @Override
    public int getCount() {

        return this.gambles.size();
    }

    @Override
    public Object getItem(int position) {

        return this.gambles.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TodayGuessAdapter$FollowGambleHolder holder;

        // A reused row keeps its holder in the view tag, so binding and dialog creation happen
        // once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(
                    R.layout.item_layout_today_guess, null);
            holder = new TodayGuessAdapter$FollowGambleHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (TodayGuessAdapter$FollowGambleHolder) convertView.getTag();
        }

        TodayGamble gamble = (TodayGamble) this.gambles.get(position);
        // 设置图片是否重点
        if ("1".equals(gamble.getIsImport())) {
            holder.impImage.setVisibility(View.VISIBLE);
        } else {
            holder.impImage.setVisibility(View.GONE);
        }

        // playType 1 shows the chosen team, home when side is "1"; -1 shows big or small ball. Any
        // other value leaves both texts as the reused row had them.
        switch (Integer.parseInt(gamble.getPlayType())) {
            // 让球
            case 1:
                holder.playTypeText.setText("玩法: 全场让分");
                if (gamble.getChoseSide().equals("1")) {
                    holder.resultText.setText(gamble.getHomeTeamName());
                } else {
                    holder.resultText.setText(gamble.getAwayTeamName());
                }
                break;
            // 大小
            case -1:
                holder.playTypeText.setText("玩法: 全场大小");
                if (gamble.getChoseSide().equals("1")) {
                    holder.resultText.setText("大球");
                } else {
                    holder.resultText.setText("小球");
                }
            default:
                break;
        }

        holder.leagueText.setText(gamble.getUnitonName());

        holder.teamText
                .setText(gamble.getHomeTeamName()
                        + " VS "
                        + gamble.getAwayTeamName());
        holder.matchTimeText.setText(gamble.getGameDate()
                + "  " + gamble.getGameTime());
        holder.handicapText.setText("盘口: "
                + gamble.getHandcp() + " ("
                + gamble.getOdds() + ")");
        // 已交易、隐藏交易按钮或排名为999999时只显示结果
        if ("1".equals(gamble.isTraded())
                || this.hideTrade || userInfo.getRank() == 999999) {
            holder.showResultState();
        } else {
            holder.showTradeButton(gamble);
        }
        AppConfig.getJsonObject("gamble_result");
        return convertView;
    }

    /**
     * Takes effect the next time rows are drawn; this method does not request a refresh.
     */
    public final void setHideTrade(boolean hide) {
        this.hideTrade = hide;
    }

}
