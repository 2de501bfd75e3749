/*
 * Holds the seven views of one followed-gamble list row, so the adapter can refill a recycled row
 * without searching its layout again.
 */
package cn.jallevel.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;
import cn.jallevel.app.ui.comp.CircleImageView;

class MyFollowGambleAdapter$FollowGambleHolder {
    @Bind(R.id.cv_user_gamble_face)
    CircleImageView faceImage;
    @Bind(R.id.tv_user_gamble_match_name)
    TextView unionName;
    @Bind(R.id.tv_user_gamble_match_against)
    TextView teamName;
    @Bind(R.id.tv_user_gamble_match_data)
    TextView matchTime;
    @Bind(R.id.tv_user_gamble_handcp)
    TextView handCp;
    @Bind(R.id.tv_user_gamble_playstyle)
    TextView playStyle;
    @Bind(R.id.iv_user_gamble_imp_pic)
    ImageView impPic;

    /**
     * ButterKnife.bind assigns every annotated field from view before the constructor returns, so
     * the adapter can read the fields as soon as it creates the holder.
     */
    public MyFollowGambleAdapter$FollowGambleHolder(MyFollowGambleAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
