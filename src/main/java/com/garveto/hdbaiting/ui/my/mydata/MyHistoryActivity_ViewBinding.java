/*
 * Binds the back and page-name text views of MyHistoryActivity by id and clears them on unbind; a
 * second unbind call throws.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class MyHistoryActivity_ViewBinding implements Unbinder {
    private MyHistoryActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView has put
     * the layout in place.
     */
    public MyHistoryActivity_ViewBinding(MyHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyHistoryActivity_ViewBinding(MyHistoryActivity target, View source) {
        this.target = target;

        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    }

    @Override
    public void unbind() {
        MyHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
    }
}
