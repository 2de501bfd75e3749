package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class RoundAdapter$RoundItemViewHolder {
    @Bind(R.id.item_dialog_zlk_tv)
    TextView zlkTv;
    @Bind(R.id.item_dialog_zlk_iv)
    ImageView zlkIv;

    public RoundAdapter$RoundItemViewHolder(RoundAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
