/*
 * Butter Knife binding that finds the book detail fragment's recycler view by id under the given
 * root and stores it in book_detail_xrecycler. unbind sets that field back to null, and a second
 * unbind throws because target is already null.
 */
package com.garveto.hdbaiting.ui.book;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class BookDetailFragment_ViewBinding implements Unbinder {
  private BookDetailFragment target;

  public BookDetailFragment_ViewBinding(BookDetailFragment target, View source) {
    this.target = target;

    target.book_detail_xrecycler = Utils.findRequiredViewAsType(source, R.id.book_detail_xrecycler, "field 'book_detail_xrecycler'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.book_detail_xrecycler = null;
  }
}
