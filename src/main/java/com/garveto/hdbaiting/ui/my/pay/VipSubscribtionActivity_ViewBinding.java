package com.garveto.hdbaiting.ui.my.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class VipSubscribtionActivity_ViewBinding implements Unbinder {
    private VipSubscribtionActivity target;

    public VipSubscribtionActivity_ViewBinding(VipSubscribtionActivity target) {
        // Without an explicit source, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VipSubscribtionActivity_ViewBinding(VipSubscribtionActivity target, View source) {
        this.target = target;

        target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
        target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
        target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    }

    @Override
    public void unbind() {
        VipSubscribtionActivity target = this.target;
        // A second unbind throws; target is cleared first so this binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerview = null;
        target.navTvBack = null;
        target.nav_tv_page_name = null;
    }
}
