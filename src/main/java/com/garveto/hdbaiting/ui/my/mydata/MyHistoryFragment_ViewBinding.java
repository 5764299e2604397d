/*
 * Binds the delete-all button, the empty-state text and the history list of MyHistoryFragment from
 * the fragment's root view, and nulls them again on unbind.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyHistoryFragment_ViewBinding implements Unbinder {
    private MyHistoryFragment target;

    /**
     * Each id must exist under source with the listed class, or the lookup throws with the field
     * named; the list id must therefore hold an XRecyclerView in the layout.
     */
    public MyHistoryFragment_ViewBinding(MyHistoryFragment target, View source) {
        this.target = target;

        target.btnDeleteAll = Utils.findRequiredViewAsType(source, R.id.btn_delete_all, "field 'btnDeleteAll'", Button.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyHistoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDeleteAll = null;
        target.tvEmpty = null;
        target.xRecyclerview = null;
    }
}
