/*
 * ButterKnife binder for the purchase history screen: bind finds the required view with id
 * mlistview in the source and casts it into the activity's mlistview field; unbind clears that
 * field to null.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import com.garveto.hdbaiting.R;

public class MyPurchaseHistoryActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.MyPurchaseHistoryActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder,
                               final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
        target.mlistview = finder.castView(view, R.id.mlistview,
                "field 'mlistview'");
    }

    @Override public void unbind(final T target) {
        target.mlistview = null;
    }
}
