/*
 * Feeds a list of GqMatch entries to an Android list view. Each entry becomes either a thin green
 * divider or a full row: league name, time, teams, score, and six odds rows (full and half for Rf,
 * Dx and Op) plus a top icon. setMatches replaces the data and asks the list to redraw, and
 * getView then builds or reuses each row. Stored update timestamps, compared with the current
 * time, decide which team names stay highlighted and which odds show a change direction. Taps on a
 * row's match info area reach the registered GqItemListener.
 */
package cn.jallevel.app.ui.adapter.bf;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.js.GqMatch;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.comp.PlTextView;

import java.util.ArrayList;
import java.util.List;

public class GqItemAdapter extends BaseAdapter {

    /**
     * Used to resolve colors and dimensions and to inflate row layouts.
     */
    private Context context;
    /**
     * Resolved once in the constructor, so updateHighlight does not look the color up again on
     * every bind.
     */
    private int goalBgColor;
    /**
     * Raw list holding GqMatch entries, both match rows and divider entries; getMatch and getView
     * cast each element back to GqMatch.
     */
    private List matches = new ArrayList();
    /**
     * May be null; the click handler checks it when a tap happens, so setListener can be called
     * before or after rows are bound.
     */
    GqItemListener listener;

    public interface GqItemListener {
        void onMatchClick(GqMatch match);
    }

    public GqItemAdapter(Context c) {
        this.context = c;
        goalBgColor = AppUtils.getColor(context, R.color.goal_bg);
    }

    // Highlights a team name for 30 seconds after its score changed
    private void updateHighlight(long now, long timestamp, TextView tv) {
        // The background is cleared in the else branch because rows are recycled. A name
        // highlighted in a reused row would otherwise keep the color. Example: a timestamp 12000
        // ms old is highlighted, and one 30000 ms old is cleared.
        if (now - timestamp < 30000) {
            tv.setBackgroundColor(goalBgColor);
        } else {
            tv.setBackgroundDrawable(null);
        }
    }

    // Shows the odds change direction for 5 seconds after an update
    private static void bindOddsValue(long now, String matchId, long timestamp, double value,
                               PlTextView view) {
        // Value 0 hides the indicator even inside the window, and the sign picks the direction.
        // Example: now - timestamp = 3000 and value = -2 calls show(matchId, false), while a
        // timestamp 5000 ms old calls hide.
        if (now - timestamp < 5000 && value != 0) {
            view.show(matchId, value > 0);
        } else {
            view.hide(matchId);
        }
    }

    // Returns false when the market is closed ("100" as the middle value)
    private boolean bindOddsRow(PlTextView home, PlTextView pk, PlTextView guest,
                              String left, String middle, String right) {
        // "100" in the middle column makes the row show only the 封 label in green. Returning false
        // tells getView to skip this row's bindOddsValue calls.
        if ("100".equals(middle)) {
            home.setLabelText("");
            pk.setLabelText("封");
            pk.setLabelColor(AppUtils.getColor(context, R.color.main_green));
            guest.setLabelText("");
            return false;
        } else {
            home.setLabelText(left);
            // The color is set back to main_red here because a recycled row may still carry the
            // green from a closed state.
            pk.setLabelColor(AppUtils.getColor(context, R.color.main_red));
            pk.setLabelText(middle);
            guest.setLabelText(right);
            return true;
        }
    }

    public final GqMatch getMatch(int index) {
        // Throws IndexOutOfBoundsException for an index outside the current list, as ArrayList.get
        // does.
        return (GqMatch) this.matches.get(index);
    }

