/*
 * Binds JctjActivity's three views for ButterKnife. Each id is looked up as a required view and
 * cast into the matching field, and unbind sets those same fields back to null. The quoted strings
 * name the field in the error raised when a view is missing.
 */
package cn.jallevel.app.ui.activity.jcw;

import android.view.View;

import butterknife.ButterKnife;

import cn.jallevel.app.R;

public class JctjActivity$$ViewBinder<T extends JctjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jctj_match, "field 'matchTv'");
    target.matchTv = finder.castView(view, R.id.jctj_match, "field 'matchTv'");
    view = finder.findRequiredView(source, R.id.jctj_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.jctj_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.jctj_empty, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.jctj_empty, "field 'emptyTv'");
  }

  @Override public void unbind(T target) {
    target.matchTv = null;
    target.listView = null;
    target.emptyTv = null;
  }
}
