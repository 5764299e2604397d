/*
 * Assigns TsCardFragment's code EditText and exchange Button from the given root view, and sets
 * both fields back to null on unbind.
 */
package com.garveto.hdbaiting.ui.my.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class TsCardFragment_ViewBinding implements Unbinder {
  private TsCardFragment target;

  public TsCardFragment_ViewBinding(TsCardFragment target, View source) {
    this.target = target;

    target.rechargeCode = Utils.findRequiredViewAsType(source, R.id.recharge_code, "field 'rechargeCode'", EditText.class);
    target.btnGoExchange = Utils.findRequiredViewAsType(source, R.id.btn_go_exchange, "field 'btnGoExchange'", Button.class);
  }

  @Override
  public void unbind() {
    TsCardFragment target = this.target;
    // The first unbind sets target to null, so a second call on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeCode = null;
    target.btnGoExchange = null;
  }
}
