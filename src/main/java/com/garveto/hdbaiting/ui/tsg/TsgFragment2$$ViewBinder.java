/*
 * Looks up the three views the fragment needs in the source passed by the finder, casts each to
 * its field's type and stores it in the target's package-visible fields. Unbind sets the same
 * three fields back to null.
 */
package com.garveto.hdbaiting.ui.tsg;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.lazyViewPager.LazyViewPager;

public class TsgFragment2$$ViewBinder<T extends TsgFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so a layout lacking one of these ids fails during bind rather
    // than leaving a field null. The quoted string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tab_findFragment_title, "field 'tab_findFragment_title'");
    target.tab_findFragment_title = (TabLayout) finder.castView(view, R.id.tab_findFragment_title, "field 'tab_findFragment_title'");
    view = finder.findRequiredView(source, R.id.not_net, "field 'not_net'");
    target.not_net = (TextView) finder.castView(view, R.id.not_net, "field 'not_net'");
    view = finder.findRequiredView(source, R.id.vp_findFragment_pager, "field 'mViewPager'");
    target.mViewPager = (LazyViewPager) finder.castView(view, R.id.vp_findFragment_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, code in the fragment that still runs must check these fields for null, as the
    // connectivity receiver does for not_net.
    target.tab_findFragment_title = null;
    target.not_net = null;
    target.mViewPager = null;
  }
}
