/*
 * Butter Knife binding for the book comment fragment: the constructor finds five views by id under
 * the given root and stores each in a field of the fragment. Utils.findRequiredViewAsType fails if
 * a view is missing or has the wrong type. unbind sets those fields back to null so the fragment
 * stops holding the views.
 */
package com.garveto.hdbaiting.ui.book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class BookCommentFragment_ViewBinding implements Unbinder {
  private BookCommentFragment target;

  public BookCommentFragment_ViewBinding(BookCommentFragment target, View source) {
    this.target = target;

    target.xrecyler_comment = Utils.findRequiredViewAsType(source, R.id.xrecyler_comment, "field 'xrecyler_comment'", XRecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_add_com = Utils.findRequiredViewAsType(source, R.id.tv_add_com, "field 'tv_add_com'", TextView.class);
  }

  @Override
  public void unbind() {
    BookCommentFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyler_comment = null;
    target.tv_empty = null;
    target.ll_comment = null;
    target.ll_empty = null;
    target.tv_add_com = null;
  }
}
