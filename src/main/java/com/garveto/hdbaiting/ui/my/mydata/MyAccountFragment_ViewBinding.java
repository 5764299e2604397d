/*
 * Connects MyAccountFragment's twelve annotated view fields to the views of its inflated layout,
 * and clears them again. The constructor looks up each id in source and casts the view to the
 * field's type. If a view is missing or of another type, it fails with an exception that names the
 * field. unbind nulls all twelve fields so the fragment no longer holds the views.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  public MyAccountFragment_ViewBinding(MyAccountFragment target, View source) {
    this.target = target;

    // Whichever wallet layout, phone or hd, is passed as source must contain every id below, or
    // construction fails. The two RecyclerViews are not bound here; the fragment finds them
    // itself, and only on non-phone devices.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.tvMyAccountCount = Utils.findRequiredViewAsType(source, R.id.tv_my_account_count, "field 'tvMyAccountCount'", TextView.class);
    target.rlMyAccountLog = Utils.findRequiredViewAsType(source, R.id.rl_my_account_log, "field 'rlMyAccountLog'", RelativeLayout.class);
    target.rlMyAccountPay = Utils.findRequiredViewAsType(source, R.id.rl_my_account_pay, "field 'rlMyAccountPay'", RelativeLayout.class);
    target.rlMyAccountCode = Utils.findRequiredViewAsType(source, R.id.rl_my_account_code, "field 'rlMyAccountCode'", RelativeLayout.class);
    target.rlMyAccountCoupon = Utils.findRequiredViewAsType(source, R.id.rl_my_account_coupon, "field 'rlMyAccountCoupon'", RelativeLayout.class);
    target.rlMyAccountInvitationCode = Utils.findRequiredViewAsType(source, R.id.rl_my_account_invitation_code, "field 'rlMyAccountInvitationCode'", RelativeLayout.class);
    target.tvMyAccountLeave = Utils.findRequiredViewAsType(source, R.id.tv_my_account_leave, "field 'tvMyAccountLeave'", TextView.class);
    target.tv_go_pay2 = Utils.findRequiredViewAsType(source, R.id.tv_go_pay2, "field 'tv_go_pay2'", Button.class);
    target.go_use = Utils.findRequiredViewAsType(source, R.id.go_use, "field 'go_use'", TextView.class);
    target.rlMyAccountLevae = Utils.findRequiredViewAsType(source, R.id.rl_my_account_levae, "field 'rlMyAccountLevae'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once; target is nulled before the fields so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.tvGoPay = null;
    target.tvMyAccountCount = null;
    target.rlMyAccountLog = null;
    target.rlMyAccountPay = null;
    target.rlMyAccountCode = null;
    target.rlMyAccountCoupon = null;
    target.rlMyAccountInvitationCode = null;
    target.tvMyAccountLeave = null;
    target.tv_go_pay2 = null;
    target.go_use = null;
    target.rlMyAccountLevae = null;
  }
}
