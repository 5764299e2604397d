/*
 * Connects the four view fields of PhoneLoginRegisterActivity to the views with matching ids, and
 * clears those fields again on unbind.
 */
package com.garveto.hdbaiting.ui.my.pwd;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

public class PhoneLoginRegisterActivity_ViewBinding implements Unbinder {
    private PhoneLoginRegisterActivity target;

    public PhoneLoginRegisterActivity_ViewBinding(PhoneLoginRegisterActivity target) {
        // Looks the views up from the window's decor view, so this must run after the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneLoginRegisterActivity_ViewBinding(PhoneLoginRegisterActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent or the view is of
        // another type.
        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
        target.tabFindFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
        target.vpFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'vpFindFragmentPager'", LazyViewPager.class);
    }

    @Override
    public void unbind() {
        PhoneLoginRegisterActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
        target.tabFindFragmentTitle = null;
        target.vpFindFragmentPager = null;
    }
}
