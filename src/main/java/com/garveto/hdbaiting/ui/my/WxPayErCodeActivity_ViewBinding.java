/*
 * Connects the four view fields of the QR payment activity to its layout and releases them on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class WxPayErCodeActivity_ViewBinding implements Unbinder {
  private WxPayErCodeActivity target;

  public WxPayErCodeActivity_ViewBinding(WxPayErCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing from source or holds a view of another class,
   * so the binding fails before the activity can use a null field.
   */
  public WxPayErCodeActivity_ViewBinding(WxPayErCodeActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'tvTopTitle'", TextView.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.ercode = Utils.findRequiredViewAsType(source, R.id.ercode, "field 'ercode'", ImageView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    WxPayErCodeActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.nav_tv_back = null;
    target.ercode = null;
    target.btnNext = null;
  }
}
