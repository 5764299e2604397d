/*
 * Connects the 23 view fields of PhoneRegisterFragment to the views with matching ids under a
 * given root, and nulls them all on unbind. Unlike the activity binding, this class has only the
 * two-argument constructor, so the caller must pass the fragment's inflated root view. Every
 * listed view is required: a missing or wrongly typed id fails construction with a message naming
 * the field.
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

public class PhoneRegisterFragment_ViewBinding implements Unbinder {
  private PhoneRegisterFragment target;

  /**
   * All lookups run in this constructor, so every field is set once it returns, and none is set if
   * any lookup fails partway.
   */
  public PhoneRegisterFragment_ViewBinding(PhoneRegisterFragment target, View source) {
    this.target = target;

    target.tvChooseZone = Utils.findRequiredViewAsType(source, R.id.tv_choose_zone, "field 'tvChooseZone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvRegisterSendVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_register_send_verify_code_text, "field 'tvRegisterSendVerifyCodeText'", TextView.class);
    target.llRegisterSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_register_send_verify_code, "field 'llRegisterSendVerifyCode'", LinearLayout.class);
    target.llEtPhone = Utils.findRequiredViewAsType(source, R.id.ll_et_phone, "field 'llEtPhone'", LinearLayout.class);
    target.ll_et_invite_code = Utils.findRequiredViewAsType(source, R.id.ll_et_invite_code, "field 'll_et_invite_code'", LinearLayout.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    target.llMsgcode = Utils.findRequiredViewAsType(source, R.id.ll_msgcode, "field 'llMsgcode'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PasswordToggleEditText.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    target.llEtPwd = Utils.findRequiredViewAsType(source, R.id.ll_et_pwd, "field 'llEtPwd'", LinearLayout.class);
    target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.tv_sina, "field 'tvSina'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // Field names keep the fragment's own spelling, including mixed styles such as
    // tv_email_regist.
    target.tv_email_regist = Utils.findRequiredViewAsType(source, R.id.tv_email_regist, "field 'tv_email_regist'", TextView.class);
    // The field llOtherLoginWay is bound to the id other_login_way; the id and the field name
    // differ.
    target.llOtherLoginWay = Utils.findRequiredViewAsType(source, R.id.other_login_way, "field 'llOtherLoginWay'", LinearLayout.class);
    target.ll_other_way_tip = Utils.findRequiredViewAsType(source, R.id.ll_other_way_tip, "field 'll_other_way_tip'", LinearLayout.class);
    target.ck_privacy = Utils.findRequiredViewAsType(source, R.id.ck_privacy, "field 'ck_privacy'", CheckBox.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
  }

  /**
   * Can run only once for each binding.
   */
  @Override
  public void unbind() {
    PhoneRegisterFragment target = this.target;
    // A null target means unbind already ran; throwing here stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the fragment.
    this.target = null;

    // Each of the 23 fields is set to null, so the fragment instance no longer references the
    // bound views.
    target.tvChooseZone = null;
    target.etPhone = null;
    target.tvRegisterSendVerifyCodeText = null;
    target.llRegisterSendVerifyCode = null;
    target.llEtPhone = null;
    target.ll_et_invite_code = null;
    target.etMsgCode = null;
    target.llMsgcode = null;
    target.etPwd = null;
    target.tvForgetPwd = null;
    target.llEtPwd = null;
    target.btnLoginRegister = null;
    target.et_invite_code = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvSina = null;
    target.tvSms = null;
    target.tvEmail = null;
    target.tv_email_regist = null;
    target.llOtherLoginWay = null;
    target.ll_other_way_tip = null;
    target.ck_privacy = null;
    target.tv_read = null;
  }
}
