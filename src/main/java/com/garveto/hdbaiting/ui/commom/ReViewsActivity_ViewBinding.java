/*
 * Binds the activity's mList field to the platform list id android.R.id.list in its layout, and
 * unbind sets the field back to null.
 */
package com.garveto.hdbaiting.ui.commom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ReViewsActivity_ViewBinding implements Unbinder {
  private ReViewsActivity target;

  public ReViewsActivity_ViewBinding(ReViewsActivity target) {
    // With no root given, the lookup runs over the window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ReViewsActivity_ViewBinding(ReViewsActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mList'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    ReViewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
