/*
 * Binds the code input and the exchange button of TsCardFragment by resource id into its fields,
 * and unbind clears both so the fragment stops holding the views.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class TsCardFragment$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.TsCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recharge_code, "field 'rechargeCode'");
    // castView converts the found View to the field's declared type, here the EditText for the
    // code.
    target.rechargeCode = finder.castView(view, R.id.recharge_code, "field 'rechargeCode'");
    view = finder.findRequiredView(source, R.id.btn_go_exchange, "field 'btnGoExchange'");
    target.btnGoExchange = finder.castView(view, R.id.btn_go_exchange, "field 'btnGoExchange'");
  }

  @Override
  public void unbind(T target) {
    target.rechargeCode = null;
    target.btnGoExchange = null;
  }
}
