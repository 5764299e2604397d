/*
 * Binds the two views TsCardActivity reads from its layout: bind looks each one up by resource id
 * and casts it into the activity's field, and unbind sets both fields back to null.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class TsCardActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.my.TsCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tab_findFragment_title, "field 'tab_findFragment_title'");
    target.tab_findFragment_title = finder.castView(view, R.id.tab_findFragment_title, "field 'tab_findFragment_title'");
    view = finder.findRequiredView(source, R.id.vp_findFragment_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_findFragment_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tab_findFragment_title = null;
    target.mViewPager = null;
  }
}
