/*
 * Finds the back and title TextViews of VipSubscriptionRedeemActivity under a root view, stores
 * them in its fields and clears them on unbind.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class VipSubscriptionRedeemActivity_ViewBinding implements Unbinder {
  private VipSubscriptionRedeemActivity target;

  public VipSubscriptionRedeemActivity_ViewBinding(VipSubscriptionRedeemActivity target) {
    // With no root given, the window's decor view is searched, so binding works only after
    // setContentView has put the layout in place.
    this(target, target.getWindow().getDecorView());
  }

  public VipSubscriptionRedeemActivity_ViewBinding(VipSubscriptionRedeemActivity target,
      View source) {
    this.target = target;

    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
  }

  @Override
  public void unbind() {
    VipSubscriptionRedeemActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
    target.navTvPageName = null;
  }
}
