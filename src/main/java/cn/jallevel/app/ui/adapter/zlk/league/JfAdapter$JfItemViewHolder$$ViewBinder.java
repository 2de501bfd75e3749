/*
 * Connects the seven TextView fields of a JfAdapter row holder to views in the inflated row, and
 * releases them on unbind. The holder's constructor triggers bind through ButterKnife.bind,
 * passing the row view as the source to search.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class JfAdapter$JfItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder {
  /**
   * Each lookup goes through findRequiredView, which throws an exception naming the quoted field
   * if the id is missing. It then goes through castView, which throws the same way if the view is
   * not a TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    JfAdapter.JfItemViewHolder holder = (JfAdapter.JfItemViewHolder) target;
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_loss, "field 'lossTv'");
    holder.lossTv = (TextView) finder.castView(view, R.id.item_zlk_league_loss, "field 'lossTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_match, "field 'matchTv'");
    holder.matchTv = (TextView) finder.castView(view, R.id.item_zlk_league_match, "field 'matchTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_draw, "field 'drawTv'");
    holder.drawTv = (TextView) finder.castView(view, R.id.item_zlk_league_draw, "field 'drawTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_team, "field 'teamTv'");
    holder.teamTv = (TextView) finder.castView(view, R.id.item_zlk_league_team, "field 'teamTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_rank, "field 'rankTv'");
    holder.rankTv = (TextView) finder.castView(view, R.id.item_zlk_league_rank, "field 'rankTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_integral, "field 'integralTv'");
    holder.integralTv = (TextView) finder.castView(view, R.id.item_zlk_league_integral, "field 'integralTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_win, "field 'winTv'");
    holder.winTv = (TextView) finder.castView(view, R.id.item_zlk_league_win, "field 'winTv'");
  }

  /**
   * Sets each of the seven fields back to null, dropping the holder's references to the row's
   * views.
   */
  @Override public void unbind(Object target) {
    JfAdapter.JfItemViewHolder holder = (JfAdapter.JfItemViewHolder) target;
    holder.lossTv = null;
    holder.matchTv = null;
    holder.drawTv = null;
    holder.teamTv = null;
    holder.rankTv = null;
    holder.integralTv = null;
    holder.winTv = null;
  }
}
