/*
 * Supplies rows of followed gambles to a list view from an in-memory list that setItems appends to
 * or replaces. getView inflates a row layout only when no recycled view is passed in, and keeps
 * the row's holder in the view tag. It then fills the holder from the MyfollowGamble at that
 * position: avatar, importance marker, play-type label, league, teams, date and time, and handicap
 * with odds.
 */
package cn.jallevel.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import cn.jallevel.app.R;
import cn.jallevel.app.bean.MyfollowGamble;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyFollowGambleAdapter extends BaseAdapter implements ListAdapter {
    private List items = new ArrayList();
    private Context context;

    public MyFollowGambleAdapter(Context context) {
        this.context = context;
    }

    /**
     * With reset true the list is emptied first. A null or empty data list adds nothing, yet the
     * list view is still notified, so setItems(null, true) clears all rows.
     */
    public final void setItems(List data, boolean reset) {
        if (reset)
            items.clear();
        if (data != null && data.size() != 0) {
            items.addAll(data);
        }
        notifyDataSetChanged();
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

        MyFollowGambleAdapter$FollowGambleHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_userdynamic, null);
            holder = new MyFollowGambleAdapter$FollowGambleHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyFollowGambleAdapter$FollowGambleHolder) convertView.getTag();
        }

        MyfollowGamble gamble = (MyfollowGamble) items.get(position);

        // The default avatar is set first, so a recycled row does not show the previous item's
        // face while the image loader fetches this one.
        holder.faceImage.setImageResource(R.drawable.ic_set_nomal_avatar);
        ImageLoader.getInstance().displayImage(gamble.getFace(), holder.faceImage);

        // Only the exact string "0" hides the marker; any other value, null included, shows it.
        if ("0".equals(gamble.getIsImpt())) {
            holder.impPic.setVisibility(View.GONE);
        } else {
            holder.impPic.setVisibility(View.VISIBLE);
        }

        switch (Integer.parseInt(gamble.getPlayType())) {
            case -1: //大小
                holder.playStyle.setText("玩法: 全场大小");
                break;
            case 1:
                holder.playStyle.setText("玩法: 全场让分");
                break;
        }

        holder.unionName.setText(gamble.getUnionName());
        holder.teamName.setText(gamble.getHomeTeamName() + " VS " + gamble.getAwayTeamName());
        holder.matchTime.setText(gamble.getGameDate() + "  " + gamble.getGameTime());
        holder.handCp.setText("" + gamble.getHandCp() + " (" + gamble.getOdds() + ")");

        return convertView;
    }
}
