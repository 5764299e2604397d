/*
 * Connects PayWayActivity's twelve @BindView fields to the views of its layout, and clears them
 * again on unbind. Each field's view is found by its resource id under a root view. The
 * one-argument constructor uses the activity window's decor view as that root. unbind nulls the
 * activity's fields and drops the stored target, so it may be called only once.
 */
package com.garveto.hdbaiting.ui.my.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class PayWayActivity_ViewBinding implements Unbinder {
    private PayWayActivity target;

    public PayWayActivity_ViewBinding(PayWayActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public PayWayActivity_ViewBinding(PayWayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view is not of the given
        // class, and the quoted field name appears in the error message.
        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
        target.navTvRight = Utils.findRequiredViewAsType(source, R.id.nav_tv_right, "field 'navTvRight'", TextView.class);
        target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
        target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
        target.ckAlipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'ckAlipay'", CheckBox.class);
        target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
        target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", CheckBox.class);
        target.llWxpay = Utils.findRequiredViewAsType(source, R.id.ll_wxpay, "field 'llWxpay'", LinearLayout.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    public void unbind() {
        PayWayActivity target = this.target;
        // After the first unbind the target is null, so a second call fails here instead of
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
        target.navTvRight = null;
        target.tvOrderDetail = null;
        target.orderDetail = null;
        target.tvOrderPrice = null;
        target.orderPrice = null;
        target.ckAlipay = null;
        target.llAlipay = null;
        target.ckWx = null;
        target.llWxpay = null;
        target.btnNext = null;
    }
}
