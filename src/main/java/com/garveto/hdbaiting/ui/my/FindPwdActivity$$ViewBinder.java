/*
 * Attaches the tab strip and the lazy view pager of the password-recovery screen. bind finds each
 * required id, casts it to the target field's type and assigns it, and unbind nulls both fields so
 * the activity keeps no view references.
 */
package com.garveto.hdbaiting.ui.my;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

// Generated code from Butter Knife. Do not modify!
public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_findFragment_title, "field 'tab_findFragment_title'");
    target.tab_findFragment_title = finder.castView(view, R.id.tab_findFragment_title, "field 'tab_findFragment_title'");
    view = finder.findRequiredView(source, R.id.vp_findFragment_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_findFragment_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.tab_findFragment_title = null;
    target.mViewPager = null;
  }
}
