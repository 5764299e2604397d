/*
 * Looks up the pull-to-refresh list by its id in the given source and assigns it to the activity's
 * mlistview field when binding, then sets that field back to null when unbinding so the view is no
 * longer held.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class MyBookActivity$$ViewBinder<T extends MyBookActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
        target.mlistview = (PullToRefreshListView) finder.castView(view, R.id.mlistview, "field 'mlistview'");
    }


    @Override
    public void unbind(T target) {
        target.mlistview = null;
    }
}
