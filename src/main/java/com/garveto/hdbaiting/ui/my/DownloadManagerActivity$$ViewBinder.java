/*
 * Binds the required view with id list into the activity's mListView field as a pull-to-refresh
 * list, and clears that field again on unbind.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class DownloadManagerActivity$$ViewBinder<T extends DownloadManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the layout lacks this view.
        View view = (View) finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.list, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
