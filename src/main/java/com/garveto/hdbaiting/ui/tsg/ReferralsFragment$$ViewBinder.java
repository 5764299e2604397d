/*
 * Binds the fragment's mlistview field to the layout view with id mlistview, cast to
 * PullToRefreshListView, in bind, and clears it in unbind.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class ReferralsFragment$$ViewBinder<T extends ReferralsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = (PullToRefreshListView) finder.castView(view, R.id.mlistview, "field 'mlistview'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the list view be released once unbound.
    target.mlistview = null;
  }
}
