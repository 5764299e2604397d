/*
 * Copies the fragment's recycler list and next button out of an inflated view into the fragment's
 * fields, and clears those fields again on unbind.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class VipSubscribtionCenterFragment_ViewBinding implements Unbinder {
  private VipSubscribtionCenterFragment target;

  public VipSubscribtionCenterFragment_ViewBinding(VipSubscribtionCenterFragment target,
      View source) {
    this.target = target;

    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  public void unbind() {
    VipSubscribtionCenterFragment target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of repeating
    // silently. The fields are then nulled so the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerview = null;
    target.btn_next = null;
  }
}
