/*
 * Butter Knife view binding for MyPurchasedLogFragment. The constructor looks up each required
 * view under source and stores it in the fragment's field, and unbind clears those fields again.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyPurchasedLogFragment_ViewBinding implements Unbinder {

  private MyPurchasedLogFragment target;

  public MyPurchasedLogFragment_ViewBinding(MyPurchasedLogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, naming the field in
    // the message.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPurchasedLogFragment target = this.target;
    // A second unbind is rejected because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
    target.xRecyclerview = null;
  }
}
