/*
 * Binds the activity's pull-to-refresh list into listView and releases it on unbind.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class EditorsPicksListActivity_ViewBinding implements Unbinder {
  private EditorsPicksListActivity target;

  public EditorsPicksListActivity_ViewBinding(EditorsPicksListActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public EditorsPicksListActivity_ViewBinding(EditorsPicksListActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    EditorsPicksListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
