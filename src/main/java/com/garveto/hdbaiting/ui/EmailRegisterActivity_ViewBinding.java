/*
 * Binds each view field of EmailRegisterActivity to the view with the matching id, and clears
 * those fields again in unbind. Every field goes through Utils.findRequiredViewAsType, which fails
 * when the id is absent from the source tree or the view has another type. The quoted field name
 * is used only in that failure message.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

public class EmailRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private EmailRegisterActivity target;

  /**
   * With no explicit root, the lookup searches the whole window via its decor view, so the content
   * view must already be set.
   */
  public EmailRegisterActivity_ViewBinding(EmailRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All nineteen ids must exist under source, so both layouts EmailRegisterActivity can load must
   * define each one, even rows a mode only hides.
   */
  public EmailRegisterActivity_ViewBinding(EmailRegisterActivity target, View source) {
    this.target = target;

    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.tv_register_send_verify_code_text = Utils.findRequiredViewAsType(source, R.id.tv_register_send_verify_code_text, "field 'tv_register_send_verify_code_text'", TextView.class);
    target.tv_phone_register = Utils.findRequiredViewAsType(source, R.id.tv_phone_register, "field 'tv_phone_register'", TextView.class);
    target.ll_register_send_verify_code = Utils.findRequiredViewAsType(source, R.id.ll_register_send_verify_code, "field 'll_register_send_verify_code'", LinearLayout.class);
    target.et_msg_code = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'et_msg_code'", EditText.class);
    target.ll_msgcode = Utils.findRequiredViewAsType(source, R.id.ll_msgcode, "field 'll_msgcode'", LinearLayout.class);
    // The password field is requested as PasswordToggleEditText, so a plain EditText with this id
    // would fail the type check.
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", PasswordToggleEditText.class);
    target.tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    target.ll_et_pwd = Utils.findRequiredViewAsType(source, R.id.ll_et_pwd, "field 'll_et_pwd'", LinearLayout.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.ll_et_invite_code = Utils.findRequiredViewAsType(source, R.id.ll_et_invite_code, "field 'll_et_invite_code'", LinearLayout.class);
    target.btn_login_register = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btn_login_register'", Button.class);
    target.ck_privacy = Utils.findRequiredViewAsType(source, R.id.ck_privacy, "field 'ck_privacy'", CheckBox.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.rl_privacy_grant = Utils.findRequiredViewAsType(source, R.id.rl_privacy_grant, "field 'rl_privacy_grant'", RelativeLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind throws
    // IllegalStateException instead of touching the activity again.
    EmailRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views; any later access
    // to them throws NullPointerException.
    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.ll_title = null;
    target.et_email = null;
    target.tv_register_send_verify_code_text = null;
    target.tv_phone_register = null;
    target.ll_register_send_verify_code = null;
    target.et_msg_code = null;
    target.ll_msgcode = null;
    target.et_pwd = null;
    target.tv_forget_pwd = null;
    target.ll_et_pwd = null;
    target.et_invite_code = null;
    target.ll_et_invite_code = null;
    target.btn_login_register = null;
    target.ck_privacy = null;
    target.tv_read = null;
    target.rl_privacy_grant = null;
    target.tv_tips = null;
  }
}
