/*
 * Looks up the eight views AppAboutActivity uses and stores them in its fields; each lookup fails
 * at once if the id is missing or the view is not a TextView. The one-argument constructor
 * searches the activity's decor view, so the content view must already be set. unbind() clears the
 * fields and the target, and throws IllegalStateException when called again.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class AppAboutActivity_ViewBinding implements Unbinder {
  private AppAboutActivity target;

  public AppAboutActivity_ViewBinding(AppAboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppAboutActivity_ViewBinding(AppAboutActivity target, View source) {
    this.target = target;

    // The tv_version id goes into the field spelled tv_vesion.
    target.tv_vesion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_vesion'", TextView.class);
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLangrui = Utils.findRequiredViewAsType(source, R.id.tv_langrui, "field 'tvLangrui'", TextView.class);
    target.tv_private = Utils.findRequiredViewAsType(source, R.id.tv_private, "field 'tv_private'", TextView.class);
    target.tv_private2 = Utils.findRequiredViewAsType(source, R.id.tv_private2, "field 'tv_private2'", TextView.class);
  }

  @Override
  public void unbind() {
    AppAboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a second unbind detect that the bindings are gone.
    this.target = null;

    target.tv_vesion = null;
    target.navTvBack = null;
    target.navTvPageName = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvLangrui = null;
    target.tv_private = null;
    target.tv_private2 = null;
  }
}
