/*
 * Finds the bookmark list and the empty-state layout of BookMarkFragment inside a given root view
 * and assigns them to its fields, then nulls both on unbind. The caller supplies the root view,
 * since only the two-argument constructor exists. A missing id or mismatched type throws, naming
 * the field.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class BookMarkFragment_ViewBinding implements Unbinder {
  private BookMarkFragment target;

  public BookMarkFragment_ViewBinding(BookMarkFragment target, View source) {
    this.target = target;

    target.book_mark_xrecycler = Utils.findRequiredViewAsType(source, R.id.book_mark_xrecycler, "field 'book_mark_xrecycler'", XRecyclerView.class);
    target.no_mark = Utils.findRequiredViewAsType(source, R.id.no_mark, "field 'no_mark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookMarkFragment target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.book_mark_xrecycler = null;
    target.no_mark = null;
  }
}
