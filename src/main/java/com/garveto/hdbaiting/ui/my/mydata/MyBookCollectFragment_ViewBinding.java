/*
 * Connects MyBookCollectFragment's empty-state text and XRecyclerView fields to views in the
 * layout passed as source, and fails with an exception naming the field if either is absent.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyBookCollectFragment_ViewBinding implements Unbinder {
  private MyBookCollectFragment target;

  public MyBookCollectFragment_ViewBinding(MyBookCollectFragment target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBookCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.xRecyclerview = null;
  }
}
