package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class DxAdapter$DxItemViewHolder {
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

    public DxAdapter$DxItemViewHolder(DxAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
