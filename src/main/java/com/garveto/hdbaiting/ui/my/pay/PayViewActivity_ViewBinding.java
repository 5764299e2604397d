/*
 * Binds PayViewActivity's view fields by id and later clears them. The one-argument constructor
 * finds the views under the activity window's decor view. The two-argument constructor fills each
 * field with findRequiredViewAsType, which fails when a view is missing or has the wrong type. Its
 * field names and ids have to match the @BindView declarations in the activity.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class PayViewActivity_ViewBinding implements Unbinder {
  private PayViewActivity target;

  public PayViewActivity_ViewBinding(PayViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs during construction, so a layout that lacks one of these ids fails here, not
   * on first use.
   */
  public PayViewActivity_ViewBinding(PayViewActivity target, View source) {
    this.target = target;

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
    target.rl_discount_11 = Utils.findRequiredViewAsType(source, R.id.rl_discount_11, "field 'rl_discount_11'", RelativeLayout.class);
    target.tv_account_tips = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'tv_account_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    PayViewActivity target = this.target;
    // Works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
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
    target.rl_discount_11 = null;
    target.tv_account_tips = null;
  }
}
