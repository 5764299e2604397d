/*
 * Fills ActiveFragment's three bound view fields from the inflated layout and clears them again on
 * unbind. Each lookup fails with an exception if the id is missing or the view is of another type.
 */
package com.garveto.hdbaiting.ui.active;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.garveto.hdbaiting.R;

public class ActiveFragment_ViewBinding implements Unbinder {
  private ActiveFragment target;

  public ActiveFragment_ViewBinding(ActiveFragment target, View source) {
    this.target = target;

    target.mgridview = Utils.findRequiredViewAsType(source, R.id.mgridview, "field 'mgridview'", PullToRefreshGridView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_player_top_title, "field 'tvTopTitle'", TextView.class);
    target.rlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActiveFragment target = this.target;
    // Unbinding twice is rejected; target is cleared first so the check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mgridview = null;
    target.tvTopTitle = null;
    target.rlTopBar = null;
  }
}
