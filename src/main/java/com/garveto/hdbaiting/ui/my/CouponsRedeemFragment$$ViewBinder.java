/*
 * Connects CouponsRedeemFragment's code input, redeem button and QR-code button to its fields.
 * bind finds each view by id in the source and casts it to the field's type, and unbind sets the
 * same three fields back to null.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class CouponsRedeemFragment$$ViewBinder<T extends CouponsRedeemFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * A view missing from the layout is reported by the finder using the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recharge_code, "field 'rechargeCode'");
    target.rechargeCode = (EditText) finder.castView(view, R.id.recharge_code, "field 'rechargeCode'");
    view = (View) finder.findRequiredView(source, R.id.btn_go_exchange, "field 'btnGoExchange'");
    target.btnGoExchange = (Button) finder.castView(view, R.id.btn_go_exchange, "field 'btnGoExchange'");
    view = (View) finder.findRequiredView(source, R.id.go_ercode, "field 'go_ercode'");
    target.go_ercode = (Button) finder.castView(view, R.id.go_ercode, "field 'go_ercode'");
  }

  @Override public void unbind(T target) {
    target.rechargeCode = null;
    target.btnGoExchange = null;
    target.go_ercode = null;
  }
}
