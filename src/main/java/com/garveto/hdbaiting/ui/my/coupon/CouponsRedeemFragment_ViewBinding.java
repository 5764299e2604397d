/*
 * ButterKnife binding for CouponsRedeemFragment: the constructor finds the three required views in
 * the given root by id and assigns them to the fragment's fields, and unbind sets those fields
 * back to null.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class CouponsRedeemFragment_ViewBinding implements Unbinder {
  private CouponsRedeemFragment target;

  public CouponsRedeemFragment_ViewBinding(CouponsRedeemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.rechargeCode = Utils.findRequiredViewAsType(source, R.id.recharge_code, "field 'rechargeCode'", EditText.class);
    target.btnGoExchange = Utils.findRequiredViewAsType(source, R.id.btn_go_exchange, "field 'btnGoExchange'", Button.class);
    target.go_ercode = Utils.findRequiredViewAsType(source, R.id.go_ercode, "field 'go_ercode'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponsRedeemFragment target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeCode = null;
    target.btnGoExchange = null;
    target.go_ercode = null;
  }
}
