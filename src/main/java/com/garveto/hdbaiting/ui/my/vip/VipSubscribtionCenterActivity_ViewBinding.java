/*
 * Looks up navTvBack and navTvPageName in the given root view, assigns them to a
 * VipSubscribtionCenterActivity, and clears them again on unbind. The one-argument form binds
 * against the activity window's decor view. The stored target is set to null on the first unbind,
 * so a second call throws instead of clearing twice.
 */
package com.garveto.hdbaiting.ui.my.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class VipSubscribtionCenterActivity_ViewBinding implements Unbinder {
    private VipSubscribtionCenterActivity target;

    public VipSubscribtionCenterActivity_ViewBinding(VipSubscribtionCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VipSubscribtionCenterActivity_ViewBinding(VipSubscribtionCenterActivity target, View source) {
        this.target = target;

        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    }

    @Override
    public void unbind() {
        VipSubscribtionCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navTvBack = null;
        target.navTvPageName = null;
    }
}
