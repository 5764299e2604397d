/*
 * Connects UnderageActivity's three view fields to the views with matching ids under a root view,
 * using ButterKnife's Utils.findRequiredViewAsType. unbind sets those fields back to null.
 */
package com.garveto.hdbaiting.ui.my.underage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class UnderageActivity_ViewBinding implements Unbinder {
  private UnderageActivity target;

  public UnderageActivity_ViewBinding(UnderageActivity target) {
    // With no root given, the search runs in the window's decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnderageActivity_ViewBinding(UnderageActivity target, View source) {
    this.target = target;

    target.btn_underage = Utils.findRequiredViewAsType(source, R.id.btn_underage, "field 'btn_underage'", Button.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderageActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_underage = null;
    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
  }
}
