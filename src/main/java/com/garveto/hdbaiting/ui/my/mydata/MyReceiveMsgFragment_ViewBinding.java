/*
 * Butter Knife view binding for MyReceiveMsgFragment. The constructor finds the input text, send
 * button, empty view, list and input bar under source and stores each in the matching fragment
 * field. unbind nulls those same fields and forgets the target, so the binding can only be
 * released once.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyReceiveMsgFragment_ViewBinding implements Unbinder {

  private MyReceiveMsgFragment target;

  public MyReceiveMsgFragment_ViewBinding(MyReceiveMsgFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.ll_in = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'll_in'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyReceiveMsgFragment target = this.target;
    // A second unbind is rejected because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.tv_content = null;
    target.tv_ok = null;
    target.tv_empty = null;
    target.xRecyclerview = null;
    target.ll_in = null;
  }
}
