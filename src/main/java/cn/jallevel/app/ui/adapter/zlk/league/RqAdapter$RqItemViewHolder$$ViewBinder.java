/*
 * Fills the nine TextView fields of an RqAdapter row holder from the views of an inflated row, and
 * releases them on unbind. ButterKnife.bind in the holder's constructor reaches this class through
 * the holder's class name and passes the row view as the source.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class RqAdapter$RqItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder {
  /**
   * Each of the nine fields takes two steps. findRequiredView looks up the id under the source and
   * throws if it is absent; castView then checks that the view is a TextView. The quoted field
   * text appears only in error messages. Every id must exist in the row layout the adapter
   * inflates, or binding stops at the first missing one.
   */
  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    RqAdapter.RqItemViewHolder holder = (RqAdapter.RqItemViewHolder) target;
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_up, "field 'upTv'");
    holder.upTv = (TextView) finder.castView(view, R.id.item_zlk_league_up, "field 'upTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_match, "field 'matchTv'");
    holder.matchTv = (TextView) finder.castView(view, R.id.item_zlk_league_match, "field 'matchTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_down, "field 'downTv'");
    holder.downTv = (TextView) finder.castView(view, R.id.item_zlk_league_down, "field 'downTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_go, "field 'goTv'");
    holder.goTv = (TextView) finder.castView(view, R.id.item_zlk_league_go, "field 'goTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_loss, "field 'lossTv'");
    holder.lossTv = (TextView) finder.castView(view, R.id.item_zlk_league_loss, "field 'lossTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_draw, "field 'drawTv'");
    holder.drawTv = (TextView) finder.castView(view, R.id.item_zlk_league_draw, "field 'drawTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_win, "field 'winTv'");
    holder.winTv = (TextView) finder.castView(view, R.id.item_zlk_league_win, "field 'winTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_team, "field 'teamTv'");
    holder.teamTv = (TextView) finder.castView(view, R.id.item_zlk_league_team, "field 'teamTv'");
    view = (View) finder.findRequiredView(source, R.id.item_zlk_league_netwin, "field 'netwinTv'");
    holder.netwinTv = (TextView) finder.castView(view, R.id.item_zlk_league_netwin, "field 'netwinTv'");
  }

  /**
   * Clears all nine fields set in bind; after this, any cell update through the holder throws
   * NullPointerException until it is bound again.
   */
  @Override public void unbind(Object target) {
    RqAdapter.RqItemViewHolder holder = (RqAdapter.RqItemViewHolder) target;
    holder.upTv = null;
    holder.matchTv = null;
    holder.downTv = null;
    holder.goTv = null;
    holder.lossTv = null;
    holder.drawTv = null;
    holder.winTv = null;
    holder.teamTv = null;
    holder.netwinTv = null;
  }
}