    public final void setListener(GqItemListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the previous rows stay shown. Otherwise the adapter copies
     * the elements into its own list, so the caller can change its list later without affecting
     * the rows until the next setMatches.
     */
    public final void setMatches(List data) {
        if (data != null) {
            this.matches.clear();
            this.matches.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.matches.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getMatch(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and do not stay tied to one
        // match when the data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View parentView = convertView;
        GQItemViewHolder holder = null;
        final GqMatch match = (GqMatch) this.matches.get(position);
        if (match.isSplitLine()) {
            // A divider view has no tag, while a match row has a holder as its tag. A tagged
            // convertView therefore cannot be reused here, and a new divider is built.
            if ((parentView == null) || (parentView.getTag() != null)) {
                // 分割线
                int splitH = (int) AppUtils.getDimension(context, R.dimen.dip_2);
                AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, splitH);
                LinearLayout split = new LinearLayout(context);
                split.setLayoutParams(lp);
                split.setBackgroundResource(R.color.main_green);
                parentView = split;
            }
        } else {
            // An untagged convertView is a divider, which cannot hold match data, so a fresh row
            // layout is inflated and given a new holder.
            if (parentView == null || parentView.getTag() == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                parentView = layoutInflater.inflate(R.layout.item_bf_gq_layout, null);
                holder = new GQItemViewHolder(parentView);
                parentView.setTag(holder);
            } else {
                holder = (GQItemViewHolder) parentView.getTag();
            }

            // Stripes use the raw position, which counts divider entries too. Position 0 gets
            // main_white and position 1 gets main_focus.
            if (position % 2 == 0) {
                parentView.setBackgroundResource(R.color.main_white);
            } else {
                parentView.setBackgroundResource(R.color.main_focus);
            }

            AppUtils.setText(holder.matchNameTv, match.getUnionName());
            // The league color string from the match is parsed on every bind, so a string
            // Color.parseColor cannot read throws here.
            holder.matchNameTv.setTextColor(Color.parseColor(match.getUnionColor()));

            // State 0 shows getMatchTime in the normal color. Any other state shows
            // getMatchingTime in orange.
            if (match.getMatchState() == 0) {
                holder.matchTimeTv.setText(match.getMatchTime());
                holder.matchTimeTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
            } else {
                holder.matchTimeTv.setText(match.getMatchingTime());
                holder.matchTimeTv.setTextColor(AppUtils.getColor(context, R.color.main_orange));
            }

            // One timestamp is read per row so that every highlight and odds indicator in the row
            // is judged against the same moment.
            long now = System.currentTimeMillis();
            updateHighlight(now, match.getHomeScoreUpdateTime(), holder.homeTeamTv);
            updateHighlight(now, match.getGuestScoreUpdateTime(), holder.guestTeamTv);

            AppUtils.setText(holder.homeTeamTv, match.getHomeTeam());
            AppUtils.setText(holder.guestTeamTv, match.getGuestTeam());

            holder.scoreTv.setText(match.getScore());

            //全场
            holder.fullRfPk.setNormalColor(AppUtils.getColor(context, R.color.main_red));
            // The normal color of each pk view is reset on every bind, whatever state the recycled
            // row was left in.
            holder.fullDxPk.setNormalColor(AppUtils.getColor(context, R.color.main_red));
            //半场
            holder.halfRfPk.setNormalColor(AppUtils.getColor(context, R.color.main_red));
            holder.halfDxPk.setNormalColor(AppUtils.getColor(context, R.color.main_red));

            // For each odds row, bindOddsRow writes the three labels first, and the change
            // indicators are updated only when the row is open. In a closed row the indicators are
            // left as they were.
            if (this.bindOddsRow(holder.fullRfHome, holder.fullRfPk, holder.fullRfGuest,
                    match.getFullRfplhome(), match.getFullRfpk(), match.getFullRfplguest())) {

                bindOddsValue(now, match.getMatchId(),
                        match.getRfpkUpdateTime(), match.getRfpkUpdateState(), holder.fullRfPk);

                bindOddsValue(now, match.getMatchId(),
                        match.getRfplhomeUpdateTime(), match.getRfplhomeUpdateState(), holder.fullRfHome);

                bindOddsValue(now, match.getMatchId(),
                        match.getRfplguestUpdateTime(), match.getRfplguestUpdateState(), holder.fullRfGuest);
            }

            // Same pattern for the full-time Dx row, using the Dx update times and states.
            if (this.bindOddsRow(holder.fullDxHome, holder.fullDxPk, holder.fullDxGuest,
                    match.getFullDxplhome(), match.getFullDxpk(), match.getFullDxplguest())) {

                bindOddsValue(now, match.getMatchId(),
                        match.getDxpkUpdateTime(), match.getDxpkUpdateState(), holder.fullDxPk);

                bindOddsValue(now, match.getMatchId(),
                        match.getDxplhomeUpdateTime(), match.getDxplhomeUpdateState(), holder.fullDxHome);

                bindOddsValue(now, match.getMatchId(),
                        match.getDxplguestUpdateTime(), match.getDxplguestUpdateState(), holder.fullDxGuest);
            }

            // The Op row maps win, draw and loss to the home, pk and guest views.
            if (this.bindOddsRow(holder.fullOpHome, holder.fullOpPk, holder.fullOpGuest,
                    match.getFullOpwin(), match.getFullOpdraw(), match.getFullOploss())) {

                bindOddsValue(now, match.getMatchId(),
                        match.getOpWinUpdateTime(), match.getOpWinUpdateState(), holder.fullOpHome);

                bindOddsValue(now, match.getMatchId(),
                        match.getOpDrawUpdateTime(), match.getOpDrawUpdateState(), holder.fullOpPk);

                bindOddsValue(now, match.getMatchId(),
                        match.getOpLossUpdateTime(), match.getOpLossUpdateState(), holder.fullOpGuest);
            }

            // The half-time rows use the same getters with a Half suffix.
            if (this.bindOddsRow(holder.halfRfHome, holder.halfRfPk, holder.halfRfGuest,
                    match.getHalfRfplhome(), match.getHalfRfpk(), match.getHalfRfplguest())) {

                bindOddsValue(now, match.getMatchId(),
                        match.getRfpkHalfUpdateTime(), match.getRfpkHalfUpdateState(), holder.halfRfPk);

                bindOddsValue(now, match.getMatchId(),
                        match.getRfplhomeHalfUpdateTime(), match.getRfplhomeHalfUpdateState(), holder.halfRfHome);

                bindOddsValue(now, match.getMatchId(),
                        match.getRfplguestHalfUpdateTime(), match.getRfplguestHalfUpdateState(), holder.halfRfGuest);
            }

            // Half-time Dx row, bound the same way as the full-time one.
            if (this.bindOddsRow(holder.halfDxHome, holder.halfDxPk, holder.halfDxGuest,
                    match.getHalfDxplhome(), match.getHalfDxpk(), match.getHalfDxplguest())) {

                bindOddsValue(now, match.getMatchId(),
                        match.getDxpkHalfUpdateTime(), match.getDxpkHalfUpdateState(), holder.halfDxPk);

                bindOddsValue(now, match.getMatchId(),
                        match.getDxplhomeHalfUpdateTime(), match.getDxplhomeHalfUpdateState(), holder.halfDxHome);

                bindOddsValue(now, match.getMatchId(),
                        match.getDxplguestHalfUpdateTime(), match.getDxplguestHalfUpdateState(), holder.halfDxGuest);
            }

            // Half-time Op row; win, draw and loss map to the home, pk and guest views as in the
            // full-time row.
            if (this.bindOddsRow(holder.halfOpHome, holder.halfOpPk, holder.halfOpGuest,
                    match.getHalfOpwin(), match.getHalfOpdraw(), match.getHalfOploss())) {

                bindOddsValue(now, match.getMatchId(),
                        match.getOpWinHalfUpdateTime(), match.getOpWinHalfUpdateState(), holder.halfOpHome);

                bindOddsValue(now, match.getMatchId(),
                        match.getOpDrawHalfUpdateTime(), match.getOpDrawHalfUpdateState(), holder.halfOpPk);

                bindOddsValue(now, match.getMatchId(),
                        match.getOpLossHalfUpdateTime(), match.getOpLossHalfUpdateState(), holder.halfOpGuest);
            }

            // 是否置顶
            if (match.isTop()) {
                // A match marked as top shows the ic_unstuck icon. Every other match shows ic_top.
                holder.topIv.setImageResource(R.drawable.ic_unstuck);
            } else {
                holder.topIv.setImageResource(R.drawable.ic_top);
            }

            // 点击赛事
            holder.matchInfoView.setOnClickListener(new View.OnClickListener() {
                // A new listener is set on every bind and holds the match for this position, so a
                // reused view always reports the match it currently shows.
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMatchClick(match);
                    }
                }

            });
        }
        // Returns the divider or the filled match row. The list shows whichever view this is.
        return parentView;
    }

