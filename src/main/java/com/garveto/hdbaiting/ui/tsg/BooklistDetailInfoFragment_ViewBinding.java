/*
 * Puts the fragment's XRecyclerView into its listView field and takes it back out on unbind.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class BooklistDetailInfoFragment_ViewBinding implements Unbinder {
  private BooklistDetailInfoFragment target;

  public BooklistDetailInfoFragment_ViewBinding(BooklistDetailInfoFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.book_detail_xrecycler, "field 'listView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    BooklistDetailInfoFragment target = this.target;
    // A second unbind throws, because target was cleared the first time, so callers keep the
    // binder and unbind it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
