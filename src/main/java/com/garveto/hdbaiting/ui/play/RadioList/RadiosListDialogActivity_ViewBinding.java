/*
 * Binds the radio list dialog activity's title text and pull-to-refresh list, found in the decor
 * view unless a root is given, and nulls both on unbind.
 */
package com.garveto.hdbaiting.ui.play.RadioList;

import android.view.View;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class RadiosListDialogActivity_ViewBinding implements Unbinder {
  private RadiosListDialogActivity target;

  public RadiosListDialogActivity_ViewBinding(RadiosListDialogActivity target) {
    // Needs setContentView to have run, since the ids are searched for under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RadiosListDialogActivity_ViewBinding(RadiosListDialogActivity target, View source) {
    this.target = target;

    target.tv_player_top_title = Utils.findRequiredViewAsType(source, R.id.tv_player_top_title, "field 'tv_player_top_title'", TextView.class);
    // The view under fm_list must be a PullToRefreshListView, or binding throws naming mFmList.
    target.mFmList = Utils.findRequiredViewAsType(source, R.id.fm_list, "field 'mFmList'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    RadiosListDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_player_top_title = null;
    target.mFmList = null;
  }
}
