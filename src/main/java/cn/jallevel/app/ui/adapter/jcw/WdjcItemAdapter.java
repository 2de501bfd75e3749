/*
 * Lists Gamble entries as rows. setItems copies the given entries into the adapter's own list, and
 * getView inflates or recycles a row whose WjcItemViewHolder sits in the view tag. Each bind
 * writes the league name, time, teams, play type, handicap with odds and chosen side. It then
 * picks the score, points and result display from the entry's values. Every branch sets visibility
 * both ways, since a recycled row keeps whatever the last row set.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.jc.Gamble;
import cn.jallevel.app.util.common.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class WdjcItemAdapter extends BaseAdapter {
    private Context context;
    private List<Gamble> items = new ArrayList<>();

    public WdjcItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay as they were. An empty list clears them.
     */
    public final void setItems(List<Gamble> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WjcItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jcw_wdjc_layout, null);
            holder = new WjcItemViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (WjcItemViewHolder) convertView.getTag();
        }
        Gamble gamble = items.get(position);
        holder.matchNameTv.setText(gamble.getUnionName());
        holder.matchTimeTv.setText(gamble.getDateTime());
        // No score yet: the placeholder text is shown in the normal color and the half-time score
        // is hidden.
        if (AppUtils.isEmpty(gamble.getScore())) {
            holder.fullScoreTv.setText("未结算");
            holder.fullScoreTv.setTextColor(AppUtils.getColor(context, R.color.navbar_normal));
            holder.halfScoreTv.setVisibility(View.GONE);
        }
        else {
            holder.fullScoreTv.setText(gamble.getScore());
            holder.fullScoreTv.setTextColor(AppUtils.getColor(context, R.color.main_red));
            holder.halfScoreTv.setText(gamble.getHalfScore());
            holder.halfScoreTv.setVisibility(View.VISIBLE);
        }
        String matchText = String.format("%s VS %s", gamble.getHomeTeamName(), gamble.getAwayTeamName());
        holder.matchAgainstTv.setText(matchText);

        AppUtils.setVisible(holder.impIv, gamble.isImpt());
        String playTypeText = String.format("玩法：%s", gamble.getPlayTypeText());
        holder.playtypeTv.setText(playTypeText);

        // Handicap and odds share one line, so handicap "0.5" with odds "1.95" ends as "0.5
        // (1.95)".
        String handicapText = String.format("盘口：%s (%s)", gamble.getHandcp(), gamble.getOdds());
        holder.pkTv.setText(handicapText);
        // The view-content button is hidden on every row.
        holder.viewContentBtn.setVisibility(View.GONE);
        holder.contentTv.setText(gamble.getChoseSideText());
        if (AppUtils.isEmpty(gamble.getEarnPoint())) {
            holder.pointTv.setVisibility(View.GONE);
        }
        else {
            holder.pointTv.setVisibility(View.VISIBLE);
            holder.pointTv.setText(gamble.getEarnPoint());
            // Any minus sign in the point text makes it red, otherwise it is green. "-20" is red,
            // while "+20" and "20" are green.
            if (gamble.getEarnPoint().indexOf("-") != -1) {
                holder.pointTv.setTextColor(AppUtils.getColor(context, R.color.main_red));
            }
            else {
                holder.pointTv.setTextColor(AppUtils.getColor(context, R.color.main_green));
            }
        }
        // result codes: positive values win, negative values lose, "2" is a split
        if (gamble.getResult().equals("0.5") || gamble.getResult().equals("1")) {
            // Matching is by exact string: "1" and "0.5" show the win icon, but "1.0" matches no
            // branch and ends in the hidden case.
            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.resultIv.setImageResource(R.drawable.ic_win);
        }
        else if (gamble.getResult().equals("-0.5") || gamble.getResult().equals("-1")) {
            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.resultIv.setImageResource(R.drawable.ic_los);
        }
        else if (gamble.getResult().equals("2")){
            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.resultIv.setImageResource(R.drawable.ic_split);
        }
        else {
            holder.resultLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

}
