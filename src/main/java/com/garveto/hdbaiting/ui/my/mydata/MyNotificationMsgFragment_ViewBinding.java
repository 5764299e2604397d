/*
 * Assigns MyNotificationMsgFragment's five view fields by looking up their ids in the inflated
 * root view, and nulls them all again on unbind. The constructor needs the fragment's layout
 * already inflated into source.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class MyNotificationMsgFragment_ViewBinding implements Unbinder {
    private MyNotificationMsgFragment target;

    public MyNotificationMsgFragment_ViewBinding(MyNotificationMsgFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id in source and casts it to the field's type. The
        // quoted field name appears in the error it raises if the view is missing.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
        target.ll_in = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'll_in'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyNotificationMsgFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_ok = null;
        target.tv_empty = null;
        target.xRecyclerview = null;
        target.ll_in = null;
    }
}
