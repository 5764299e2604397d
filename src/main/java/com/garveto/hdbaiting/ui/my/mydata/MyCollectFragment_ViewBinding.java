/*
 * Copies the tab strip and the pager of MyCollectFragment into its fields, and sets them back to
 * null on unbind.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    target.tabFindFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
    // The layout's view must be a LazyViewPager, or this lookup throws.
    target.vpFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'vpFindFragmentPager'", LazyViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFindFragmentTitle = null;
    target.vpFindFragmentPager = null;
  }
}
