/*
 * Looks up the detail activity's back label, page title, next button and scroll view by id and
 * assigns them to its fields, then nulls them on unbind.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.R;

public class VipSubscribtionDetailActivity_ViewBinding implements Unbinder {
  private VipSubscribtionDetailActivity target;

  public VipSubscribtionDetailActivity_ViewBinding(VipSubscribtionDetailActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the content view must
    // already be set when this is built.
    this(target, target.getWindow().getDecorView());
  }

  public VipSubscribtionDetailActivity_ViewBinding(VipSubscribtionDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and names the
    // field in the message.
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    VipSubscribtionDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
    target.navTvPageName = null;
    target.btn_next = null;
    target.scrollView = null;
  }
}
