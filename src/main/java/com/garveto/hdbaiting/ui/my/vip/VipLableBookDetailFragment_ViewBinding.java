/*
 * Connects VipLableBookDetailFragment to its layout by looking up channel_recyclerView in the
 * given root view and assigning it to the fragment's field. unbind clears that field and the
 * stored target, so a second unbind throws.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class VipLableBookDetailFragment_ViewBinding implements Unbinder {
  private VipLableBookDetailFragment target;

  public VipLableBookDetailFragment_ViewBinding(VipLableBookDetailFragment target, View source) {
    this.target = target;

    // The lookup fails when the view is absent or of another type, naming the field in the error
    // message.
    target.channelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_recyclerView, "field 'channelRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    VipLableBookDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelRecyclerView = null;
  }
}
