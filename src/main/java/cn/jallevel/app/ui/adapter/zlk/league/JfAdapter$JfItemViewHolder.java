package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class JfAdapter$JfItemViewHolder {
    @Bind(R.id.item_zlk_league_rank)
    TextView rankTv;
    @Bind(R.id.item_zlk_league_team)
    TextView teamTv;
    @Bind(R.id.item_zlk_league_match)
    TextView matchTv;
    @Bind(R.id.item_zlk_league_win)
    TextView winTv;
    @Bind(R.id.item_zlk_league_draw)
    TextView drawTv;
    @Bind(R.id.item_zlk_league_loss)
    TextView lossTv;
    @Bind(R.id.item_zlk_league_integral)
    TextView integralTv;

    public JfAdapter$JfItemViewHolder(JfAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
