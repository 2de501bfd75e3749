/*
 * Feeds a list of WjcBean match records into rows of item_jcw_wjc_layout. setItems copies the
 * records into the adapter's own list and refreshes the list. getView either inflates a row and
 * stores a new holder as its tag, or reuses a recycled row's holder. It then rewrites texts,
 * chooses visibility and colors by match state, loads both team logos, and fills and animates four
 * percentage bars. A click on a row builds a JcExtraBean from that row's record and opens one of
 * two activities, depending on whether kickoff is within ten minutes.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.JcExtraBean;
import cn.jallevel.app.bean.jc.WjcBean;
import cn.jallevel.app.ui.activity.ZsMatchActivity;
import cn.jallevel.app.ui.activity.jcw.JctjActivity;
import cn.jallevel.app.ui.comp.MyProgressBar;
import cn.jallevel.app.util.common.AppUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WjcItemAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, resolve colors and start the activities on row clicks.
     */
    Context context;

    /**
     * The adapter's own list, never null. Callers change it only through setItems, so edits to a
     * list passed in earlier do not reach the rows.
     */
    private List<WjcBean> items = new ArrayList<>();

    public WjcItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument leaves the current rows and sends no refresh, while an empty list clears
     * every row and does refresh.
     */
    public final void setItems(List<WjcBean> items) {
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
        // Positions outside zero to getCount minus one throw from the list lookup.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id shifts whenever setItems reorders or
        // resizes the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        WjcItemViewHolder holder = null;
        // A non-null convertView is a recycled row from this adapter, so its tag is assumed to be
        // the holder stored when it was inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jcw_wjc_layout, null);
            holder = new WjcItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (WjcItemViewHolder) convertView.getTag();
        }

        // Every field below is written on each call, because a recycled row still shows whatever
        // the previous record left in it.
        final WjcBean bean = items.get(position);
        AppUtils.setText(holder.matchName, bean.getUnionName());
        AppUtils.setTextColor(holder.matchName, bean.getUnionColor());
        holder.matchingTime.setText(bean.getMatchingTime());
        AppUtils.setText(holder.homeName, bean.getHomeTeam());
        AppUtils.setText(holder.guestName, bean.getGuestTeam());
        AppUtils.setTextWithVisibility(holder.fullScore, bean.getScore() + " ", true, View.INVISIBLE);
        AppUtils.setTextWithAffix(holder.halfScore, bean.getHalfScore(), "", "");
        AppUtils.setTextWithVisibility(holder.matchTime, bean.getMatchTime(), true, View.INVISIBLE);
        // Each percentage is read once and then drives its label, which bar gets the win drawable,
        // and the bar's progress.
        int rfh = bean.getRfHomePercent();
        int rfg = bean.getRfGuestPercent();
        int dxh = bean.getDxHomePercent();
        int dxg = bean.getDxGuestPercent();
        AppUtils.setTextWithVisibility(holder.rfHome, String.valueOf(rfh), true, View.INVISIBLE);
        AppUtils.setTextWithVisibility(holder.rfGuest, String.valueOf(rfg), true, View.INVISIBLE);
        AppUtils.setTextWithVisibility(holder.dxHome, String.valueOf(dxh), true, View.INVISIBLE);
        AppUtils.setTextWithVisibility(holder.dxGuest, String.valueOf(dxg), true, View.INVISIBLE);

        // In state -1, matchTime keeps the text set above and both scores show. States 1, 2, 3 and
        // 4 show the ongoing time in orange in matchTime and hide matchingTime, and state 1 alone
        // hides the half score. Any other state shows the match time with matchingTime in blue and
        // hides both scores. Every branch sets the visibility of matchingTime, fullScore and
        // halfScore, so a recycled row cannot keep another state's layout.
        if (bean.getMatchState() == -1) {
            holder.matchTime.setVisibility(View.VISIBLE);
            holder.matchTime.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
            holder.matchingTime.setVisibility(View.VISIBLE);
            holder.matchingTime.setTextColor(AppUtils.getColor(context, R.color.main_red));
            holder.fullScore.setVisibility(View.VISIBLE);
            holder.halfScore.setVisibility(View.VISIBLE);
        } else if (bean.getMatchState() == 1) {
            holder.matchTime.setText(bean.getMatchingTime());
            holder.matchTime.setTextColor(AppUtils.getColor(context, R.color.main_orange));
            holder.matchingTime.setVisibility(View.GONE);
            holder.fullScore.setVisibility(View.VISIBLE);
            holder.halfScore.setVisibility(View.GONE);
        } else if (bean.getMatchState() == 2) {
            holder.matchTime.setText(bean.getMatchingTime());
            holder.matchTime.setTextColor(AppUtils.getColor(context, R.color.main_orange));
            holder.matchingTime.setVisibility(View.GONE);
            holder.fullScore.setVisibility(View.VISIBLE);
            holder.halfScore.setVisibility(View.VISIBLE);
        } else if (bean.getMatchState() == 3 || bean.getMatchState() == 4) {
            holder.matchTime.setText(bean.getMatchingTime());
            holder.matchTime.setTextColor(AppUtils.getColor(context, R.color.main_orange));
            holder.matchingTime.setVisibility(View.GONE);
            holder.fullScore.setVisibility(View.VISIBLE);
            holder.halfScore.setVisibility(View.VISIBLE);
        } else {
            holder.matchTime.setText(bean.getMatchTime());
            holder.matchTime.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
            holder.matchingTime.setVisibility(View.VISIBLE);
            holder.matchingTime.setTextColor(AppUtils.getColor(context, R.color.main_blue));
            holder.fullScore.setVisibility(View.GONE);
            holder.halfScore.setVisibility(View.GONE);
        }

        // The default logos are set first, so a recycled row does not show the previous match's
        // logos while the new images load.
        holder.homePic.setImageResource(R.drawable.ic_hometeam_biglogo);
        holder.guestPic.setImageResource(R.drawable.ic_awayteam_biglogo);
        ImageLoader.getInstance().displayImage(bean.getHomeImg(), holder.homePic);
        ImageLoader.getInstance().displayImage(bean.getGuestImg(), holder.guestPic);

        // Ties go to the home side: with rfh 50 and rfg 50, the home bar gets the win drawable and
        // the guest bar the loss drawable.
        if (rfh >= rfg) {
            holder.rfHomeProgress.setWinBackground(R.drawable.drawable_progressbar_win);
            holder.rfGuestProgress.setWinBackground(R.drawable.drawable_progressbar_loss);
        } else {
            holder.rfHomeProgress.setWinBackground(R.drawable.drawable_progressbar_loss);
            holder.rfGuestProgress.setWinBackground(R.drawable.drawable_progressbar_win);
        }

        // The same rule as above, applied to the dx pair of percentages.
        if (dxh >= dxg) {
            holder.dxHomeProgress.setWinBackground(R.drawable.drawable_progressbar_win);
            holder.dxGuestProgress.setWinBackground(R.drawable.drawable_progressbar_loss);
        } else {
            holder.dxHomeProgress.setWinBackground(R.drawable.drawable_progressbar_loss);
            holder.dxGuestProgress.setWinBackground(R.drawable.drawable_progressbar_win);
        }

        // Progress is set after the drawables, and the animations start only once all four bars
        // hold their new values.
        holder.rfHomeProgress.setProgress(rfh);
        holder.rfGuestProgress.setProgress(rfg);
        holder.dxHomeProgress.setProgress(dxh);
        holder.dxGuestProgress.setProgress(dxg);

        holder.rfHomeProgress.animateProgress();
        holder.rfGuestProgress.animateProgress();
        holder.dxHomeProgress.animateProgress();
        holder.dxGuestProgress.animateProgress();

        // A new listener replaces the recycled row's old one and captures this position's bean, so
        // a click always acts on the record now shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String unionName = AppUtils.normalize(bean.getUnionName());
                String home = AppUtils.normalize(bean.getHomeTeam());
                String guest = AppUtils.normalize(bean.getGuestTeam());
                // A match time of "19:30" becomes "1930" plus "00" seconds, appended to the match
                // date. The parse below fits only if the date supplies yyyyMMdd and the time
                // HH:mm. A null match time throws here.
                String matchTime = bean.getMatchDate() + bean.getMatchTime().replaceAll(":", "") + "00";
                final JcExtraBean jcExtraBean = new JcExtraBean(unionName, bean.getMatchId(),
                        matchTime, home, guest,
                        bean.getHomeImg(), bean.getGuestImg(), bean.getMatchState(), bean.getScore());

                //距开赛不足十分钟或已开赛
                if (AppUtils.parseTime(matchTime, "yyyyMMddHHmmss") - System.currentTimeMillis() <= 10 * 60 * 1000) {
                    // The limit is 600000 ms. A kickoff 5 minutes away gives 300000 and opens
                    // JctjActivity, as does any past kickoff, whose difference is negative. Both
                    // branches pass the same bean under "JC_EXTRA_BEAN", and only ZsMatchActivity
                    // also receives "ZS_CURRENT_POSITION".
                    Intent intent = new Intent(context, JctjActivity.class);
                    intent.putExtra("JC_EXTRA_BEAN", jcExtraBean);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ZsMatchActivity.class);
                    intent.putExtra("ZS_CURRENT_POSITION", 5);
                    intent.putExtra("JC_EXTRA_BEAN", jcExtraBean);
                    context.startActivity(intent);
                }
            }
        });

        // Returns the recycled or newly inflated row, now holding this position's data, holder tag
        // and listener.
        return convertView;
    }

    /**
     * Holds the row's views, so getView looks them up once per inflated row rather than on every
     * bind.
     */
    static class WjcItemViewHolder {

        @Bind(R.id.item_jcw_wjc_match_name) TextView matchName;//赛事名
        @Bind(R.id.item_jcw_wjc_matching_time) TextView matchingTime;//赛事时间

        @Bind(R.id.item_jcw_wjc_home_pic) ImageView homePic;//主队logo
        @Bind(R.id.item_jcw_wjc_guest_pic) ImageView guestPic;//客队logo

        @Bind(R.id.item_jcw_wjc_match_time) TextView matchTime;//比赛时间
        @Bind(R.id.item_jcw_wjc_full_socre) TextView fullScore;//比分
        @Bind(R.id.item_jcw_wjc_half_score) TextView halfScore;//半分

        @Bind(R.id.item_jcw_wjc_home_name) TextView homeName;//主队
        @Bind(R.id.item_jcw_wjc_guest_name) TextView guestName;//客队

        /**
         * The rf label and bar pairs show rfHomePercent and rfGuestPercent, and the dx pairs below
         * show the two dx percentages.
         */
        @Bind(R.id.item_jcw_wjc_rf_home) TextView rfHome;
        @Bind(R.id.item_jcw_wjc_rf_guest) TextView rfGuest;
        @Bind(R.id.item_jcw_wjc_rf_home_progressbar) MyProgressBar rfHomeProgress;
        @Bind(R.id.item_jcw_wjc_rf_guest_progressbar) MyProgressBar rfGuestProgress;

        @Bind(R.id.item_jcw_wjc_dx_home) TextView dxHome;
        @Bind(R.id.item_jcw_wjc_dx_guest) TextView dxGuest;
        @Bind(R.id.item_jcw_wjc_dx_home_progressbar) MyProgressBar dxHomeProgress;
        @Bind(R.id.item_jcw_wjc_dx_guest_progressbar) MyProgressBar dxGuestProgress;

        /**
         * ButterKnife.bind fills every annotated field from the row view, so all of them are
         * non-null once construction returns.
         */
        public WjcItemViewHolder(WjcItemAdapter adapter, View view) {
            ButterKnife.bind(this, view);
        }
    }
}
