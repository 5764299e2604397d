/*
 * Butter Knife binding for BestAuthorListActivity. The one-argument constructor uses the window's
 * decor view as the lookup root, only mListview is bound, and unbind clears it; the other views
 * are found by hand in initView.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class BestAuthorListActivity_ViewBinding implements Unbinder {
  private BestAuthorListActivity target;

  public BestAuthorListActivity_ViewBinding(BestAuthorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BestAuthorListActivity_ViewBinding(BestAuthorListActivity target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListview'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    BestAuthorListActivity target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
  }
}
