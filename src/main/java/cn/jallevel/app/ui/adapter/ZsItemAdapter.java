/*
 * Binds a list of matches to list rows, each showing the league, kickoff time, teams, a
 * three-column header chosen by the odds type, and one child row per odds entry comparing opening
 * and current values. setItems copies the caller's list and refreshes the view. setOddsType only
 * stores the type, so it takes effect on the next getView pass. Tapping the match area or the odds
 * area opens ZsMatchActivity with the same match bundle, and the odds area also passes a position
 * derived from the odds type. Rows are recycled through a ZsItemViewHolder kept in the view tag,
 * and the odds child views inside a row are reused rather than recreated.
 */
package cn.jallevel.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.zs.ZsMatch;
import cn.jallevel.app.bean.zs.Zspl;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.ZsMatchActivity;

import java.util.ArrayList;
import java.util.List;

public class ZsItemAdapter extends BaseAdapter {

    Context context;
    /**
     * Selects both the row of optionLabels and the position sent on odds clicks; getView works
     * only with 0, 1 or 2, since any other value throws when indexing optionLabels.
     */
    int oddsType;
    /**
     * Owned by the adapter; every element must be a ZsMatch, because getView casts without
     * checking.
     */
    private List items = new ArrayList();
    /**
     * Header captions for the three odds columns, indexed first by oddsType and then by column in
     * the order plHomeTv, plPkTv, plGuestTv.
     */
    private String[][] optionLabels = {{"上盘", "盘口", "下盘"}, {"大球", "盘口", "小球"}, {"主胜", "和", "客胜"}};

    public ZsItemAdapter(Context context) {
        this.context = context;
    }

