package cn.jallevel.app.ui.adapter.jcw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class JctjItemAdapter$WjcItemViewHolder$$ViewBinder
        implements ButterKnife.ViewBinder<JctjItemAdapter.WjcItemViewHolder>
{

    public void bind(ButterKnife.Finder finder, JctjItemAdapter.WjcItemViewHolder target, Object source)
    {
        target.monthPercentTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_month, "field 'monthPercentTv'"), R.id.item_jcw_jctj_month, "field 'monthPercentTv'"));
        target.viewedIv = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_viewed_iv, "field 'viewedIv'"), R.id.item_jcw_jctj_viewed_iv, "field 'viewedIv'"));
        target.resultIv = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_result_iv, "field 'resultIv'"), R.id.item_jcw_jctj_result_iv, "field 'resultIv'"));
        target.nickNameTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_nick_name, "field 'nickNameTv'"), R.id.item_jcw_jctj_nick_name, "field 'nickNameTv'"));
        target.seasonPercentTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_season, "field 'seasonPercentTv'"), R.id.item_jcw_jctj_season, "field 'seasonPercentTv'"));
        target.matchResultLayout = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_match_result, "field 'matchResultLayout'"), R.id.item_jcw_jctj_match_result, "field 'matchResultLayout'"));
        target.viewBtn = ((View) finder.findRequiredView(source, R.id.item_jcw_jctj_view_btn, "field 'viewBtn'"));
        target.importIv = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_import_pic, "field 'importIv'"), R.id.item_jcw_jctj_import_pic, "field 'importIv'"));
        target.viewTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_view_tv, "field 'viewTv'"), R.id.item_jcw_jctj_view_tv, "field 'viewTv'"));
        target.userHeadIv = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_user_pic, "field 'userHeadIv'"), R.id.item_jcw_jctj_user_pic, "field 'userHeadIv'"));
        target.weekPercentTv = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_jcw_jctj_week, "field 'weekPercentTv'"), R.id.item_jcw_jctj_week, "field 'weekPercentTv'"));
    }

    public void unbind(JctjItemAdapter.WjcItemViewHolder target)
    {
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
