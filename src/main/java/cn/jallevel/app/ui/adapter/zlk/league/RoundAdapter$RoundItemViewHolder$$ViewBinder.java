/*
 * Binds the text and image fields of a RoundAdapter row holder to the row's views, and nulls them
 * on unbind. ButterKnife.bind in the holder's constructor drives the bind call.
 */
package cn.jallevel.app.ui.adapter.zlk.league;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class RoundAdapter$RoundItemViewHolder$$ViewBinder implements ButterKnife.ViewBinder {
  /**
   * findRequiredView throws when either id is missing from the row layout, and castView throws
   * when the view found is not of the field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, Object target, Object source) {
    RoundAdapter.RoundItemViewHolder holder = (RoundAdapter.RoundItemViewHolder) target;
    View view;
    view = (View) finder.findRequiredView(source, R.id.item_dialog_zlk_tv, "field 'zlkTv'");
    holder.zlkTv = (TextView) finder.castView(view, R.id.item_dialog_zlk_tv, "field 'zlkTv'");
    view = (View) finder.findRequiredView(source, R.id.item_dialog_zlk_iv, "field 'zlkIv'");
    holder.zlkIv = (ImageView) finder.castView(view, R.id.item_dialog_zlk_iv, "field 'zlkIv'");
  }

  @Override public void unbind(Object target) {
    RoundAdapter.RoundItemViewHolder holder = (RoundAdapter.RoundItemViewHolder) target;
    holder.zlkTv = null;
    holder.zlkIv = null;
  }
}
