/*
 * Binds the activity's four annotated view fields to views looked up by id and clears them again
 * in unbind, so the activity can use them only between binding and unbinding.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

public class MyTransationLogActivity_ViewBinding implements Unbinder {
  private MyTransationLogActivity target;

  /**
   * Searches the window's decor view for the ids.
   */
  public MyTransationLogActivity_ViewBinding(MyTransationLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTransationLogActivity_ViewBinding(MyTransationLogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so both activity
    // layouts must contain these views.
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.tabFindFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
    target.vpFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'vpFindFragmentPager'", LazyViewPager.class);
  }

  @Override
  public void unbind() {
    MyTransationLogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
    target.navTvPageName = null;
    target.tabFindFragmentTitle = null;
    target.vpFindFragmentPager = null;
  }
}
