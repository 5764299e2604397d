/*
 * Connects the update-phone activity's eight view fields to views in its layout and later releases
 * them. The one-argument constructor searches the window's decor view and hands off to the
 * two-argument one, which fills every field by id. unbind nulls the same eight fields and can
 * succeed only once per binding.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent from source or the view is not of the named class,
   * quoting the field text in the message. A layout change that breaks a field therefore surfaces
   * here, at bind time.
   */
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    this.target = target;

    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvRegisterSendVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_register_send_verify_code_text, "field 'tvRegisterSendVerifyCodeText'", TextView.class);
    target.llRegisterSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_register_send_verify_code, "field 'llRegisterSendVerifyCode'", LinearLayout.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
    // et_zone is filled from the tv_choose_zone id as a TextView; the name and the id differ, so
    // both must be kept in step when either is renamed.
    target.et_zone = Utils.findRequiredViewAsType(source, R.id.tv_choose_zone, "field 'et_zone'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A second unbind finds target already null, because the line below cleared it, and fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
    target.navTvPageName = null;
    target.etPhone = null;
    target.tvRegisterSendVerifyCodeText = null;
    target.llRegisterSendVerifyCode = null;
    target.etMsgCode = null;
    target.btnLoginRegister = null;
    target.et_zone = null;
  }
}
