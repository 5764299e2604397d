/*
 * Binds TsgFragment2's tab strip, its no-network text and its lazy view pager to their fields, and
 * nulls all three on unbind.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;

public class TsgFragment2_ViewBinding implements Unbinder {
  private TsgFragment2 target;

  public TsgFragment2_ViewBinding(TsgFragment2 target, View source) {
    this.target = target;

    target.tab_findFragment_title = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tab_findFragment_title'", TabLayout.class);
    target.not_net = Utils.findRequiredViewAsType(source, R.id.not_net, "field 'not_net'", TextView.class);
    // The field and the id have different names here, so renaming the layout id means changing
    // this line, not just the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'mViewPager'", LazyViewPager.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that target can be cleared before the fields are, which makes a second
    // call fail at once.
    TsgFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_findFragment_title = null;
    target.not_net = null;
    target.mViewPager = null;
  }
}
