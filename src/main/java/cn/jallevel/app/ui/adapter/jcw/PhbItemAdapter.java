/*
 * Feeds a ranking list. The adapter keeps its own copy of PhbBean rows, inflates or recycles a row
 * view, and fills it through a PhbItemViewHolder stored in the view's tag. Each bind sets every
 * text, image and visibility in the row, because a recycled view still shows whatever the previous
 * row set. Tapping the follow icon passes the bean and icon to an optional PhbItemListener.
 * Tapping elsewhere on the row opens OtherHomePageActivity for that bean's user id.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.jc.PhbBean;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.user.OtherHomePageActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhbItemAdapter extends BaseAdapter {
    Context context;
    /**
     * Owned list that setItems refills in place. getItems hands out this same object, so changes
     * made through it show only after notifyDataSetChanged.
     */
    private List<PhbBean> items = new ArrayList<>();
    /**
     * May stay null, in which case a tap on the follow icon does nothing.
     */
    PhbItemListener listener;

    public PhbItemAdapter(Context context){
        this.context = context;
    }

    public final List<PhbBean> getItems(){
        return this.items;
    }

    public final void setListener(PhbItemListener listener){
        this.listener = listener;
    }

    /**
     * Replaces rather than appends: clear then addAll keeps the same list object before the view
     * redraws. A null argument throws from addAll.
     */
    public final void setItems(List<PhbBean> items){
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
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
        // The row position doubles as the id, so ids do not stay with a bean across setItems
        // calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PhbItemViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // kept in the tag; later binds then skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jcw_phb_layout, null);
            holder = new PhbItemViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (PhbItemViewHolder) convertView.getTag();
        }
        // alternate row backgrounds
        if (position % 2 == 0) {
            convertView.setBackgroundColor(AppUtils.getColor(context, R.color.main_white));
        } else {
            convertView.setBackgroundColor(AppUtils.getColor(context, R.color.jcw_phb_top_bg));
        }
        // bean and holder are final because the click listeners below capture them.
        final PhbBean bean = items.get(position);
        holder.rankTv.setText(bean.getRanking());
        holder.nickNameTv.setText(bean.getNickName());
        holder.matchSizeTv.setText(String.format("竞猜%s场", bean.getGameCount()));
        holder.winTv.setText(bean.getWin());
        holder.drawTv.setText(bean.getLevel());
        holder.lossTv.setText(bean.getTransport());
        // The win rate gets a percent sign appended, so "62.5" shows as "62.5%".
        holder.percentTv.setText(bean.getWinrate() + "%");
        if (bean.isTodayGamble()) {
            holder.hotIv.setVisibility(View.VISIBLE);
        }
        else {
            holder.hotIv.setVisibility(View.GONE);
        }
        // the top three ranks are shown as images instead of text
        if ("1".equals(bean.getRanking())) {
            // Ranking is compared as a string, so "1" matches here but "01" falls through to the
            // text branch.
            holder.rankIv.setImageResource(R.drawable.ic_ranking_number1);
            holder.rankIv.setVisibility(View.VISIBLE);
            holder.rankTv.setVisibility(View.GONE);
        }
        else if ("2".equals(bean.getRanking())) {
            holder.rankIv.setImageResource(R.drawable.ic_ranking_number2);
            holder.rankIv.setVisibility(View.VISIBLE);
            holder.rankTv.setVisibility(View.GONE);
        }
        else if ("3".equals(bean.getRanking())) {
            holder.rankIv.setImageResource(R.drawable.ic_ranking_number3);
            holder.rankIv.setVisibility(View.VISIBLE);
            holder.rankTv.setVisibility(View.GONE);
        }
        else {
            // Both views are reset here because a recycled row may still show the image from a
            // top-three rank.
            holder.rankTv.setVisibility(View.VISIBLE);
            holder.rankIv.setVisibility(View.GONE);
        }
        if (bean.isFollow()) {
            holder.focusIv.setImageResource(R.drawable.ic_select_attention);
        }
        else {
            holder.focusIv.setImageResource(R.drawable.ic_normal_attention);
        }
        // The default avatar is set first so a recycled row does not keep the previous user's face
        // until ImageLoader delivers the new one.
        holder.headIv.setImageResource(R.drawable.ic_set_nomal_avatar);
		ImageLoader.getInstance().displayImage(bean.getFace(), holder.headIv);

        // Listeners are set on every bind, replacing those from the row this view last showed, so
        // each click acts on the current bean.
        holder.focusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(bean, holder.focusIv);
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OtherHomePageActivity.class);
                intent.putExtra(AppConfig.FOLLOW_OTHER_USER_ID, bean.getUserId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public interface PhbItemListener {

        /**
         * Receives the clicked row's bean and that row's follow ImageView.
         */
        void onFollowClick(PhbBean bean, ImageView focusIv);
    }
}
