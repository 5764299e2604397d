/*
 * Binds the activity's pull-to-refresh list field to the view with id list, and clears that field
 * again on unbind.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class CategotyDetailForReferalActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.tsg.CategotyDetailForReferalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view has this id, so bind never leaves mListview null.
    view = finder.findRequiredView(source, R.id.list, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.list, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
  }
}
