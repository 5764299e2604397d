/*
 * Binds six required views of a LoginActivity by resource id and casts each one to the widget type
 * of its field; unbind clears the same six fields. The field names do not always follow the ids:
 * edLoginName comes from ed_login_phone.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.EditViewClearable;

public class LoginActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is used only in the failure message that the finder raises when
    // the id is missing from the source, so a layout without any of these ids fails here during
    // binding.
    view = finder.findRequiredView(source, R.id.ed_login_phone, "field 'edLoginName'");
    target.edLoginName = finder.<EditViewClearable>castView(view, R.id.ed_login_phone, "field 'edLoginName'");
    view = finder.findRequiredView(source, R.id.ed_login_pwd, "field 'edLoginPwd'");
    target.edLoginPwd = finder.<EditViewClearable>castView(view, R.id.ed_login_pwd, "field 'edLoginPwd'");
    view = finder.findRequiredView(source, R.id.ll_login_button, "field 'llLoginButton'");
    target.llLoginButton = finder.<LinearLayout>castView(view, R.id.ll_login_button, "field 'llLoginButton'");
    view = finder.findRequiredView(source, R.id.tv_login_reset_pwd, "field 'tvLoginResetPwd'");
    target.tvLoginResetPwd = finder.<TextView>castView(view, R.id.tv_login_reset_pwd, "field 'tvLoginResetPwd'");
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister'");
    target.tvLoginRegister = finder.<TextView>castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
    view = finder.findRequiredView(source, R.id.tv_fast_login, "field 'tv_fast_login'");
    target.tv_fast_login = finder.<TextView>castView(view, R.id.tv_fast_login, "field 'tv_fast_login'");
  }

  /**
   * Clears the same six fields that bind sets, so the activity keeps no view references after
   * unbinding; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.edLoginName = null;
    target.edLoginPwd = null;
    target.llLoginButton = null;
    target.tvLoginResetPwd = null;
    target.tvLoginRegister = null;
    target.tv_fast_login = null;
  }
}
