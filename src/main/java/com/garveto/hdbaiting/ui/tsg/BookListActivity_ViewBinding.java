/*
 * Binds BookListActivity's title text, a content LinearLayout and the top bar's back and
 * right-hand views, from the decor view or a given root, and nulls them on unbind.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  public BookListActivity_ViewBinding(BookListActivity target) {
    // The decor view only holds these ids after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BookListActivity_ViewBinding(BookListActivity target, View source) {
    this.target = target;

    // tvTitle uses the shared top-bar title id tv_player_top_title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_player_top_title, "field 'tvTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.llTopBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'llTopBack'", LinearLayout.class);
    target.ffTopRight = Utils.findRequiredViewAsType(source, R.id.ff_top_right, "field 'ffTopRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so unbinding twice throws.
    this.target = null;

    target.tvTitle = null;
    target.content = null;
    target.llTopBack = null;
    target.ffTopRight = null;
  }
}
