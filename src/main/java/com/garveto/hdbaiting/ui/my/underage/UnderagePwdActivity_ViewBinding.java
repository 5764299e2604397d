/*
 * Connects UnderagePwdActivity's four view fields (the code input, the back and title views, and
 * the next button) to views found by id under a root view. unbind sets them back to null.
 */
package com.garveto.hdbaiting.ui.my.underage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.pwdview.PassWordLayout;

public class UnderagePwdActivity_ViewBinding implements Unbinder {
  private UnderagePwdActivity target;

  public UnderagePwdActivity_ViewBinding(UnderagePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnderagePwdActivity_ViewBinding(UnderagePwdActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent under source or the view is not a PassWordLayout; the
    // message names the field.
    target.pwd_input = Utils.findRequiredViewAsType(source, R.id.pwd_input, "field 'pwd_input'", PassWordLayout.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderagePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so a repeated unbind throws instead of clearing fields twice.
    this.target = null;

    target.pwd_input = null;
    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.btn_next_step = null;
  }
}
