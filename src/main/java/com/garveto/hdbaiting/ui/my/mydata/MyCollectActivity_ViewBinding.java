/*
 * Copies the activity's back button and page-name views into its fields, and sets them back to
 * null on unbind.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Looks the views up from the window's decor view, so the search covers the whole view tree
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
    target.navTvPageName = null;
  }
}
