/*
 * Looks up the fragment's list, back button, page title, ll container and title row from the given
 * root view and stores them in its fields. Each lookup is required, so a layout lacking one of
 * these ids, or holding it with another view type, makes construction throw. unbind sets all five
 * fields back to null.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class TopicListDetailFragment_ViewBinding implements Unbinder {
  private TopicListDetailFragment target;

  public TopicListDetailFragment_ViewBinding(TopicListDetailFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", XRecyclerView.class);
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicListDetailFragment target = this.target;
    // Only one unbind is allowed; the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.navTvBack = null;
    target.navTvPageName = null;
    target.ll = null;
    target.ll_title = null;
  }
}
