/*
 * Wires the eight TextView fields of a DxAdapter row holder to views in an inflated row layout,
 * and clears them again on unbind. ButterKnife.bind, called from the holder's constructor, finds
 * this class by the holder's class name and calls bind with the row view as the source to search.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class DxAdapter$DxItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder {
  /**
   * Each field is looked up by id with findRequiredView, which throws if the id is absent from the
   * row layout, and then cast with castView, which throws if the view is not a TextView. The
   * quoted field name is used only in those error messages. Each lookup is independent, so their
   * order does not matter.
   */
  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    DxAdapter.DxItemViewHolder holder = (DxAdapter.DxItemViewHolder) target;
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_small_rate, "field 'smallRateTv'");
    holder.smallRateTv = (TextView) finder.castView(view, R.id.item_zlk_league_small_rate, "field 'smallRateTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_go, "field 'goTv'");
    holder.goTv = (TextView) finder.castView(view, R.id.item_zlk_league_go, "field 'goTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_small, "field 'smallTv'");
    holder.smallTv = (TextView) finder.castView(view, R.id.item_zlk_league_small, "field 'smallTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_team, "field 'teamTv'");
    holder.teamTv = (TextView) finder.castView(view, R.id.item_zlk_league_team, "field 'teamTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_go_rate, "field 'goRateTv'");
    holder.goRateTv = (TextView) finder.castView(view, R.id.item_zlk_league_go_rate, "field 'goRateTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_big, "field 'bigTv'");
    holder.bigTv = (TextView) finder.castView(view, R.id.item_zlk_league_big, "field 'bigTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_big_rate, "field 'bigRateTv'");
    holder.bigRateTv = (TextView) finder.castView(view, R.id.item_zlk_league_big_rate, "field 'bigRateTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_match, "field 'matchTv'");
    holder.matchTv = (TextView) finder.castView(view, R.id.item_zlk_league_match, "field 'matchTv'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the row's views; any later
   * setText through this holder would throw a NullPointerException.
   */
  @Override public void unbind(Object target) {
    DxAdapter.DxItemViewHolder holder = (DxAdapter.DxItemViewHolder) target;
    holder.smallRateTv = null;
    holder.goTv = null;
    holder.smallTv = null;
    holder.teamTv = null;
    holder.goRateTv = null;
    holder.bigTv = null;
    holder.bigRateTv = null;
    holder.matchTv = null;
  }
}
