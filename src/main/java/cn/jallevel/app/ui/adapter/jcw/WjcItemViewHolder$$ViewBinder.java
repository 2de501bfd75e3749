/*
 * Fills and clears the view fields of a WjcItemViewHolder for ButterKnife. bind looks up each of
 * the thirteen views by id in the row source, and unbind sets all thirteen fields back to null.
 */
package cn.jallevel.app.ui.adapter.jcw;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class WjcItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder<WjcItemViewHolder> {

  /**
   * If an id is missing, findRequiredView fails with an error carrying the given field text, so
   * the row layout must contain every id below. castView casts each found view to the declared
   * field type, for example impIv to ImageView and contentTv to TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, WjcItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_match_time, "field 'matchTimeTv'");
    target.matchTimeTv = finder.castView(view, R.id.item_jcw_wdjc_match_time, "field 'matchTimeTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_half_score, "field 'halfScoreTv'");
    target.halfScoreTv = finder.castView(view, R.id.item_jcw_wdjc_half_score, "field 'halfScoreTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_playtype, "field 'playtypeTv'");
    target.playtypeTv = finder.castView(view, R.id.item_jcw_wdjc_playtype, "field 'playtypeTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_imp_pic, "field 'impIv'");
    target.impIv = finder.castView(view, R.id.item_jcw_wdjc_imp_pic, "field 'impIv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_match_name, "field 'matchNameTv'");
    target.matchNameTv = finder.castView(view, R.id.item_jcw_wdjc_match_name, "field 'matchNameTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_view_content_btn, "field 'contetnBtn'");
    target.viewContentBtn = finder.castView(view, R.id.item_jcw_wdjc_view_content_btn, "field 'contetnBtn'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_content, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.item_jcw_wdjc_content, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_result_iv, "field 'resultIv'");
    target.resultIv = finder.castView(view, R.id.item_jcw_wdjc_result_iv, "field 'resultIv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_full_score, "field 'fullScoreTv'");
    target.fullScoreTv = finder.castView(view, R.id.item_jcw_wdjc_full_score, "field 'fullScoreTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_pk, "field 'pkTv'");
    target.pkTv = finder.castView(view, R.id.item_jcw_wdjc_pk, "field 'pkTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_match_against, "field 'matchAgainstTv'");
    target.matchAgainstTv = finder.castView(view, R.id.item_jcw_wdjc_match_against, "field 'matchAgainstTv'");
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_result, "field 'resultLayout'");
    // resultLayout is declared as a plain View, so the found view is assigned directly without a
    // cast.
    target.resultLayout = view;
    view = finder.findRequiredView(source, R.id.item_jcw_wdjc_point, "field 'pointTv'");
    target.pointTv = finder.castView(view, R.id.item_jcw_wdjc_point, "field 'pointTv'");
  }

  /**
   * Nulls every field, leaving the holder without references to the row. Any bind through it
   * afterwards throws a NullPointerException.
   */
  @Override public void unbind(WjcItemViewHolder target) {
    target.matchTimeTv = null;
    target.halfScoreTv = null;
    target.playtypeTv = null;
    target.impIv = null;
    target.matchNameTv = null;
    target.viewContentBtn = null;
    target.contentTv = null;
    target.resultIv = null;
    target.fullScoreTv = null;
    target.pkTv = null;
    target.matchAgainstTv = null;
    target.resultLayout = null;
    target.pointTv = null;
  }
}
