/*
 * Binds ChooseZoneActivity's list, back label and page title fields to their views, and clears
 * them again; the field tv_back is filled from the view with id nav_tv_back. The one-argument
 * constructor looks through the window's decor view, and findRequiredViewAsType fails on a missing
 * id or a wrong view type. A second unbind throws IllegalStateException.
 */
package com.garveto.hdbaiting.ui.my.change;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class ChooseZoneActivity_ViewBinding implements Unbinder {
  private ChooseZoneActivity target;

  @UiThread
  public ChooseZoneActivity_ViewBinding(ChooseZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseZoneActivity_ViewBinding(ChooseZoneActivity target, View source) {
    this.target = target;

    target.lv_zone = Utils.findRequiredViewAsType(source, R.id.lv_zone, "field 'lv_zone'", ListView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseZoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_zone = null;
    target.tv_back = null;
    target.nav_tv_page_name = null;
  }
}
