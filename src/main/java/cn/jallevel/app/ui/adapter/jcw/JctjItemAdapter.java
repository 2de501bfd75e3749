package cn.jallevel.app.ui.adapter.jcw;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.data.UserStore;
import cn.jallevel.app.bean.User;
import cn.jallevel.app.bean.jc.JctjBean;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.user.OtherHomePageActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class JctjItemAdapter extends BaseAdapter
{
    Activity activity;
    String homeName;
    String guestName;
    private List items = new ArrayList();
    UserStore userHelper;

    public JctjItemAdapter(Activity activity, String homeName, String guestName)
    {
        this.activity = activity;
        this.homeName = homeName;
        this.guestName = guestName;
        this.userHelper = new UserStore(activity, new User());
    }

    public final void setItems(List beans)
    {
        if ((beans != null) && (beans.size() != 0)) {
            this.items.clear();
            this.items.addAll(beans);
            notifyDataSetChanged();
        }
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        JctjItemAdapter$WjcItemViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_jcw_jctj_layout, null);
            holder = new JctjItemAdapter$WjcItemViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (JctjItemAdapter$WjcItemViewHolder) view.getTag();
        }
        final JctjBean bean = (JctjBean) items.get(position);
        AppUtils.setVisible(holder.importIv, bean.isImport());
        holder.nickNameTv.setText(bean.getNickName());
        holder.weekPercentTv.setText(new StringBuilder(String.valueOf(bean.getWeekPercnet())).append("%").toString());
        holder.monthPercentTv.setText(new StringBuilder(String.valueOf(bean.getMonthPercent())).append("%").toString());
        holder.seasonPercentTv.setText(new StringBuilder(String.valueOf(bean.getSeasonPercent())).append("%").toString());
        if (!AppUtils.isEmpty(bean.getUserPic())) {
            ImageLoader.getInstance().displayImage(bean.getUserPic(), holder.userHeadIv);
        }
        // Remove the result icons left over from a recycled row, keeping the first child
        int matchCount = holder.matchResultLayout.getChildCount();
        if (matchCount > 1) {
            holder.matchResultLayout.removeViews(1, matchCount - 1);
        }
        String[] matchResults = bean.getMatchResults();
        if ((matchResults != null) && (matchResults.length > 0)) {
            String[] resultArray = matchResults;
            int length = resultArray.length;
            for (int i = 0; i < length; i++) {
                String result = resultArray[i];
                int width = (int) AppUtils.getDimension(activity, R.dimen.dip_20);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                params.rightMargin = ((int) AppUtils.getDimension(activity, R.dimen.dip_2));
                ImageView icon = new ImageView(activity);
                if (("1".equals(result)) || ("0.5".equals(result))) {
                    icon.setImageResource(R.drawable.ic_win);
                } else if (("-1".equals(result)) || ("-0.5".equals(result))) {
                    icon.setImageResource(R.drawable.ic_los);
                } else if ("2".equals(result)) {
                    icon.setImageResource(R.drawable.ic_split);
                } else {
                    continue;
                }
                holder.matchResultLayout.addView(icon, params);
            }
        }
        double result = bean.getResult();
        holder.resultIv.setVisibility(View.VISIBLE);
        if ((1.0D == result) || (0.5D == result)) {
            holder.resultIv.setImageResource(R.drawable.ic_win);
        } else if ((-1.0D == result) || (-0.5D == result)) {
            holder.resultIv.setImageResource(R.drawable.ic_los);
        } else if (2.0D == result) {
            holder.resultIv.setImageResource(R.drawable.ic_split);
        } else {
            holder.resultIv.setVisibility(View.GONE);
        }
        if ((bean.isTraded()) || (bean.getRank() == 999999) || (bean.getResult() != 0.0D))
            holder.showChoseSideText(bean.getChoseSideText());
        else {
            holder.setBean(bean);
        }
        holder.userHeadIv.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(activity, OtherHomePageActivity.class);
                intent.putExtra(AppConfig.FOLLOW_OTHER_USER_ID, bean.getUserId());
                activity.startActivity(intent);
            }
        });
        return view;
    }
}
