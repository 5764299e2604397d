/*
 * Binds the nine view fields of PhoneFastLoginActivity from its layout and clears them again. bind
 * looks up each view by id and then casts it to the type of the field it fills, so the fields are
 * only usable after bind has run. unbind sets the same nine fields back to null.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class PhoneFastLoginActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.PhoneFastLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes the quoted field description when the id
    // is not in the layout, so every view here must exist. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.ed_login_phone, "field 'edLoginPhone'");
    target.edLoginPhone = finder.castView(view, R.id.ed_login_phone, "field 'edLoginPhone'");
    // The view with id ed_login_pwd fills the field edLoginCode, which the activity reads as the
    // SMS code.
    view = finder.findRequiredView(source, R.id.ed_login_pwd, "field 'edLoginCode'");
    target.edLoginCode = finder.castView(view, R.id.ed_login_pwd, "field 'edLoginCode'");
    view = finder.findRequiredView(source, R.id.ll_login_button, "field 'llLoginButton'");
    target.llLoginButton = finder.castView(view, R.id.ll_login_button, "field 'llLoginButton'");
    view = finder.findRequiredView(source, R.id.tv_login_reset_pwd, "field 'tvLoginResetPwd'");
    target.tvLoginResetPwd = finder.castView(view, R.id.tv_login_reset_pwd, "field 'tvLoginResetPwd'");
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister'");
    target.tvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
    view = finder.findRequiredView(source, R.id.fl_zone, "field 'flZone'");
    target.flZone = finder.castView(view, R.id.fl_zone, "field 'flZone'");
    view = finder.findRequiredView(source, R.id.et_zone, "field 'et_zone'");
    target.et_zone = finder.castView(view, R.id.et_zone, "field 'et_zone'");
    view = finder.findRequiredView(source, R.id.ll_register_send_verify_code, "field 'll_register_send_verify_code'");
    target.ll_register_send_verify_code = finder.castView(view, R.id.ll_register_send_verify_code, "field 'll_register_send_verify_code'");
    view = finder.findRequiredView(source, R.id.tv_register_send_verify_code_text, "field 'tv_register_send_verify_code_text'");
    target.tv_register_send_verify_code_text = finder.castView(view, R.id.tv_register_send_verify_code_text, "field 'tv_register_send_verify_code_text'");
  }

  /**
   * Nulling every bound field stops the target from holding on to views after unbinding. Any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.edLoginPhone = null;
    target.edLoginCode = null;
    target.llLoginButton = null;
    target.tvLoginResetPwd = null;
    target.tvLoginRegister = null;
    target.flZone = null;
    target.et_zone = null;
    target.ll_register_send_verify_code = null;
    target.tv_register_send_verify_code_text = null;
  }
}
