/*
 * Binds the back button, page title and content container of DownloadbookSectionDetailActivity and
 * clears them again. The one-argument constructor uses the window's decor view as the root. unbind
 * nulls the fields and throws if the bindings were already cleared.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class DownloadbookSectionDetailActivity_ViewBinding implements Unbinder {
    private DownloadbookSectionDetailActivity target;

    public DownloadbookSectionDetailActivity_ViewBinding(DownloadbookSectionDetailActivity target) {
        // The decor view holds the whole content view set in onCreate, so all three ids can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public DownloadbookSectionDetailActivity_ViewBinding(DownloadbookSectionDetailActivity target, View source) {
        this.target = target;

        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DownloadbookSectionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
        target.content = null;
    }
}
