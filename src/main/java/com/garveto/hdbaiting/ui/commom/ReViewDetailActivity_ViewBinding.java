/*
 * Connects the reply-detail screen's five widget fields, including the reply list and the input
 * box, to views found under a root view, and clears them on unbind. The stored activity reference
 * marks a live binding: unbind nulls it first and then the fields.
 */
package com.garveto.hdbaiting.ui.commom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class ReViewDetailActivity_ViewBinding implements Unbinder {
  private ReViewDetailActivity target;

  @UiThread
  public ReViewDetailActivity_ViewBinding(ReViewDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups see the activity's whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReViewDetailActivity_ViewBinding(ReViewDetailActivity target, View source) {
    this.target = target;

    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.replay_list = Utils.findRequiredViewAsType(source, R.id.replay_list, "field 'replay_list'", XRecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReViewDetailActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.replay_list = null;
    target.tv_content = null;
    target.tv_ok = null;
  }
}
