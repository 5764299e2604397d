/*
 * Fills the fragment's list field from the inflated view tree, requiring a view with id list of
 * type XRecyclerView, and clears it again on unbind. A second unbind throws because the target is
 * nulled on the first call.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class CategotyDetailFragment_ViewBinding implements Unbinder {
  private CategotyDetailFragment target;

  public CategotyDetailFragment_ViewBinding(CategotyDetailFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CategotyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
  }
}
