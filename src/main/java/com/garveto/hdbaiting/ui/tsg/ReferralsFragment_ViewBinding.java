/*
 * Binds ReferralsFragment's pull-to-refresh list into mlistview and clears it on unbind, after
 * which this binder can't be used again.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class ReferralsFragment_ViewBinding implements Unbinder {
  private ReferralsFragment target;

  public ReferralsFragment_ViewBinding(ReferralsFragment target, View source) {
    this.target = target;

    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    ReferralsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment holds no view once unbound; mlistview must not be used until a new
    // binding is made.
    target.mlistview = null;
  }
}
