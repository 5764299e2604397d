/*
 * Binds UsernameLoginActivity's nine view fields to views looked up by id, and clears all of them
 * on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set; the two-argument form accepts any root view.
 * findRequiredViewAsType fails with an exception naming the field when an id is missing or the
 * found view has a different type, for example when et_pwd is not a PasswordToggleEditText.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

public class UsernameLoginActivity_ViewBinding implements Unbinder {
  private UsernameLoginActivity target;

  public UsernameLoginActivity_ViewBinding(UsernameLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsernameLoginActivity_ViewBinding(UsernameLoginActivity target, View source) {
    this.target = target;

    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", PasswordToggleEditText.class);
    target.btn_login_register = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btn_login_register'", Button.class);
    target.ck_privacy = Utils.findRequiredViewAsType(source, R.id.ck_privacy, "field 'ck_privacy'", CheckBox.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.rl_privacy_grant = Utils.findRequiredViewAsType(source, R.id.rl_privacy_grant, "field 'rl_privacy_grant'", RelativeLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
  }

  @Override
  public void unbind() {
    UsernameLoginActivity target = this.target;
    // target is nulled before the fields are cleared, so unbind can run only once and a repeat
    // call throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.et_username = null;
    target.et_pwd = null;
    target.btn_login_register = null;
    target.ck_privacy = null;
    target.tv_read = null;
    target.rl_privacy_grant = null;
    target.tv_username = null;
  }
}
