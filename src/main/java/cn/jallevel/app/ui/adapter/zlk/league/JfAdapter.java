/*
 * Shows a ranked table of string rows, where each row carries a rank, a team and five further
 * columns. setRows swaps in the data and triggers a redraw. getView reuses the holder kept in a
 * recycled view's tag, or inflates and binds a new one. It then colours the rank, writes the cells
 * and alternates the row background. The rank colour follows list position rather than the value
 * in column 0.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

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

public class JfAdapter extends BaseAdapter {

    private Context context;
    /**
     * Empty rather than null, so getCount returns 0 before the first setRows call.
     */
    private String[][] rows = new String[0][];

    public JfAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ignores null or empty input and leaves the current rows in place. Otherwise it stores the
     * given array and notifies the list.
     */
    public final void setRows(String[][] rows) {
        if (rows == null || rows.length == 0) {
            return;
        }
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
        JfItemViewHolder holder;
        // Views without a holder tag are inflated fresh, so the cast in the else branch always
        // finds a JfItemViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zlk_league_jf_layout, null);
            holder = new JfItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (JfItemViewHolder) convertView.getTag();
        }

        // Each row must hold at least seven entries, columns 0 to 6, or the reads below throw.
        String[] detail = rows[position];
        // highlight the top three ranks
        if (position < 3) {
            holder.rankTv.setTextColor(AppUtils.getColor(context, R.color.main_red));
        } else {
            holder.rankTv.setTextColor(AppUtils.getColor(context, R.color.zs_sj_topic_tv));
        }
        holder.rankTv.setText(detail[0]);

        // Columns 1 to 6 map to team, match, win, draw, loss and integral, in that order.
        holder.teamTv.setText(detail[1]);
        holder.matchTv.setText(detail[2]);
        holder.winTv.setText(detail[3]);
        holder.drawTv.setText(detail[4]);
        holder.lossTv.setText(detail[5]);
        holder.integralTv.setText(detail[6]);

        // Even positions are main_white and odd ones zs_sj_odds_bg. Both are set on every call
        // because a recycled view keeps its last background.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.main_white);
        } else {
            convertView.setBackgroundResource(R.color.zs_sj_odds_bg);
        }

        return convertView;
    }

    /**
     * Bound cells of one row, kept in the row view's tag between getView calls.
     */
    static class JfItemViewHolder {
        @Bind(R.id.item_zlk_league_rank)
        TextView rankTv;
        @Bind(R.id.item_zlk_league_team)
        TextView teamTv;
        @Bind(R.id.item_zlk_league_match)
        TextView matchTv;
        @Bind(R.id.item_zlk_league_win)
        TextView winTv;
        @Bind(R.id.item_zlk_league_draw)
        TextView drawTv;
        @Bind(R.id.item_zlk_league_loss)
        TextView lossTv;
        @Bind(R.id.item_zlk_league_integral)
        TextView integralTv;

        public JfItemViewHolder(JfAdapter adapter, View view) {
            ButterKnife.bind(this, view);
        }
    }
}
