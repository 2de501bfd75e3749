/*
 * Fills a list with one row per string array: a company name, an initial home/handicap/guest
 * triple, and a current triple whose values are colored and marked with arrows by how they moved.
 * setRows replaces the data and refreshes the list. getView inflates a row or reuses one, reaches
 * its views through ZsplItemViewHolder, and compares each current value with its initial one.
 */
package cn.jallevel.app.ui.adapter.zs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

public class ZsYpItemAdapter extends BaseAdapter {
    private Context context;

    /**
     * Starts empty, so getCount returns 0 before any setRows call.
     */
    private String[][] rows = new String[0][];


    public ZsYpItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null or empty input is ignored and the previous rows stay on screen; a non-empty array is
     * kept by reference, not copied.
     */
    public final void setRows(String[][] rows) {
        if (rows == null || rows.length == 0) return;
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public Object getItem(int position) {
        return rows[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String[] row = rows[position];

        ZsplItemViewHolder holder = null;
        // A recycled view without a holder tag is treated like no view and inflated anew, so the
        // cast below only sees views this adapter has tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zs_yp_layout, null);
            holder = new ZsplItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ZsplItemViewHolder) convertView.getTag();
        }

        // Odd positions get the alternate row background and even ones white, so rows 0, 1 and 2
        // are white, tinted and white.
        if (position % 2 == 1) {
            convertView.setBackgroundColor(AppUtils.getColor(context, R.color.zs_match_item_odds_bg));
        } else {
            convertView.setBackgroundColor(AppUtils.getColor(context, R.color.main_white));
        }

        // Index 0 is the company, 1 to 3 are the initial home, handicap and guest values, and 4 to
        // 6 are the current ones; Double.parseDouble throws NumberFormatException on any home or
        // guest text that is not a number.
        double i_home = Double.parseDouble(row[1]);
        double f_home = Double.parseDouble(row[4]);
        double i_guest = Double.parseDouble(row[3]);
        double f_guest = Double.parseDouble(row[6]);
        double i_pk = AppUtils.parseDouble(row[2]);
        double f_pk = AppUtils.parseDouble(row[5]);

        holder.compTv.setText(row[0]);

        holder.iHomeTv.setText(String.format("%.2f", i_home));
        holder.iPkTv.setText(row[2]);
        holder.iGuestTv.setText(String.format("%.2f", i_guest));

        // Example: initial 1.85 and current 1.90 give tmp 0.05, so the cell shows "1.90↑" in the
        // win color; equal values show plain text in the normal color.
        double tmp = f_home - i_home;
        if (tmp > 0) {
            holder.homeTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
            holder.homeTv.setText(String.format("%.2f", f_home) + "↑");
        } else if (tmp < 0) {
            holder.homeTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
            holder.homeTv.setText(String.format("%.2f", f_home) + "↓");
        } else {
            holder.homeTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
            holder.homeTv.setText(String.format("%.2f", f_home));
        }

        // When either handicap value is 100, the current handicap text is shown without any arrow;
        // otherwise it follows the same up/down rule as home and guest, but keeps its raw text
        // instead of two decimals.
        if (f_pk == 100 || i_pk == 100) {
            holder.pkTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
            holder.pkTv.setText(row[5]);
        } else {
            tmp = f_pk - i_pk;
            if (tmp > 0) {
                holder.pkTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
                holder.pkTv.setText(row[5] + "↑");
            } else if (tmp < 0) {
                holder.pkTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
                holder.pkTv.setText(row[5] + "↓");
            } else {
                holder.pkTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
                holder.pkTv.setText(row[5]);
            }
        }

        tmp = f_guest - i_guest;
        if (tmp > 0) {
            holder.guestTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_win));
            holder.guestTv.setText(String.format("%.2f", f_guest) + "↑");
        } else if (tmp < 0) {
            holder.guestTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_loss));
            holder.guestTv.setText(String.format("%.2f", f_guest) + "↓");
        } else {
            holder.guestTv.setTextColor(AppUtils.getColor(context, R.color.bf_gq_item_normal));
            holder.guestTv.setText(String.format("%.2f", f_guest));
        }


        return convertView;
    }

    static class ZsplItemViewHolder {
        @Bind(R.id.zs_comp) TextView compTv;
        @Bind(R.id.zs_pl_pk) TextView pkTv;
        @Bind(R.id.zs_pl_home) TextView homeTv;
        @Bind(R.id.zs_init_pl_home) TextView iHomeTv;
        @Bind(R.id.zs_pl_guest) TextView guestTv;
        @Bind(R.id.zs_init_pl_guest) TextView iGuestTv;
        @Bind(R.id.zs_init_pl_pk) TextView iPkTv;

        public ZsplItemViewHolder(ZsYpItemAdapter adapter, View view) {
            ButterKnife.bind(this, view);
        }
    }
}
