/*
 * Backs a list of WcMatch rows that show scores, half-time score and card counts. replaceItems
 * swaps in the whole data set and asks the list to redraw. getView reuses or inflates a row, fills
 * its views through AppUtils helpers and sets a click listener. On click the listener builds a
 * JcExtraBean from the match and starts ZsMatchActivity. The holder is kept as the view's tag so
 * recycled rows skip inflation and view lookup.
 */
package cn.jallevel.app.ui.adapter.bf;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.js.WcMatch;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.ZsMatchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * des:比分列表的适配器
 */

public class WcItemAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start the detail activity on click.
     */
    Context context;
    /**
     * Raw list owned by the adapter; every element must be a WcMatch or getView fails on the cast.
     */
    private List items = new ArrayList<>();

    public WcItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     * notifyDataSetChanged must follow the copy so the list re-reads getCount and getView.
     */
    public final void replaceItems(List list) {
        if (list == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a slot, not a match.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final WcMatch match = (WcMatch) items.get(i);
        WCItemViewHolder holder;
        // A recycled view without a tag is treated as new and inflated again.
        if (view != null && view.getTag() != null) {
            holder = (WCItemViewHolder) view.getTag();
        } else {
            // With a null parent the row root's layout_ attributes are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_bf_wc_layout, null);
            holder = new WCItemViewHolder(this, view);
            view.setTag(holder);
        }

        AppUtils.setText(holder.matchName, match.getUnionName());
        AppUtils.setTextColor(holder.matchName, match.getUnionColor());
        // Unlike the other fields, the time is set directly with no visibility handling.
        holder.matchTime.setText(match.getMatchTime());
        // The three score views use INVISIBLE, which keeps their space in the row.
        AppUtils.setTextWithVisibility(holder.halfScore, match.getHalfScore(), true, View.INVISIBLE);
        AppUtils.setTextWithVisibility(holder.homeScore, match.getHomeScore(), true, View.INVISIBLE);
        AppUtils.setTextWithVisibility(holder.guestScore, match.getGuestScore(), true, View.INVISIBLE);
        AppUtils.setText(holder.homeTeam, match.getHomeTeam());
        AppUtils.setText(holder.guestTeam, match.getGuestTeam());
        // Ranks use GONE, so when a rank is hidden, the views beside it close the gap.
        AppUtils.setTextWithAffixAndVisibility(holder.homeRank, match.getHomeTeamRank(), "", "", View.GONE);
        AppUtils.setTextWithAffixAndVisibility(holder.guestRank, match.getGuestTeamRank(), "", "", View.GONE);

        // The four card counters also use GONE, so the row takes no room for a card view that is
        // hidden.
        AppUtils.setTextWithVisibility(holder.homeYellowCard, match.getHomeYellowCard(), false, View.GONE);
        AppUtils.setTextWithVisibility(holder.homeRedCard, match.getHomeRedCard(), false, View.GONE);
        AppUtils.setTextWithVisibility(holder.guestYellowCard, match.getGuestYellowCard(), false, View.GONE);
        AppUtils.setTextWithVisibility(holder.guestRedCard, match.getGuestRedCard(), false, View.GONE);
//        点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String matchName = AppUtils.normalize(match.getUnionName());
                String homeTeam = AppUtils.normalize(match.getHomeTeam());
                String guestTeam = AppUtils.normalize(match.getGuestTeam());
                // Strips colons from the time and appends seconds, e.g. a time of "19:30" adds
                // "193000" after the match date.
                String matchDate = match.getMatchDate() + match.getMatchTime().replaceAll(":", "") + "00";
                // The same score values shown in the row, joined by a dash, e.g. 2 and 1 give
                // "2-1".
                String result = match.getHomeScore() + "-" + match.getGuestScore();
                JcExtraBean bean = new JcExtraBean(matchName, match.getMatchId(), matchDate, homeTeam, guestTeam, match.getHomeImg(), match.getGuestImg(), match.getMatchState(), result);
                Intent intent = new Intent(context, ZsMatchActivity.class);
                // The key must match the one the receiving activity reads the bean from.
                intent.putExtra("JC_EXTRA_BEAN", bean);
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Static, so a holder keeps no implicit reference to an adapter instance.
     */
    static class WCItemViewHolder {
        @Bind(R.id.item_bf_wc_match_name)
        TextView matchName;
        @Bind(R.id.item_bf_wc_match_time)
        TextView matchTime;
        @Bind(R.id.item_bf_wc_half_score)
        TextView halfScore;
        @Bind(R.id.item_bf_wc_home_score)
        TextView homeScore;
        @Bind(R.id.item_bf_wc_guest_score)
        TextView guestScore;
        @Bind(R.id.item_bf_wc_home)
        TextView homeTeam;
        @Bind(R.id.item_bf_wc_guest)
        TextView guestTeam;
        @Bind(R.id.item_bf_wc_home_rank)
        TextView homeRank;
        @Bind(R.id.item_bf_wc_guest_rank)
        TextView guestRank;
        @Bind(R.id.item_bf_wc_home_yellow_card)
        TextView homeYellowCard;
        @Bind(R.id.item_bf_wc_home_red_card)
        TextView homeRedCard;
        @Bind(R.id.item_bf_wc_guest_yellow_card)
        TextView guestYellowCard;
        @Bind(R.id.item_bf_wc_guest_red_card)
        TextView guestRedCard;

        public WCItemViewHolder(WcItemAdapter wcItemAdapter, View v) {
            ButterKnife.bind(this, v);
        }
    }

}
