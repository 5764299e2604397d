/*
 * Binds ReViewsActivity's mList to the view with id android.R.id.list, cast to the field's type.
 * The required lookup fails if that id is missing. unbind clears the field.
 */
package com.garveto.hdbaiting.ui.commom;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ReViewsActivity$$ViewBinder<T extends ReViewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mList'");
    target.mList = finder.castView(view, android.R.id.list, "field 'mList'");
  }

  @Override public void unbind(T target) {
    target.mList = null;
  }
}
