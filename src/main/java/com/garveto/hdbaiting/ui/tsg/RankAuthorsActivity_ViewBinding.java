/*
 * Binds RankAuthorsActivity's title, back and list fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, and findRequiredViewAsType throws an exception naming the field if a view is missing or
 * has the wrong type.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class RankAuthorsActivity_ViewBinding implements Unbinder {
  private RankAuthorsActivity target;

  public RankAuthorsActivity_ViewBinding(RankAuthorsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankAuthorsActivity_ViewBinding(RankAuthorsActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'tvTopTitle'", TextView.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    RankAuthorsActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.nav_tv_back = null;
    target.listView = null;
  }
}
