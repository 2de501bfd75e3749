/*
 * Displays table rows of strings, nine cells each, reused during scrolling through a holder kept
 * in each row view's tag. setRows stores the data and triggers a redraw. getView inflates or
 * reuses a row, copies columns 1 to 9 into the cells, and alternates the background by position.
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

public class RqAdapter extends BaseAdapter {

    private Context context;
    /**
     * Empty array at the start, so the list shows no rows until setRows receives a non-empty
     * array.
     */
    private String[][] rows = new String[0][];

    public RqAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null or empty arrays return early, so the list cannot be emptied through this method. Any
     * other array is kept and the list redrawn.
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
        RqItemViewHolder holder;
        // A recycled view without a tag is rebuilt, so the cast below never meets a foreign tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zlk_league_rq_layout, null);
            holder = new RqItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RqItemViewHolder) convertView.getTag();
        }

        // Each row needs at least ten entries. Team and match come from columns 1 and 2. Column 3
        // goes to upTv, 4 to drawTv, 5 to downTv, 6 to winTv, 7 to goTv, 8 to lossTv and 9 to
        // netwinTv.
        String[] detail = rows[position];
        holder.teamTv.setText(detail[1]);
        holder.matchTv.setText(detail[2]);
        holder.upTv.setText(detail[3]);
        holder.drawTv.setText(detail[4]);
        holder.downTv.setText(detail[5]);
        holder.winTv.setText(detail[6]);
        holder.goTv.setText(detail[7]);
        holder.lossTv.setText(detail[8]);
        holder.netwinTv.setText(detail[9]);

        // For example, position 4 gets main_white and position 5 gets zs_sj_odds_bg. Setting a
        // background on every call keeps recycled rows from showing the wrong shade.
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.main_white);
        } else {
            convertView.setBackgroundResource(R.color.zs_sj_odds_bg);
        }

        return convertView;
    }

    /**
     * One row's cells, created once per inflated view and then reused.
     */
    static class RqItemViewHolder {
        @Bind(R.id.item_zlk_league_match)
        TextView matchTv;
        @Bind(R.id.item_zlk_league_up)
        TextView upTv;
        @Bind(R.id.item_zlk_league_team)
        TextView teamTv;
        @Bind(R.id.item_zlk_league_netwin)
        TextView netwinTv;
        @Bind(R.id.item_zlk_league_go)
        TextView goTv;
        @Bind(R.id.item_zlk_league_draw)
        TextView drawTv;
        @Bind(R.id.item_zlk_league_down)
        TextView downTv;
        @Bind(R.id.item_zlk_league_win)
        TextView winTv;
        @Bind(R.id.item_zlk_league_loss)
        TextView lossTv;

        public RqItemViewHolder(RqAdapter adapter, View view) {
            ButterKnife.bind(this, view);
        }
    }
}
