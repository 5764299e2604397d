/*
 * Assigns MyPurchasedBookFragment's empty-state text view and recycler view from the inflated
 * fragment layout, and nulls both on unbind. Both ids are required, so a layout missing either one
 * fails when binding.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyPurchasedBookFragment_ViewBinding implements Unbinder {
    private MyPurchasedBookFragment target;

    public MyPurchasedBookFragment_ViewBinding(MyPurchasedBookFragment target, View source) {
        this.target = target;

        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPurchasedBookFragment target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmpty = null;
        target.xRecyclerview = null;
    }
}
