/*
 * Looks up the fragment's tab strip, category icon, lazy pager and rl container in the given view,
 * assigns them to its fields, and nulls them again on unbind.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

public class VipBooksFragment_ViewBinding implements Unbinder {
  private VipBooksFragment target;

  /**
   * source is the view to search; each lookup throws if the id is missing or the view has another
   * type, and names the field in the message.
   */
  public VipBooksFragment_ViewBinding(VipBooksFragment target, View source) {
    this.target = target;

    target.tabFindFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
    target.iconCategory = Utils.findRequiredViewAsType(source, R.id.icon_category, "field 'iconCategory'", ImageView.class);
    target.vpFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'vpFindFragmentPager'", LazyViewPager.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipBooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.tabFindFragmentTitle = null;
    target.iconCategory = null;
    target.vpFindFragmentPager = null;
    target.rl = null;
  }
}
