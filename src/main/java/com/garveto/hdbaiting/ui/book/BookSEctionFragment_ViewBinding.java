/*
 * Wires the fragment's @BindView fields to views of the inflated layout and clears them again. The
 * constructor looks up each id under the source view and assigns it to the matching field, and
 * unbind sets every one of those fields back to null, after which null checks such as the one in
 * setBookData's callback skip the view.
 */
package com.garveto.hdbaiting.ui.book;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class BookSEctionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  private BookSEctionFragment target;

  public BookSEctionFragment_ViewBinding(BookSEctionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these views fails here rather than at first use.
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.book_section_order = Utils.findRequiredViewAsType(source, R.id.book_section_order, "field 'book_section_order'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.book_section_total = Utils.findRequiredViewAsType(source, R.id.book_section_total, "field 'book_section_total'", TextView.class);
    target.book_section_batch = Utils.findRequiredViewAsType(source, R.id.book_section_batch, "field 'book_section_batch'", TextView.class);
    target.book_section_xrecycler = Utils.findRequiredViewAsType(source, R.id.book_section_xrecycler, "field 'book_section_xrecycler'", XRecyclerView.class);
    target.check_total = Utils.findRequiredViewAsType(source, R.id.check_total, "field 'check_total'", LinearLayout.class);
    target.book_section_download = Utils.findRequiredViewAsType(source, R.id.book_section_download, "field 'book_section_download'", LinearLayout.class);
    target.book_section_delete = Utils.findRequiredViewAsType(source, R.id.book_section_delete, "field 'book_section_delete'", LinearLayout.class);
    target.cbox_total = Utils.findRequiredViewAsType(source, R.id.cbox_total, "field 'cbox_total'", CheckBox.class);
    target.section_bottom_menu = Utils.findRequiredViewAsType(source, R.id.section_bottom_menu, "field 'section_bottom_menu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookSEctionFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete = null;
    target.book_section_order = null;
    target.tv_download = null;
    target.book_section_total = null;
    target.book_section_batch = null;
    target.book_section_xrecycler = null;
    target.check_total = null;
    target.book_section_download = null;
    target.book_section_delete = null;
    target.cbox_total = null;
    target.section_bottom_menu = null;
  }
}
