/*
 * Binds the nav bar views and the XRecyclerView of the feedback replies screen into fields of a
 * FeedBackRepliesActivity, and clears them again. Each lookup throws if the id is missing under
 * the root view or the view has another type.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class FeedBackRepliesActivity_ViewBinding implements Unbinder {
  private FeedBackRepliesActivity target;

  @UiThread
  public FeedBackRepliesActivity_ViewBinding(FeedBackRepliesActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackRepliesActivity_ViewBinding(FeedBackRepliesActivity target, View source) {
    this.target = target;

    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.nav_tv_right = Utils.findRequiredViewAsType(source, R.id.nav_tv_right, "field 'nav_tv_right'", TextView.class);
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackRepliesActivity target = this.target;
    // The target is dropped on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on its views, including the list.
    target.navTvBack = null;
    target.navTvPageName = null;
    target.nav_tv_right = null;
    target.xRecyclerview = null;
  }
}
