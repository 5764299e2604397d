/*
 * Binds the open button, close icon and image of BuyVipAlertActivity from the decor view or a
 * given view, failing on a missing or wrongly typed view. unbind() nulls them and throws
 * IllegalStateException if called twice.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class BuyVipAlertActivity_ViewBinding implements Unbinder {
  private BuyVipAlertActivity target;

  public BuyVipAlertActivity_ViewBinding(BuyVipAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipAlertActivity_ViewBinding(BuyVipAlertActivity target, View source) {
    this.target = target;

    target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btnOpen'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyVipAlertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpen = null;
    target.imgClose = null;
    target.img = null;
  }
}
