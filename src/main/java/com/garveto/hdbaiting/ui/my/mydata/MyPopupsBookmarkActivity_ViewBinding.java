/*
 * Finds the back and title text views of MyPopupsBookmarkActivity by id and assigns them to its
 * fields, then nulls them on unbind. The one-argument constructor searches the window's decor
 * view, so it must run after setContentView.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class MyPopupsBookmarkActivity_ViewBinding implements Unbinder {
    private MyPopupsBookmarkActivity target;

    public MyPopupsBookmarkActivity_ViewBinding(MyPopupsBookmarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPopupsBookmarkActivity_ViewBinding(MyPopupsBookmarkActivity target, View source) {
        this.target = target;

        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPopupsBookmarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
    }
}
