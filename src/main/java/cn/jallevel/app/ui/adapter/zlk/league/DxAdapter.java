/*
 * Backs a list in which each entry is a row of string columns, drawn as eight text cells. The
 * owner hands over data through setRows. getView reuses a recycled row when its tag holds a
 * holder; otherwise it inflates the row layout and binds a new holder. It then fills the cells and
 * alternates the background by position. Count, item and id all come straight from the current
 * rows array.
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

public class DxAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty array rather than null, so getCount returns 0 before any data arrives.
     */
    private String[][] rows = new String[0][];

    public DxAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows and asks the list to redraw. A null or empty array is ignored, so whatever
     * rows were set before stay on screen.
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
        DxItemViewHolder holder;
        // A recycled view with no tag is treated as if there were no view, so the cast below only
        // meets views this adapter tagged.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zlk_league_dx_layout, null);
            holder = new DxItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DxItemViewHolder) convertView.getTag();
        }

        // Columns 1 to 8 fill the cells in the order team, match, big, go, small and the three
        // rates. Every row needs at least nine entries, or these reads throw
        // ArrayIndexOutOfBoundsException.
        String[] detail = rows[position];
        holder.teamTv.setText(detail[1]);
        holder.matchTv.setText(detail[2]);
        holder.bigTv.setText(detail[3]);
        holder.goTv.setText(detail[4]);
        holder.smallTv.setText(detail[5]);
        holder.bigRateTv.setText(detail[6]);
        holder.goRateTv.setText(detail[7]);
        holder.smallRateTv.setText(detail[8]);

        // alternate row background
        if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.main_white);
        } else {
            convertView.setBackgroundResource(R.color.zs_sj_odds_bg);
        }

        return convertView;
    }

    /**
     * Holds the bound cells of one row and lives in the row view's tag. The constructor fills
     * every field through ButterKnife.bind.
     */
    static class DxItemViewHolder {
        @Bind(R.id.item_zlk_league_match)
        TextView matchTv;
        @Bind(R.id.item_zlk_league_big_rate)
        TextView bigRateTv;
        @Bind(R.id.item_zlk_league_team)
        TextView teamTv;
        @Bind(R.id.item_zlk_league_big)
        TextView bigTv;
        @Bind(R.id.item_zlk_league_go)
        TextView goTv;
        @Bind(R.id.item_zlk_league_small)
        TextView smallTv;
        @Bind(R.id.item_zlk_league_go_rate)
        TextView goRateTv;
        @Bind(R.id.item_zlk_league_small_rate)
        TextView smallRateTv;

        public DxItemViewHolder(DxAdapter adapter, View view) {
            ButterKnife.bind(this, view);
        }
    }
}
