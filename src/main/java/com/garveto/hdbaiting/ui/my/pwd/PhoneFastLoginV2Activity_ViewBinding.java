/*
 * Connects a PhoneFastLoginV2Activity to its twelve views, the header, zone, phone and code
 * inputs, send and login controls, tips and privacy views, and clears them again on unbind.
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

public class PhoneFastLoginV2Activity_ViewBinding implements Unbinder {
	private PhoneFastLoginV2Activity target;

	public PhoneFastLoginV2Activity_ViewBinding(PhoneFastLoginV2Activity target) {
		// Uses the window's decor view as the search root, so the content view must be set first.
		this(target, target.getWindow().getDecorView());
	}

	public PhoneFastLoginV2Activity_ViewBinding(PhoneFastLoginV2Activity target, View source) {
		this.target = target;

		// Every lookup is required: a missing id or a view of another type stops the binding with
		// an error naming the quoted field.
		target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
		target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
		target.tvChooseZone = Utils.findRequiredViewAsType(source, R.id.tv_choose_zone, "field 'tvChooseZone'", TextView.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
		target.tvRegisterSendVerifyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_register_send_verify_code_text, "field 'tvRegisterSendVerifyCodeText'", TextView.class);
		target.llRegisterSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_register_send_verify_code, "field 'llRegisterSendVerifyCode'", LinearLayout.class);
		target.llEtPhone = Utils.findRequiredViewAsType(source, R.id.ll_et_phone, "field 'llEtPhone'", LinearLayout.class);
		target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
		target.btnLoginRegister = Utils.findRequiredViewAsType(source, R.id.btn_login_register, "field 'btnLoginRegister'", Button.class);
		target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
		target.ck_privacy = Utils.findRequiredViewAsType(source, R.id.ck_privacy, "field 'ck_privacy'", CheckBox.class);
		target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
	}

	@Override
	public void unbind() {
		PhoneFastLoginV2Activity target = this.target;
		// A second call fails, because target is nulled the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The same twelve fields that were set are reset to null, so no view stays referenced
		// after unbinding.
		target.navTvBack = null;
		target.navTvPageName = null;
		target.tvChooseZone = null;
		target.etPhone = null;
		target.tvRegisterSendVerifyCodeText = null;
		target.llRegisterSendVerifyCode = null;
		target.llEtPhone = null;
		target.etMsgCode = null;
		target.btnLoginRegister = null;
		target.tvTips = null;
		target.ck_privacy = null;
		target.tv_read = null;
	}
}
