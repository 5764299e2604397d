/*
 * Assigns the category activity's back and page-name text views from a root view, the window decor
 * view by default, and clears them on unbind.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class CategotyDetailActivity_ViewBinding implements Unbinder {
  private CategotyDetailActivity target;

  public CategotyDetailActivity_ViewBinding(CategotyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategotyDetailActivity_ViewBinding(CategotyDetailActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without these ids fails here.
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategotyDetailActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
    target.navTvPageName = null;
  }
}
