/*
 * Connects UnderagePwdConfirmActivity's six view fields (the back and title views, the two labels
 * whose text it replaces, the code input and the next button) to views found by id under a root
 * view. unbind sets them back to null.
 */
package com.garveto.hdbaiting.ui.my.underage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.pwdview.PassWordLayout;

public class UnderagePwdConfirmActivity_ViewBinding implements Unbinder {
  private UnderagePwdConfirmActivity target;

  public UnderagePwdConfirmActivity_ViewBinding(UnderagePwdConfirmActivity target) {
    // With no root given, the search runs in the decor view, which holds the layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public UnderagePwdConfirmActivity_ViewBinding(UnderagePwdConfirmActivity target, View source) {
    this.target = target;

    // The lookups do not depend on each other, so their order only matters for which missing id is
    // reported first.
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    target.tv_pwd_tips = Utils.findRequiredViewAsType(source, R.id.tv_pwd_tips, "field 'tv_pwd_tips'", TextView.class);
    target.pwd_input = Utils.findRequiredViewAsType(source, R.id.pwd_input, "field 'pwd_input'", PassWordLayout.class);
    target.btn_next_step = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btn_next_step'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderagePwdConfirmActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.tv_pwd = null;
    target.tv_pwd_tips = null;
    target.pwd_input = null;
    target.btn_next_step = null;
  }
}
