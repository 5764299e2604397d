/*
 * Binds the xRecyclerview and ll fields of VipNewBooksFragment from the fragment's root view,
 * failing on a missing or wrongly typed view, and nulls both in unbind. The target is cleared on
 * the first unbind, so any later call throws IllegalStateException.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class VipNewBooksFragment_ViewBinding implements Unbinder {
  private VipNewBooksFragment target;

  public VipNewBooksFragment_ViewBinding(VipNewBooksFragment target, View source) {
    this.target = target;

    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VipNewBooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerview = null;
    target.ll = null;
  }
}
