/*
 * ButterKnife binding for ShareActivity. The constructor finds the grid and the close layout by id
 * and assigns them to the activity's fields. unbind() clears those fields and can run only once.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // When no root is given, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.gv_share = Utils.findRequiredViewAsType(source, R.id.gv_share, "field 'gv_share'", GridView.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_share = null;
    target.rl_share = null;
  }
}
