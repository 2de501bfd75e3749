/*
 * Caches the views of one record row, so WdjcItemAdapter looks them up once per inflated view and
 * then reuses them from the tag.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jallevel.app.R;

class WjcItemViewHolder {

    @Bind(R.id.item_jcw_wdjc_match_name)
    TextView matchNameTv;
    @Bind(R.id.item_jcw_wdjc_match_time)
    TextView matchTimeTv;
    @Bind(R.id.item_jcw_wdjc_match_against)
    TextView matchAgainstTv;
    @Bind(R.id.item_jcw_wdjc_imp_pic)
    ImageView impIv;
    @Bind(R.id.item_jcw_wdjc_full_score)
    TextView fullScoreTv;
    @Bind(R.id.item_jcw_wdjc_half_score)
    TextView halfScoreTv;
    @Bind(R.id.item_jcw_wdjc_playtype)
    TextView playtypeTv;
    @Bind(R.id.item_jcw_wdjc_pk)
    TextView pkTv;
    @Bind(R.id.item_jcw_wdjc_content)
    TextView contentTv;
    @Bind(R.id.item_jcw_wdjc_point)
    TextView pointTv;
    @Bind(R.id.item_jcw_wdjc_view_content_btn)
    TextView viewContentBtn;
    /**
     * Kept as a plain View because the adapter only toggles its visibility and never sets its
     * content.
     */
    @Bind(R.id.item_jcw_wdjc_result)
    View resultLayout;
    @Bind(R.id.item_jcw_wdjc_result_iv)
    ImageView resultIv;

    /**
     * Binding runs in the constructor, so the holder is complete before the adapter stores it in
     * the view tag.
     */
    public WjcItemViewHolder(WdjcItemAdapter adapter, View view) {
        ButterKnife.bind(this, view);
    }
}
