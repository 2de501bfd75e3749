/*
 * Holds the header views and the odds container of one match row, filled by ButterKnife from the
 * @Bind ids so getView can reach them without repeated lookups.
 */
package cn.jallevel.app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class ZsItemViewHolder {
    /**
     * Fields stay package-private so the binder in the same package can assign them.
     */
    @Bind(R.id.item_zs_match_name) TextView matchNameTv;
    @Bind(R.id.item_zs_match_date_time) TextView matchDateTimeTv;
    @Bind(R.id.item_zs_home_team) TextView homeTeamTv;
    @Bind(R.id.item_zs_guest_team) TextView guestTeamTv;
    @Bind(R.id.item_zs_match) RelativeLayout matchLayout;
    @Bind(R.id.item_zs_pl_home) TextView plHomeTv;
    @Bind(R.id.item_zs_pl_pk) TextView plPkTv;
    @Bind(R.id.item_zs_pl_guest) TextView plGuestTv;
    @Bind(R.id.item_zs_pls) LinearLayout plsLayout;

    /**
     * The adapter argument is unused; binding needs only the inflated row view.
     */
    public ZsItemViewHolder(ZsItemAdapter zsItemAdapter, View view) {
        ButterKnife.bind(this, view);
    }
}
