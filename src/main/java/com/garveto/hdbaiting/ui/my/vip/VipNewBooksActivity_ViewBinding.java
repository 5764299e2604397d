/*
 * Assigns the navTvBack and navTvPageName fields of VipNewBooksActivity from a root view and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root, so the content view must already be set for the lookups to succeed. The target is set to
 * null on the first unbind, so unbinding twice throws.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class VipNewBooksActivity_ViewBinding implements Unbinder {
    private VipNewBooksActivity target;

    public VipNewBooksActivity_ViewBinding(VipNewBooksActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipNewBooksActivity_ViewBinding(VipNewBooksActivity target, View source) {
        this.target = target;

        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    }

    @Override
    public void unbind() {
        VipNewBooksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
    }
}
