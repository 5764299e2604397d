/*
 * Binds SNLoginActivity's four view fields to views found by id and clears them on unbind. The
 * one-argument constructor searches the activity's window decor view, so the layout must already
 * be set. findRequiredViewAsType fails with an exception naming the field when an id is missing or
 * the view has another type.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class SNLoginActivity_ViewBinding implements Unbinder {
  private SNLoginActivity target;

  public SNLoginActivity_ViewBinding(SNLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SNLoginActivity_ViewBinding(SNLoginActivity target, View source) {
    this.target = target;

    target.btn_sn_login = Utils.findRequiredViewAsType(source, R.id.btn_sn_login, "field 'btn_sn_login'", Button.class);
    target.btn_other_login = Utils.findRequiredViewAsType(source, R.id.btn_other_login, "field 'btn_other_login'", Button.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SNLoginActivity target = this.target;
    // unbind works once: target is nulled on the first call, so a second call throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sn_login = null;
    target.btn_other_login = null;
    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
  }
}
