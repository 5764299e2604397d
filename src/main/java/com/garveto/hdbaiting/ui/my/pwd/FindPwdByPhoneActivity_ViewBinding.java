/*
 * ButterKnife view binding for FindPwdByPhoneActivity. The constructor finds each view by id under
 * a source view and assigns it to the activity's matching field. `unbind` clears those fields and
 * the stored target, and it may be called only once.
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

public class FindPwdByPhoneActivity_ViewBinding implements Unbinder {
	private FindPwdByPhoneActivity target;

	public FindPwdByPhoneActivity_ViewBinding(FindPwdByPhoneActivity target) {
		// With no source given, the window's decor view is searched, which covers the whole
		// content layout.
		this(target, target.getWindow().getDecorView());
	}

	public FindPwdByPhoneActivity_ViewBinding(FindPwdByPhoneActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type; the
		// quoted field name appears in that error.
		target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
		target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
		target.tvChooseZone = Utils.findRequiredViewAsType(source, R.id.tv_choose_zone, "field 'tvChooseZone'", TextView.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		target.tvRegisterSendVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_register_send_verify_code_text, "field 'tvRegisterSendVerifyCodeText'", TextView.class);
		target.llRegisterSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_register_send_verify_code, "field 'llRegisterSendVerifyCode'", LinearLayout.class);
		target.llEtPhone = Utils.findRequiredViewAsType(source, R.id.ll_et_phone, "field 'llEtPhone'", LinearLayout.class);
		target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
		// The `et_new_pwd` id is bound to the field `etPwd` and must be a PasswordToggleEditText.
		target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etPwd'", PasswordToggleEditText.class);
		target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
		target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
	}

	@Override
	public void unbind() {
		FindPwdByPhoneActivity target = this.target;
		// A second call finds `target` already null and throws, so bindings are released exactly
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared before the fields, so any later call fails at the check above.
		this.target = null;

		target.navTvBack = null;
		target.navTvPageName = null;
		target.tvChooseZone = null;
		target.etPhone = null;
		target.tvRegisterSendVerifyCodeText = null;
		target.llRegisterSendVerifyCode = null;
		target.llEtPhone = null;
		target.etMsgCode = null;
		target.etPwd = null;
		target.tvForgetPwd = null;
		target.btnLoginRegister = null;
	}
}
