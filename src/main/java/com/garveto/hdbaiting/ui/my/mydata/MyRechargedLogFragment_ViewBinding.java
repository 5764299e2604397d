/*
 * Butter Knife view binding for MyRechargedLogFragment. The constructor looks up the empty view
 * and the list under source and assigns them to the fragment; unbind clears both fields and
 * forgets the target.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyRechargedLogFragment_ViewBinding implements Unbinder {

  private MyRechargedLogFragment target;

  public MyRechargedLogFragment_ViewBinding(MyRechargedLogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, naming the field.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRechargedLogFragment target = this.target;
    // A second unbind is rejected because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
    target.xRecyclerview = null;
  }
}
