/*
 * Holds the views of one followed-user row, including the two layouts that the adapter attaches
 * click handlers to, so recycled rows are refilled without new view lookups.
 */
package cn.jallevel.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class MyFollowUserAdapter$FollowGambleHolder {
    @Bind(R.id.tv_user_follow_username)
    TextView nickName;
    @Bind(R.id.ll_user_follow_select_attention)
    LinearLayout attentionLayout;
    @Bind(R.id.tv_user_follow_user_zqpct)
    TextView ftballPct;
    @Bind(R.id.tv_user_follow_user_today)
    TextView todayNum;
    @Bind(R.id.ll_user_follow_home)
    LinearLayout homeLayout;
    @Bind(R.id.tv_user_follow_user_lqpct)
    TextView bktallPct;
    @Bind(R.id.cv_user_follow_user_face)
    ImageView faceImage;

    /**
     * ButterKnife.bind assigns every annotated field from view before the constructor returns.
     */
    public MyFollowUserAdapter$FollowGambleHolder(MyFollowUserAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
