/*
 * Holds the views of one ranking row. They are looked up once per inflated row and then reused
 * from the view tag on later binds.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class PhbItemViewHolder {
    @Bind(R.id.item_jcw_phb_win)
    TextView winTv;
    @Bind(R.id.item_jcw_phb_percent)
    TextView percentTv;
    @Bind(R.id.item_jcw_phb_match_size)
    TextView matchSizeTv;
    @Bind(R.id.item_jcw_phb_draw)
    TextView drawTv;
    @Bind(R.id.item_jcw_phb_rank_tv)
    TextView rankTv;
    @Bind(R.id.item_jcw_phb_head)
    ImageView headIv;
    @Bind(R.id.item_jcw_phb_hot)
    ImageView hotIv;
    @Bind(R.id.item_jcw_phb_nick_name)
    TextView nickNameTv;
    @Bind(R.id.item_jcw_phb_rank_iv)
    ImageView rankIv;
    @Bind(R.id.item_jcw_phb_focus)
    ImageView focusIv;
    @Bind(R.id.item_jcw_phb_loss)
    TextView lossTv;

    public PhbItemViewHolder(PhbItemAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
