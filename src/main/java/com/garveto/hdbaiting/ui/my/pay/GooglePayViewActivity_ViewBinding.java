/*
 * Wires the views of a payment screen's layout into fields of a GooglePayViewActivity and releases
 * them later. The constructor finds each view by its resource id under a root view and stores it
 * in the activity's field. unbind nulls those same fields. Construction must come before unbind,
 * and unbind may run only once.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class GooglePayViewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here afterwards marks the bindings as already cleared.
   */
  private GooglePayViewActivity target;

  public GooglePayViewActivity_ViewBinding(GooglePayViewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GooglePayViewActivity_ViewBinding(GooglePayViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted string names the field in that error.
    target.tvPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tvPayBalance'", TextView.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv_pay_item, "field 'mGv'", GridView.class);
    target.payNow = Utils.findRequiredViewAsType(source, R.id.ll_pay_now, "field 'payNow'", Button.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbMmPay = Utils.findRequiredViewAsType(source, R.id.rb_mm_pay, "field 'rbMmPay'", RadioButton.class);
    target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GooglePayViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree it no longer shows.
    target.tvPayBalance = null;
    target.mGv = null;
    target.payNow = null;
    target.ll_code = null;
    target.navTvBack = null;
    target.navTvPageName = null;
    target.rbWechatPay = null;
    target.rbAlipay = null;
    target.rbMmPay = null;
    target.ll_pay_way = null;
  }
}
