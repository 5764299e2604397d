/*
 * Generated binder: on bind it finds the required list view by id, casts it and stores it in the
 * activity's listView field. On unbind it sets that field back to null.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class EditorsPicksListActivity$$ViewBinder<T extends EditorsPicksListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
