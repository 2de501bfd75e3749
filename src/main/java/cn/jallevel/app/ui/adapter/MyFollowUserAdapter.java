/*
 * Supplies rows of followed users to a list view from a list that setItems appends to or replaces,
 * and handles the two actions each row offers. getView reuses or inflates a row with its holder,
 * stripes the background by position, and fills in the avatar, football and basketball
 * percentages, nickname and today's count. Tapping the attention area posts a cancel-follow
 * request, and on a 200 reply with data it removes that user from the list. Tapping the home area
 * opens OtherHomePageActivity for that user.
 */
package cn.jallevel.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jallevel.app.AppConfig;
import cn.jallevel.app.R;
import cn.jallevel.app.bean.MyfollowUser;
import cn.jallevel.app.http.HttpCallback;
import cn.jallevel.app.http.RequestParams;
import cn.jallevel.app.util.common.AppUtils;
import cn.jallevel.app.ui.activity.user.OtherHomePageActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MyFollowUserAdapter extends BaseAdapter {
    List items = new ArrayList();
    Context context;

    public MyFollowUserAdapter(Context context) {
        this.context = context;
    }

    /**
     * With reset true the list is emptied first. Null or empty data adds nothing, but the list is
     * still notified, so setItems(null, true) clears every row.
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        MyFollowUserAdapter$FollowGambleHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_follow_user, null);
            holder = new MyFollowUserAdapter$FollowGambleHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyFollowUserAdapter$FollowGambleHolder) convertView.getTag();
        }

        // Even positions get white and odd ones the other color. The color is set on every call
        // because a recycled view keeps the color of its last position.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(AppUtils.getColor(context, R.color.main_white));
        } else {
            convertView.setBackgroundColor(AppUtils.getColor(context, R.color.jcw_phb_top_bg));
        }

        // Declared final so that both click listeners capture this row's user object, instead of
        // looking the user up by position later, when the list may have shifted.
        final MyfollowUser user = (MyfollowUser) items.get(position);

        holder.faceImage.setImageResource(R.drawable.ic_set_nomal_avatar);
        ImageLoader.getInstance().displayImage(user.getFace(), holder.faceImage);

        holder.ftballPct.setText(user.getFtballPct() + "%");
        holder.bktallPct.setText(user.getBktallPct() + "%");

        holder.nickName.setText(user.getNickName());

        holder.todayNum.setText(user.getTodayNum() + "");

        // setOnClickListener replaces any earlier listener, so a recycled row acts on the user it
        // currently shows.
        holder.attentionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stays null when no user is logged in, and is sent as the userToken parameter
                // either way.
                String userToken = null;

                if (AppConfig.isLoggedIn()) {
                    userToken = AppConfig.currentUser.getToken();
                }

                RequestParams params = AppUtils.createParams();
                params.put("userToken", userToken);
                params.put("user_id", user.getUserId());
                AppUtils.post(AppConfig.baseUrl + "/Api/User/cancleFollow", params, new HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject obj = new JSONObject(t);
                            int code = obj.getInt("code");
                            // The list changes only when code is 200 and data is not null. Other
                            // replies do nothing, and a parse error is caught and logged below.
                            if (code == 200 && !obj.isNull("data")) {
                                obj.getJSONObject("data");
                                AppUtils.showToast(context, "取消关注用户成功");
                                // Removes by object rather than by index, so the right row goes
                                // even if earlier rows were removed after this view was bound.
                                items.remove(user);
                                notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            AppUtils.logError("", e);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        AppUtils.logError("", t);
                    }
                });
            }
        });

        holder.homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, OtherHomePageActivity.class);
                intent.putExtra(AppConfig.FOLLOW_OTHER_USER_ID, user.getUserId());
                context.startActivity(intent);

            }
        });

        return convertView;
    }
}
