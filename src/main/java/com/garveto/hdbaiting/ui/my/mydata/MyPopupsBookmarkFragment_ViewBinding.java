/*
 * Assigns MyPopupsBookmarkFragment's empty-state text view and recycler view from the inflated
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

public class MyPopupsBookmarkFragment_ViewBinding implements Unbinder {
    private MyPopupsBookmarkFragment target;

    public MyPopupsBookmarkFragment_ViewBinding(MyPopupsBookmarkFragment target, View source) {
        this.target = target;

        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPopupsBookmarkFragment target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_empty = null;
        target.xRecyclerview = null;
    }
}
