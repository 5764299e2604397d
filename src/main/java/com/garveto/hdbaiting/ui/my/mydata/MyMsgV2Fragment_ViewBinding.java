/*
 * Binds the tab bar and the lazy pager of MyMsgV2Fragment from its root view and nulls both on
 * unbind, which may run only once.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

public class MyMsgV2Fragment_ViewBinding implements Unbinder {
    private MyMsgV2Fragment target;

    /**
     * The pager id must hold a LazyViewPager and the tab id a TabLayout, or the lookup throws with
     * the field named.
     */
    public MyMsgV2Fragment_ViewBinding(MyMsgV2Fragment target, View source) {
        this.target = target;

        target.tabFindFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tabFindFragmentTitle'", TabLayout.class);
        target.vpFindFragmentPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'vpFindFragmentPager'", LazyViewPager.class);
    }

    @Override
    public void unbind() {
        MyMsgV2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabFindFragmentTitle = null;
        target.vpFindFragmentPager = null;
    }
}
