/*
 * Assigns each view field of FindPwdByEmailActivity by looking up its id in a view tree, and
 * clears those fields again on unbind. The one-argument constructor searches the activity window,
 * so it depends on the content view having been set first.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

public class FindPwdByEmailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; once it is null, the bindings count as cleared.
   */
  private FindPwdByEmailActivity target;

  public FindPwdByEmailActivity_ViewBinding(FindPwdByEmailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdByEmailActivity_ViewBinding(FindPwdByEmailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the given type. The quoted field
    // name is used in the error message when either check fails.
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvRegisterSendVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_register_send_verify_code_text, "field 'tvRegisterSendVerifyCodeText'", TextView.class);
    target.llRegisterSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_register_send_verify_code, "field 'llRegisterSendVerifyCode'", LinearLayout.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    target.llMsgcode = Utils.findRequiredViewAsType(source, R.id.ll_msgcode, "field 'llMsgcode'", LinearLayout.class);
    // The field etPwd is bound to the et_new_pwd view id, so the field name and the id differ.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etPwd'", PasswordToggleEditText.class);
    target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
  }

  @Override
  public void unbind() {
    FindPwdByEmailActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.navTvBack = null;
    target.navTvPageName = null;
    target.etEmail = null;
    target.tvRegisterSendVerifyCodeText = null;
    target.llRegisterSendVerifyCode = null;
    target.etMsgCode = null;
    target.llMsgcode = null;
    target.etPwd = null;
    target.btnLoginRegister = null;
  }
}
