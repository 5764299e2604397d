/*
 * Wires the views of PhoneLoginActivity's login layout into its fields. bind looks up nine view
 * ids in the given source, casts each view to the field's declared type and stores it on the
 * target. unbind sets the same nine fields back to null. The two methods must stay in step, so a
 * field added to one needs a matching line in the other.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.EditViewClearable;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView fails if the id is absent from the source, then
    // castView fails if the view is not of the field's type. The quoted text names the field in
    // those failure messages. One reused local holds the view between the steps.
    view = (View) finder.findRequiredView(source, R.id.ed_login_phone, "field 'edLoginPhone'");
    target.edLoginPhone = (EditViewClearable) finder.castView(view, R.id.ed_login_phone, "field 'edLoginPhone'");
    view = (View) finder.findRequiredView(source, R.id.ed_login_pwd, "field 'edLoginPwd'");
    target.edLoginPwd = (EditViewClearable) finder.castView(view, R.id.ed_login_pwd, "field 'edLoginPwd'");
    view = (View) finder.findRequiredView(source, R.id.ll_login_button, "field 'llLoginButton'");
    target.llLoginButton = (LinearLayout) finder.castView(view, R.id.ll_login_button, "field 'llLoginButton'");
    view = (View) finder.findRequiredView(source, R.id.tv_login_reset_pwd, "field 'tvLoginResetPwd'");
    target.tvLoginResetPwd = (TextView) finder.castView(view, R.id.tv_login_reset_pwd, "field 'tvLoginResetPwd'");
    view = (View) finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister'");
    target.tvLoginRegister = (TextView) finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
    view = (View) finder.findRequiredView(source, R.id.tv_fast_login, "field 'tv_fast_login'");
    target.tv_fast_login = (TextView) finder.castView(view, R.id.tv_fast_login, "field 'tv_fast_login'");
    view = (View) finder.findRequiredView(source, R.id.tv_email_nickname_login, "field 'tv_email_nickname_login'");
    target.tv_email_nickname_login = (TextView) finder.castView(view, R.id.tv_email_nickname_login, "field 'tv_email_nickname_login'");
    view = (View) finder.findRequiredView(source, R.id.fl_zone, "field 'flZone'");
    target.flZone = (FrameLayout) finder.castView(view, R.id.fl_zone, "field 'flZone'");
    view = (View) finder.findRequiredView(source, R.id.et_zone, "field 'et_zone'");
    target.et_zone = (Button) finder.castView(view, R.id.et_zone, "field 'et_zone'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above drops the activity's references to its views. After this,
    // code that dereferences these fields, such as the listener setup in bindEvent, would throw.
    target.edLoginPhone = null;
    target.edLoginPwd = null;
    target.llLoginButton = null;
    target.tvLoginResetPwd = null;
    target.tvLoginRegister = null;
    target.tv_fast_login = null;
    target.tv_email_nickname_login = null;
    target.flZone = null;
    target.et_zone = null;
  }
}
