/*
 * Binds BooklistDetailFragment's tab layout, pager and ll fields to views in the inflated layout
 * and clears them on unbind. Unbind drops the target reference, so the binding works only once.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;

public class BooklistDetailFragment_ViewBinding implements Unbinder {
    private BooklistDetailFragment target;

    @UiThread
    public BooklistDetailFragment_ViewBinding(BooklistDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another class, and names the
        // field in the error.
        target.tabFindFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
        target.vpFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'vpFindFragmentPager'", ViewPager.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BooklistDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabFindFragmentTitle = null;
        target.vpFindFragmentPager = null;
        target.ll = null;
    }
}
