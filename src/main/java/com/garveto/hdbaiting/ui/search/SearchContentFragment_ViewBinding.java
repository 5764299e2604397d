/*
 * Binds the fragment's annotated view fields. The constructor looks up each view by id in the
 * inflated source view, checks its type and assigns it to the target. unbind nulls every field so
 * the fragment stops holding the view tree, and it may be called only once per binding.
 */
package com.garveto.hdbaiting.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.SearchHistoryLableView;

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. That is why the phone and tablet layouts must both contain every one of these ids.
    target.search_history = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'search_history'", SearchHistoryLableView.class);
    target.hot_search = Utils.findRequiredViewAsType(source, R.id.hot_search, "field 'hot_search'", SearchHistoryLableView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.nav_back = Utils.findRequiredViewAsType(source, R.id.nav_back, "field 'nav_back'", ImageView.class);
    target.tv_clear_history = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tv_clear_history'", TextView.class);
    target.rl_search_history = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rl_search_history'", RelativeLayout.class);
    target.rl_search_tip = Utils.findRequiredViewAsType(source, R.id.rl_search_tip, "field 'rl_search_tip'", RelativeLayout.class);
    target.tab_findFragment_title = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tab_findFragment_title'", TabLayout.class);
    target.ll_wrap_viewPager = Utils.findRequiredViewAsType(source, R.id.ll_wrap_viewPager, "field 'll_wrap_viewPager'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchContentFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding is marked used before its
    // fields are reset.
    this.target = null;

    target.search_history = null;
    target.hot_search = null;
    target.tvSearch = null;
    target.nav_back = null;
    target.tv_clear_history = null;
    target.rl_search_history = null;
    target.rl_search_tip = null;
    target.tab_findFragment_title = null;
    target.ll_wrap_viewPager = null;
    target.mViewPager = null;
  }
}