    public final void setOddsType(int oddsType) {
        this.oddsType = oddsType;
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the elements are copied in, so
     * later changes to the caller's list show only after another setItems call.
     */
    public final void setItems(List items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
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
        final ZsMatch match = (ZsMatch) items.get(position);

        ZsItemViewHolder viewHolder;
        // A recycled view is reused only when it carries a holder tag; otherwise a fresh row is
        // inflated with no parent, and its holder is stored in the tag for the next recycle.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ZsItemViewHolder) convertView.getTag();
        } else {
            View layout = LayoutInflater.from(context).inflate(R.layout.item_zs_layout, null);
            viewHolder = new ZsItemViewHolder(this, layout);
            convertView = layout;
            convertView.setTag(viewHolder);
        }

        viewHolder.matchNameTv.setText("●" + match.getUnionName());
        AppUtils.setTextColor(viewHolder.matchNameTv, match.getUnionColor());
        viewHolder.matchDateTimeTv.setText(AppUtils.formatMatchTime(match.getMatchDateTime()));
        viewHolder.homeTeamTv.setText(match.getHomeTeam());
        viewHolder.guestTeamTv.setText(match.getGuestTeam());

        // For example, oddsType 1 takes all three captions from the second row of optionLabels.
        viewHolder.plHomeTv.setText(optionLabels[oddsType][0]);
        viewHolder.plPkTv.setText(optionLabels[oddsType][1]);
        viewHolder.plGuestTv.setText(optionLabels[oddsType][2]);

        // Listeners are set on every bind so they capture this position's match, replacing any
        // listener left from the match this recycled row showed before.
        viewHolder.matchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the league, id, kickoff and teams are filled; the remaining JcExtraBean
                // arguments are null or 0.
                JcExtraBean jcExtra = new JcExtraBean(match.getUnionName(), match.getMatchId(), match.getMatchDateTime(),
                        match.getHomeTeam(), match.getGuestTeam(), null, null, 0, null);

                Intent toZsMatch = new Intent(context, ZsMatchActivity.class);
                toZsMatch.putExtra("JC_EXTRA_BEAN", jcExtra);
                context.startActivity(toZsMatch);
            }
        });
        viewHolder.plsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JcExtraBean jcExtra = new JcExtraBean(match.getUnionName(), match.getMatchId(), match.getMatchDateTime(),
                        match.getHomeTeam(), match.getGuestTeam(), null, null, 0, null);
                Intent toZsMatch = new Intent(context, ZsMatchActivity.class);
                toZsMatch.putExtra("JC_EXTRA_BEAN", jcExtra);

                // Maps oddsType to the position extra: 0 gives 2, 1 gives 4 and 2 gives 3; any
                // other type adds no position extra.
                switch (oddsType) {
                    case 0:
                        toZsMatch.putExtra("ZS_CURRENT_POSITION", 2);
                        break;
                    case 1:
                        toZsMatch.putExtra("ZS_CURRENT_POSITION", 4);
                        break;
                    case 2:
                        toZsMatch.putExtra("ZS_CURRENT_POSITION", 3);
                        break;
                }
                context.startActivity(toZsMatch);
            }
        });

        //clear last view
        for (int i = 1; i < viewHolder.plsLayout.getChildCount(); i++) {
            // Starting at index 1 keeps the header child visible; every later child is hidden here
            // and shown again below only if the current match has an entry for it.
            View childView = viewHolder.plsLayout.getChildAt(i);
            if (childView != null) {
                childView.setVisibility(View.GONE);
            }
        }

        // child 0 is the header row, odds rows start at index 1
        for (int i = 0; i < match.getZspls().size(); i++) {
            Zspl zspl = (Zspl) match.getZspls().get(i);
            // Entry i goes to child i + 1, and a child is inflated and appended only when none
            // exists at that index, so a row's child count only grows. Example: after a match with
            // 3 entries the row holds 4 children; binding a match with 1 entry reuses child 1 and
            // leaves children 2 and 3 hidden.
            View childView = viewHolder.plsLayout.getChildAt(i + 1);
            if (childView == null) {
                childView = LayoutInflater.from(context).inflate(R.layout.item_zs_pl_layout, null);
                viewHolder.plsLayout.addView(childView);
            }

            TextView companyNameTv = (TextView) childView.findViewById(R.id.item_zs_company_name);
            TextView pkTvInit = (TextView) childView.findViewById(R.id.item_zs_init_pk);
            TextView plHomeTvInit = (TextView) childView.findViewById(R.id.item_zs_init_pl_home);
            TextView plGuestTvInit = (TextView) childView.findViewById(R.id.item_zs_init_pl_guest);
            TextView pkTv = (TextView) childView.findViewById(R.id.item_zs_pk);
            TextView homePlTv = (TextView) childView.findViewById(R.id.item_zs_pl_home);
            TextView guestPlTv = (TextView) childView.findViewById(R.id.item_zs_pl_guest);
            TextView initTv = (TextView) childView.findViewById(R.id.item_zs_init_pl);
            TextView plTv = (TextView) childView.findViewById(R.id.item_zs_pl);
            initTv.setText("初盘");
            plTv.setText("即时");
            companyNameTv.setText(zspl.getCompanyName());

            // The opening values go through AppUtils.setTextWithVisibility, while the current
            // values below are formatted and coloured by hand.
            AppUtils.setTextWithVisibility(pkTvInit, zspl.getInitPk(), true, 4);

            AppUtils.setTextWithVisibility(plHomeTvInit, zspl.getInitHomePl(), true, 4);

            AppUtils.setTextWithVisibility(plGuestTvInit, zspl.getInitGuestPl(), true, 4);

            // The typeface is created again for each entry on each bind and is applied only to the
            // three current-value views.
            Typeface typeface = Typeface.create("宋体", Typeface.NORMAL);

            homePlTv.setTypeface(typeface);
            guestPlTv.setTypeface(typeface);
            pkTv.setTypeface(typeface);

            // Odds arrive as strings; text that isn't a number makes parseDouble throw
            // NumberFormatException, and null makes it throw NullPointerException, and either one
            // escapes getView.
            double initHomePl = Double.parseDouble(zspl.getInitHomePl());
            double homePl = Double.parseDouble(zspl.getHomePl());
            double initGuestPl = Double.parseDouble(zspl.getInitGuestPl());
            double guestPl = Double.parseDouble(zspl.getGuestPl());
            double initPk = AppUtils.toBigDecimal(zspl.getInitPk()).doubleValue();
            double pk = AppUtils.toBigDecimal(zspl.getPk()).doubleValue();

            // A rise from the opening value gets the zs_sj_win colour and an up arrow, a fall gets
            // zs_sj_loss and a down arrow, and no change gets the neutral colour with no arrow.
            // Example: opening 0.85 and current 0.92 shows "0.92↑". Odds are printed with two
            // decimals.
            if (homePl - initHomePl > 0) {
                homePlTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
                homePlTv.setText(new StringBuilder(String.format("%.2f", homePl)).append("↑").toString());
            } else if (homePl - initHomePl < 0) {
                homePlTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
                homePlTv.setText(new StringBuilder(String.format("%.2f", homePl)).append("↓").toString());
            } else {
                homePlTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
                homePlTv.setText(String.format("%.2f", homePl));
            }

            // Unlike the odds, the line is shown as its own text with only an arrow added; the
            // direction comes from the values converted above.
            if (pk - initPk > 0) {
                pkTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
                pkTv.setText(new StringBuilder(String.valueOf(zspl.getPk())).append("↑").toString());
            } else if (pk - initPk < 0) {
                pkTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
                pkTv.setText(new StringBuilder(String.valueOf(zspl.getPk())).append("↓").toString());
            } else {
                pkTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
                pkTv.setText(zspl.getPk());
            }

            // Same rule as the home odds, applied to the away odds.
            if (guestPl - initGuestPl > 0) {
                guestPlTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
                guestPlTv.setText(new StringBuilder(String.format("%.2f", guestPl)).append("↑").toString());
            } else if (guestPl - initGuestPl < 0) {
                guestPlTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
                guestPlTv.setText(new StringBuilder(String.format("%.2f", guestPl)).append("↓").toString());
            } else {
                guestPlTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
                guestPlTv.setText(String.format("%.2f", guestPl));
            }

            // Shows the child again, since the hiding loop may have set it to GONE.
            childView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
