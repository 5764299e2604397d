/*
 * Binds a subscription screen's list and navigation views into fields of a
 * GoogleVipSubscribtionActivity, following the same pattern as the payment screen binding. The
 * constructor fills the fields and unbind empties them, once.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class GoogleVipSubscribtionActivity_ViewBinding implements Unbinder {
  private GoogleVipSubscribtionActivity target;

  public GoogleVipSubscribtionActivity_ViewBinding(GoogleVipSubscribtionActivity target) {
    // Roots the lookups at the decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public GoogleVipSubscribtionActivity_ViewBinding(GoogleVipSubscribtionActivity target,
      View source) {
    this.target = target;

    // The view must be an XRecyclerView, or the typed lookup throws.
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
  }

  @Override
  public void unbind() {
    GoogleVipSubscribtionActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerview = null;
    target.navTvBack = null;
    target.nav_tv_page_name = null;
  }
}
