/*
 * Finds the activity's two navigation text views by id, assigns them to its fields, and clears
 * them again on unbind.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class VipBooksActivity_ViewBinding implements Unbinder {
  private VipBooksActivity target;

  public VipBooksActivity_ViewBinding(VipBooksActivity target) {
    // With no root given, views are looked up from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipBooksActivity_ViewBinding(VipBooksActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the field name goes into the
    // message.
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
  }

  @Override
  public void unbind() {
    VipBooksActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
    target.nav_tv_page_name = null;
  }
}
