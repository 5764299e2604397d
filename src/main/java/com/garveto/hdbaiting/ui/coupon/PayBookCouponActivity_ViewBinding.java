/*
 * Connects the views of PayBookCouponActivity's layout to its fields and releases them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * looks up each id in the given view. A missing view or a view of the wrong type fails at that
 * lookup. unbind() nulls every field and clears the stored target, so a second call throws
 * IllegalStateException.
 */
package com.garveto.hdbaiting.ui.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class PayBookCouponActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private PayBookCouponActivity target;

  public PayBookCouponActivity_ViewBinding(PayBookCouponActivity target) {
    // Using the decor view means the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayBookCouponActivity_ViewBinding(PayBookCouponActivity target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error raised when the view is
    // missing or has the wrong type.
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleP = Utils.findRequiredViewAsType(source, R.id.tv_title_p, "field 'mTvTitleP'", TextView.class);
    target.mTvPriceS = Utils.findRequiredViewAsType(source, R.id.tv_price_s, "field 'mTvPriceS'", TextView.class);
    target.mTvNumCoupon = Utils.findRequiredViewAsType(source, R.id.tv_num_coupon, "field 'mTvNumCoupon'", TextView.class);
    target.mLlGoCoupon = Utils.findRequiredViewAsType(source, R.id.ll_go_coupon, "field 'mLlGoCoupon'", LinearLayout.class);
    target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'mTvGoPay'", TextView.class);
  }

  @Override
  public void unbind() {
    PayBookCouponActivity target = this.target;
    // Reading and clearing the target first marks the binding as released before any field is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.mImgHead = null;
    target.mTvTitle = null;
    target.mTvTitleP = null;
    target.mTvPriceS = null;
    target.mTvNumCoupon = null;
    target.mLlGoCoupon = null;
    target.mTvCouponPrice = null;
    target.mTvPrice = null;
    target.mTvGoPay = null;
  }
}
