/*
 * Assigns the activity's navTvBack from its view tree and clears it again on unbind. The
 * one-argument constructor searches the window's decor view. unbind drops the target before
 * clearing fields, so a second call throws IllegalStateException instead of touching the activity.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class TopicListDetailActivity_ViewBinding implements Unbinder {
  private TopicListDetailActivity target;

  public TopicListDetailActivity_ViewBinding(TopicListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicListDetailActivity_ViewBinding(TopicListDetailActivity target, View source) {
    this.target = target;

    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTvBack = null;
  }
}
