/*
 * Assigns the code EditText and exchange Button of VipSubscriptionRedeemFragment from the given
 * root view and sets them back to null on unbind.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class VipSubscriptionRedeemFragment_ViewBinding implements Unbinder {
  private VipSubscriptionRedeemFragment target;

  public VipSubscriptionRedeemFragment_ViewBinding(VipSubscriptionRedeemFragment target,
      View source) {
    this.target = target;

    target.rechargeCode = Utils.findRequiredViewAsType(source, R.id.recharge_code, "field 'rechargeCode'", EditText.class);
    target.btnGoExchange = Utils.findRequiredViewAsType(source, R.id.btn_go_exchange, "field 'btnGoExchange'", Button.class);
  }

  @Override
  public void unbind() {
    VipSubscriptionRedeemFragment target = this.target;
    // Because the first unbind sets target to null, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeCode = null;
    target.btnGoExchange = null;
  }
}
