/*
 * Binds MyCouponsActivity's mlistview field to the layout's required view with id mlistview, and
 * clears that field again on unbind.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class MyCouponsActivity$$ViewBinder<T extends MyCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.mlistview, "field 'mlistview'");
  }

  @Override public void unbind(T target) {
    target.mlistview = null;
  }
}
