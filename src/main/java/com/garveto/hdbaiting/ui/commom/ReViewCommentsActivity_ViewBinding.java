/*
 * Connects the comments screen's widget fields to the views in its layout and releases them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * fills all seven fields from any given root and keeps the activity so that unbind can null the
 * same fields later.
 */
package com.garveto.hdbaiting.ui.commom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class ReViewCommentsActivity_ViewBinding implements Unbinder {
  private ReViewCommentsActivity target;

  @UiThread
  public ReViewCommentsActivity_ViewBinding(ReViewCommentsActivity target) {
    // Searching from the decor view covers the whole window content, so every id must exist
    // somewhere in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReViewCommentsActivity_ViewBinding(ReViewCommentsActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated view type, and the quoted field name is
    // used in the error when it does not.
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.tv_add_com = Utils.findRequiredViewAsType(source, R.id.tv_add_com, "field 'tv_add_com'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.xrecyler_comment = Utils.findRequiredViewAsType(source, R.id.xrecyler_comment, "field 'xrecyler_comment'", XRecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReViewCommentsActivity target = this.target;
    // A second unbind call fails here because the first call already set the stored target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_tv_back = null;
    target.tv_add_com = null;
    target.nav_tv_page_name = null;
    target.xrecyler_comment = null;
    target.tv_empty = null;
    target.ll_comment = null;
    target.ll_empty = null;
  }
}
