/*
 * Binds the back and page-name text views of MyMsgV2Activity by id and clears them on unbind; a
 * second unbind throws.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class MyMsgV2Activity_ViewBinding implements Unbinder {
    private MyMsgV2Activity target;

    public MyMsgV2Activity_ViewBinding(MyMsgV2Activity target) {
        // Searches the window's decor view, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyMsgV2Activity_ViewBinding(MyMsgV2Activity target, View source) {
        this.target = target;

        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMsgV2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind call fail the check above.
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
    }
}
