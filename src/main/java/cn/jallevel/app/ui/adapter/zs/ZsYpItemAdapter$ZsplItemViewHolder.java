package cn.jallevel.app.ui.adapter.zs;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class ZsYpItemAdapter$ZsplItemViewHolder {
    @Bind(R.id.zs_comp) TextView compTv;
    @Bind(R.id.zs_pl_pk) TextView pkTv;
    @Bind(R.id.zs_pl_home) TextView homeTv;
    @Bind(R.id.zs_init_pl_home) TextView iHomeTv;
    @Bind(R.id.zs_pl_guest) TextView guestTv;
    @Bind(R.id.zs_init_pl_guest) TextView iGuestTv;
    @Bind(R.id.zs_init_pl_pk) TextView iPkTv;

    public ZsYpItemAdapter$ZsplItemViewHolder(ZsYpItemAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
