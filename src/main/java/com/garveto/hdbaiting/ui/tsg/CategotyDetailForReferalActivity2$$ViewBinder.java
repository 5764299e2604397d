/*
 * Binds the activity's list view: bind finds the required view with id list, casts it and stores
 * it in mListview, and unbind sets that field back to null.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class CategotyDetailForReferalActivity2$$ViewBinder<T extends CategotyDetailForReferalActivity2> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.list, "field 'mListview'");
    }

    @Override public void unbind(T target) {
        target.mListview = null;
    }
}