    /**
     * Holds the child views of one inflated item_bf_gq_layout. Storing it as the row's tag lets
     * getView skip the view lookups when the row is reused.
     */
    class GQItemViewHolder {

        @Bind(R.id.item_bf_gq_match_name)
        TextView matchNameTv;
        @Bind(R.id.item_bf_gq_match_time)
        TextView matchTimeTv;
        @Bind(R.id.item_bf_gq_home)
        TextView homeTeamTv;
        @Bind(R.id.item_bf_gq_guest)
        TextView guestTeamTv;
        @Bind(R.id.item_bf_gq_score)
        TextView scoreTv;
        // full-time odds
        @Bind(R.id.item_bf_gq_full_rf_home)
        PlTextView fullRfHome;
        @Bind(R.id.item_bf_gq_full_dx_home)
        PlTextView fullDxHome;
        @Bind(R.id.item_bf_gq_full_op_home)
        PlTextView fullOpHome;
        @Bind(R.id.item_bf_gq_full_rf_pk)
        PlTextView fullRfPk;
        @Bind(R.id.item_bf_gq_full_dx_pk)
        PlTextView fullDxPk;
        @Bind(R.id.item_bf_gq_full_op_pk)
        PlTextView fullOpPk;
        @Bind(R.id.item_bf_gq_full_rf_guest)
        PlTextView fullRfGuest;
        @Bind(R.id.item_bf_gq_full_dx_guest)
        PlTextView fullDxGuest;
        @Bind(R.id.item_bf_gq_full_op_guest)
        PlTextView fullOpGuest;
        // half-time odds
        @Bind(R.id.item_bf_gq_half_rf_home)
        PlTextView halfRfHome;
        @Bind(R.id.item_bf_gq_half_dx_home)
        PlTextView halfDxHome;
        @Bind(R.id.item_bf_gq_half_op_home)
        PlTextView halfOpHome;
        @Bind(R.id.item_bf_gq_half_rf_pk)
        PlTextView halfRfPk;
        @Bind(R.id.item_bf_gq_half_dx_pk)
        PlTextView halfDxPk;
        @Bind(R.id.item_bf_gq_half_op_pk)
        PlTextView halfOpPk;
        @Bind(R.id.item_bf_gq_half_rf_guest)
        PlTextView halfRfGuest;
        @Bind(R.id.item_bf_gq_half_dx_guest)
        PlTextView halfDxGuest;
        @Bind(R.id.item_bf_gq_half_op_guest)
        PlTextView halfOpGuest;
        // 置顶
        @Bind(R.id.item_bf_gq_top)
        ImageView topIv;

        // 赛事信息
        @Bind(R.id.item_bf_gq_match_info)
        View matchInfoView;

        /**
         * ButterKnife fills each annotated field from the view by its id. The view passed in must
         * therefore come from item_bf_gq_layout, or the binding fails.
         */
        public GQItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
