/*
 * Looks up the activity's two navigation text views under a root view and assigns them to its
 * fields, then clears those fields on unbind.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class BooklistDetailV2Activity_ViewBinding implements Unbinder {
    private BooklistDetailV2Activity target;

    public BooklistDetailV2Activity_ViewBinding(BooklistDetailV2Activity target) {
        // Without an explicit root, the views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BooklistDetailV2Activity_ViewBinding(BooklistDetailV2Activity target, View source) {
        this.target = target;

        // Lookups are required: a missing view or a wrong type throws instead of leaving the field
        // null.
        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    }

    @Override
    public void unbind() {
        BooklistDetailV2Activity target = this.target;
        // Unbinding is allowed once; a second call throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
    }
}
