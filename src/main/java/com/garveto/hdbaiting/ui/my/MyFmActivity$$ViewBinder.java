/*
 * Wires MyFmActivity's pull-to-refresh list field to its layout view during bind and clears that
 * reference during unbind.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

/**
 * MyFmActivity 的视图绑定
 */

public class MyFmActivity$$ViewBinder<T extends MyFmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the layout lacks this id, so the
        // cast below always receives a view.
        view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
        target.mlistview = finder.castView(view, R.id.mlistview, "field 'mlistview'");
    }

    @Override
    public void unbind(T target) {
        target.mlistview = null;
    }
}
