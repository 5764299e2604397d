/*
 * Connects PhoneLoginFragment's view fields to the views in its inflated layout. The constructor
 * looks up each field's view by id in the source view, checks its type and assigns it to the
 * target fragment. unbind later clears the same fields and the target reference. A binder can be
 * unbound only once, because unbinding drops the target.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.PasswordToggleEditText;

public class PhoneLoginFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the same fragment's fields. It is set to null on the first
   * unbind.
   */
  private PhoneLoginFragment target;

  /**
   * Each lookup fails with an exception naming the field if its id is missing from source or has
   * the wrong view type. This means a layout change that drops or retypes a view fails here, at
   * bind time.
   */
  public PhoneLoginFragment_ViewBinding(PhoneLoginFragment target, View source) {
    this.target = target;

    target.ll_et_invite_code = Utils.findRequiredViewAsType(source, R.id.ll_et_invite_code, "field 'll_et_invite_code'", LinearLayout.class);
    target.llChooseZone = Utils.findRequiredViewAsType(source, R.id.ll_choose_zone, "field 'llChooseZone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvRegisterSendVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_register_send_verify_code_text, "field 'tvRegisterSendVerifyCodeText'", TextView.class);
    target.llRegisterSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_register_send_verify_code, "field 'llRegisterSendVerifyCode'", LinearLayout.class);
    target.llEtPhone = Utils.findRequiredViewAsType(source, R.id.ll_et_phone, "field 'llEtPhone'", LinearLayout.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    target.llMsgcode = Utils.findRequiredViewAsType(source, R.id.ll_msgcode, "field 'llMsgcode'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PasswordToggleEditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.llEtPwd = Utils.findRequiredViewAsType(source, R.id.ll_et_pwd, "field 'llEtPwd'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.tv_sina, "field 'tvSina'", TextView.class);
    target.tv_huawei = Utils.findRequiredViewAsType(source, R.id.tv_huawei, "field 'tv_huawei'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llOtherLoginWay = Utils.findRequiredViewAsType(source, R.id.other_login_way, "field 'llOtherLoginWay'", LinearLayout.class);
    target.tvChooseZone = Utils.findRequiredViewAsType(source, R.id.tv_choose_zone, "field 'tvChooseZone'", TextView.class);
    target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
    target.ck_privacy = Utils.findRequiredViewAsType(source, R.id.ck_privacy, "field 'ck_privacy'", CheckBox.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a second call finds null and throws instead of
   * clearing twice. Setting every bound field to null leaves the fragment holding no references
   * into the view hierarchy once it is unbound.
   */
  @Override
  public void unbind() {
    PhoneLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_et_invite_code = null;
    target.llChooseZone = null;
    target.etPhone = null;
    target.tvRegisterSendVerifyCodeText = null;
    target.llRegisterSendVerifyCode = null;
    target.llEtPhone = null;
    target.etMsgCode = null;
    target.llMsgcode = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.llEtPwd = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvSina = null;
    target.tv_huawei = null;
    target.tvSms = null;
    target.tvEmail = null;
    target.llOtherLoginWay = null;
    target.tvChooseZone = null;
    target.btnLoginRegister = null;
    target.ck_privacy = null;
    target.tv_read = null;
  }
}
