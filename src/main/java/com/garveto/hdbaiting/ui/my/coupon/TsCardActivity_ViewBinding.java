/*
 * ButterKnife binding for TsCardActivity. The one-argument constructor uses the window's decor
 * view as the root, and the two-argument one finds the tab layout, the pager and the two
 * navigation text views by id and stores them in the activity's fields. unbind clears those fields
 * and can run only once.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

public class TsCardActivity_ViewBinding implements Unbinder {
  private TsCardActivity target;

  public TsCardActivity_ViewBinding(TsCardActivity target) {
    // The decor view is the window's root view, so every view set by setContentView can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public TsCardActivity_ViewBinding(TsCardActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.tab_findFragment_title = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tab_findFragment_title'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'mViewPager'", LazyViewPager.class);
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
  }

  @Override
  public void unbind() {
    TsCardActivity target = this.target;
    // target is set to null just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_findFragment_title = null;
    target.mViewPager = null;
    target.navTvBack = null;
    target.navTvPageName = null;
  }
}
