/*
 * Connects EditPwdActivity's five view fields to their layout ids and releases them on unbind.
 * Lookups use findRequiredViewAsType, which fails with the field name when an id is absent or the
 * view has another class. Because onCreate picks one of two layouts, each layout needs all five
 * ids.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditPwdActivity_ViewBinding(EditPwdActivity target, View source) {
    this.target = target;

    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    // The two password fields are typed as PasswordToggleEditText, so the layout views must be
    // that class or a subclass.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PasswordToggleEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", PasswordToggleEditText.class);
    target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
  }

  @Override
  public void unbind() {
    EditPwdActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's hold on the views after unbind.
    target.navTvBack = null;
    target.navTvPageName = null;
    target.etPwd = null;
    target.etNewPwd = null;
    target.btnLoginRegister = null;
  }
}
