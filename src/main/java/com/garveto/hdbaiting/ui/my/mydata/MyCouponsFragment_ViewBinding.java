/*
 * Wires the coupon fragment's five view fields to views found under a given root, and clears them
 * again on unbind. The constructor looks up each id as a required view of the stated type, so a
 * layout missing any of them fails at bind time. unbind may run only once: a second call finds the
 * target already cleared and throws.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyCouponsFragment_ViewBinding implements Unbinder {
    private MyCouponsFragment target;

    public MyCouponsFragment_ViewBinding(MyCouponsFragment target, View source) {
        this.target = target;

        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.rl_my_coupon = Utils.findRequiredViewAsType(source, R.id.rl_my_coupon, "field 'rl_my_coupon'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyCouponsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is dropped before the fields, so any repeated unbind hits the guard
        // above.
        this.target = null;

        target.btnAdd = null;
        target.xRecyclerview = null;
        target.tvMore = null;
        target.tv_empty = null;
        target.rl_my_coupon = null;
    }
}
