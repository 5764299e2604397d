/*
 * Binds RanksFragment's list view from the inflated layout and clears it again on unbind. unbind
 * may be called once; a second call throws IllegalStateException.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class RanksFragment_ViewBinding implements Unbinder {
  private RanksFragment target;

  public RanksFragment_ViewBinding(RanksFragment target, View source) {
    this.target = target;

    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    RanksFragment target = this.target;
    // target is nulled just below, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlistview = null;
  }
}
