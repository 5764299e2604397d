/*
 * Fills MyCouponsTabActivity's four navigation, tab and pager fields from its views, and clears
 * them on unbind. Each id is required and must have the stated type, or binding fails. Unbinding
 * nulls the stored target first, so a second unbind throws instead of running again.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

public class MyCouponsTabActivity_ViewBinding implements Unbinder {
    private MyCouponsTabActivity target;

    public MyCouponsTabActivity_ViewBinding(MyCouponsTabActivity target) {
        // The decor view is the root of the whole window, so any view set through setContentView
        // can be found from it; the content view must therefore be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponsTabActivity_ViewBinding(MyCouponsTabActivity target, View source) {
        this.target = target;

        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
        target.tabFindFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
        target.vpFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'vpFindFragmentPager'", LazyViewPager.class);
    }

    @Override
    public void unbind() {
        MyCouponsTabActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
        target.tabFindFragmentTitle = null;
        target.vpFindFragmentPager = null;
    }
}
