/*
 * Binds the views of one list row into a WjcItemViewHolder's fields and releases them again,
 * following ButterKnife's ViewBinder contract. bind runs when the holder's constructor calls
 * ButterKnife.bind, looking up each field's resource id in the inflated row view, and unbind
 * clears those references. The ids and fields here must match the @Bind annotations in
 * JctjItemAdapter.WjcItemViewHolder.
 */
package cn.jallevel.app.ui.adapter.jcw;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class JctjItemAdapter$WjcItemViewHolder$$ViewBinder
        implements ButterKnife.ViewBinder<JctjItemAdapter.WjcItemViewHolder>
{

    public void bind(ButterKnife.Finder finder, JctjItemAdapter.WjcItemViewHolder target, Object source)
    {
        // findRequiredView throws an exception naming the field when the id is absent from the row
        // layout; castView then converts the found view to the field's declared type.
        target.monthPercentTv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_month, "field 'monthPercentTv'"), R.id.item_jcw_jctj_month, "field 'monthPercentTv'");
        target.viewedIv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_viewed_iv, "field 'viewedIv'"), R.id.item_jcw_jctj_viewed_iv, "field 'viewedIv'");
        target.resultIv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_result_iv, "field 'resultIv'"), R.id.item_jcw_jctj_result_iv, "field 'resultIv'");
        target.nickNameTv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_nick_name, "field 'nickNameTv'"), R.id.item_jcw_jctj_nick_name, "field 'nickNameTv'");
        target.seasonPercentTv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_season, "field 'seasonPercentTv'"), R.id.item_jcw_jctj_season, "field 'seasonPercentTv'");
        target.matchResultLayout = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_match_result, "field 'matchResultLayout'"), R.id.item_jcw_jctj_match_result, "field 'matchResultLayout'");
        // No cast is needed because viewBtn is declared as a plain View.
        target.viewBtn = finder.findRequiredView(source, R.id.item_jcw_jctj_view_btn, "field 'viewBtn'");
        target.importIv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_import_pic, "field 'importIv'"), R.id.item_jcw_jctj_import_pic, "field 'importIv'");
        target.viewTv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_view_tv, "field 'viewTv'"), R.id.item_jcw_jctj_view_tv, "field 'viewTv'");
        target.userHeadIv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_user_pic, "field 'userHeadIv'"), R.id.item_jcw_jctj_user_pic, "field 'userHeadIv'");
        target.weekPercentTv = finder.castView(finder.findRequiredView(source, R.id.item_jcw_jctj_week, "field 'weekPercentTv'"), R.id.item_jcw_jctj_week, "field 'weekPercentTv'");
    }

    public void unbind(JctjItemAdapter.WjcItemViewHolder target)
    {
        // Nulling every field drops the holder's references to the row views once the binding
        // ends.
        target.monthPercentTv = null;
        target.viewedIv = null;
        target.resultIv = null;
        target.nickNameTv = null;
        target.seasonPercentTv = null;
        target.matchResultLayout = null;
        target.viewBtn = null;
        target.importIv = null;
        target.viewTv = null;
        target.userHeadIv = null;
        target.weekPercentTv = null;
    }
}
