package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class RqAdapter$RqItemViewHolder {
    @Bind(R.id.item_zlk_league_match)
    TextView matchTv;
    @Bind(R.id.item_zlk_league_up)
    TextView upTv;
    @Bind(R.id.item_zlk_league_team)
    TextView teamTv;
    @Bind(R.id.item_zlk_league_netwin)
    TextView netwinTv;
    @Bind(R.id.item_zlk_league_go)
    TextView goTv;
    @Bind(R.id.item_zlk_league_draw)
    TextView drawTv;
    @Bind(R.id.item_zlk_league_down)
    TextView downTv;
    @Bind(R.id.item_zlk_league_win)
    TextView winTv;
    @Bind(R.id.item_zlk_league_loss)
    TextView lossTv;

    public RqAdapter$RqItemViewHolder(RqAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
