/*
 * Backs a list of ScMatch rows. replaceItems swaps in a whole new data set and asks the list to
 * redraw. getView reuses or inflates a row and fills its text views from the match through
 * AppUtils helpers. It also sets a click listener that packs the match into a JcExtraBean and
 * starts ZsMatchActivity. The row holder rides on the view's tag so recycled rows skip inflation
 * and view lookup.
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
import cn.jallevel.app.bean.js.ScMatch;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.ZsMatchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * des:比赛列表的适配器
 */

public class ScItemAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start the detail activity on click.
     */
    Context context;
    /**
     * Raw list owned by the adapter; every element must be a ScMatch or getView fails on the cast.
     */
    private List items = new ArrayList<>();

    public ScItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     * notifyDataSetChanged must come after the copy so the list re-reads getCount and getView.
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
        // The position doubles as the id, so an id names a slot, not a match, and changes meaning
        // after replaceItems.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ScMatch match = (ScMatch) items.get(i);
        SCItemViewHolder holder;
        // A recycled view that carries no tag is treated like a new one and inflated again.
        if (view != null && view.getTag() != null) {
            holder = (SCItemViewHolder) view.getTag();
        } else {
            // With a null parent the row root's layout_ attributes are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_bf_sc_layout, null);
            holder = new SCItemViewHolder(this, view);
            view.setTag(holder);
        }

        AppUtils.setText(holder.matchName, match.getUnionName());
        AppUtils.setTextColor(holder.matchName, match.getUnionColor());
        AppUtils.setTextWithVisibility(holder.matchTime, match.getMatchTime(), false, View.INVISIBLE);
        AppUtils.setText(holder.homeTeam, match.getHomeTeam());
        AppUtils.setText(holder.guestTeam, match.getGuestTeam());
        AppUtils.setTextWithAffix(holder.homeRank, match.getHomeTeamRank(), "", "");
        AppUtils.setTextWithAffix(holder.guestRank, match.getGuestTeamRank(), "", "");
        AppUtils.setOddsText(holder.pk, match.getRfpk(), match.getRfpk(), true);
        AppUtils.setOddsText(holder.homePl, match.getRfplhome(), match.getRfplhome(), true);
        AppUtils.setOddsText(holder.guestPl, match.getRfplguest(), match.getRfplguest(), true);
        //点击事件跳转到Match
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String matchName = AppUtils.normalize(match.getUnionName());
                String homeTeam = AppUtils.normalize(match.getHomeTeam());
                String guestTeam = AppUtils.normalize(match.getGuestTeam());
                // Strips colons from the time and appends seconds, e.g. a time of "19:30" adds
                // "193000" after the match date.
                String matchDate = match.getMatchDate() + match.getMatchTime().replaceAll(":", "") + "00";
                // Built from the two score values joined by a dash, e.g. 2 and 1 give "2-1".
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
    static class SCItemViewHolder {
        @Bind(R.id.item_bf_sc_match_name)
        TextView matchName;
        @Bind(R.id.item_bf_sc_match_time)
        TextView matchTime;
        @Bind(R.id.item_bf_sc_home)
        TextView homeTeam;
        @Bind(R.id.item_bf_sc_guest)
        TextView guestTeam;
        @Bind(R.id.item_bf_sc_home_rank)
        TextView homeRank;
        @Bind(R.id.item_bf_sc_guest_rank)
        TextView guestRank;
        @Bind(R.id.item_bf_sc_pk)
        TextView pk;
        @Bind(R.id.item_bf_sc_home_pl)
        TextView homePl;
        @Bind(R.id.item_bf_sc_guest_pl)
        TextView guestPl;

        public SCItemViewHolder(ScItemAdapter scItemAdapter, View v) {
            ButterKnife.bind(this, v);
        }
    }

}
