/*
 * Connects an InputLoginActivity to its four views, a tips label, a code input field and cancel
 * and OK labels, then later clears those references again.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class InputLoginActivity_ViewBinding implements Unbinder {
	private InputLoginActivity target;

	public InputLoginActivity_ViewBinding(InputLoginActivity target) {
		// Searches the activity window's decor view, so the activity's content view must already
		// be set.
		this(target, target.getWindow().getDecorView());
	}

	public InputLoginActivity_ViewBinding(InputLoginActivity target, View source) {
		this.target = target;

		// Each lookup fails at once if the id is missing or the view has another type; the quoted
		// string names the field in that error.
		target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
		target.et_sn_code = Utils.findRequiredViewAsType(source, R.id.et_sn_code, "field 'et_sn_code'", EditText.class);
		target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
		target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
	}

	@Override
	public void unbind() {
		InputLoginActivity target = this.target;
		// Clearing twice is an error, because target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_tips = null;
		target.et_sn_code = null;
		target.tv_cancle = null;
		target.tv_ok = null;
	}
}
