/*
 * Lists round values as selectable rows, each showing a label and a radio-style image. The owner
 * sets the rounds, marks one as selected and registers a callback. getView draws the selected
 * image on the row whose value equals the selected round, and reports a tapped round through the
 * callback. A tap does not change selectedRound or redraw anything, so the owner must call
 * setSelectedRound and have the list redrawn to move the mark.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.util.common.AppUtils;

public class RoundAdapter extends BaseAdapter {
    /**
     * Package-visible listener; while it is null, taps do nothing.
     */
    OnSelectCallback selectCallback;

    private Context context;
    private String[] rounds = new String[0];
    /**
     * Compared with equals against each round; null matches no row, so then no row shows the
     * selected image.
     */
    private String selectedRound;

    public RoundAdapter(Context context) {
        this.context = context;
    }

    public final void setSelectCallback(OnSelectCallback mListener) {
        this.selectCallback = mListener;
    }

    /**
     * Only stores the value; rows already on screen keep their image until getView runs for them
     * again.
     */
    public final void setSelectedRound(String round) {
        this.selectedRound = round;
    }

    /**
     * Null or empty input is ignored and the previous rounds remain. Otherwise it stores the array
     * and redraws.
     */
    public final void setRounds(String[] rounds) {
        if (rounds == null || rounds.length == 0) {
            return;
        }
        this.rounds = rounds;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return rounds.length;
    }

    @Override
    public Object getItem(int position) {
        return rounds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundItemViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_zlk_layout, null);
            holder = new RoundItemViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RoundItemViewHolder) convertView.getTag();
        }

        final String round = rounds[position];
        // Calling equals on round rather than on selectedRound keeps a null selectedRound from
        // throwing; a null entry in rounds would still throw here.
        if (round.equals(selectedRound)) {
            holder.zlkIv.setImageDrawable(AppUtils.getDrawable(context, R.drawable.btn_radio_select));
        } else {
            holder.zlkIv.setImageDrawable(AppUtils.getDrawable(context, R.drawable.btn_radio_normal));
        }
        // Wraps the value in a fixed prefix and suffix, so "5" becomes "第 5 轮".
        holder.zlkTv.setText("第 " + round + " 轮");

        // A new listener is set on every call, so a recycled row reports the round it now shows,
        // not the one it was created for. The callback field is read at tap time, so a later
        // setSelectCallback also applies to rows already shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCallback != null) {
                    selectCallback.onSelect(round);
                }
            }
        });
        return convertView;
    }

    static class RoundItemViewHolder {
        @Bind(R.id.item_dialog_zlk_tv)
        TextView zlkTv;
        @Bind(R.id.item_dialog_zlk_iv)
        ImageView zlkIv;

        public RoundItemViewHolder(RoundAdapter adapter, View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the exact string from the rounds array for the tapped row.
     */
    public interface OnSelectCallback {
        void onSelect(String round);
    }
}
