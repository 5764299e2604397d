/*
 * Assigns MyRecordsFragment's tvEmpty and xRecyclerview fields from the given root view by id, and
 * unbind sets them back to null.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyRecordsFragment_ViewBinding implements Unbinder
{
    private MyRecordsFragment target;

    public MyRecordsFragment_ViewBinding(MyRecordsFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type, naming
        // the field in its message.
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    }

    @Override
    public void unbind()
    {
        MyRecordsFragment target = this.target;
        // A second unbind throws because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmpty = null;
        target.xRecyclerview = null;
    }
}
