/*
 * Binds the dialog activity's title text and pull-to-refresh book list, looked up in the decor
 * view or in a given root, and nulls both on unbind.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import android.view.View;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class BookListDialogActivity_ViewBinding implements Unbinder {
  private BookListDialogActivity target;

  public BookListDialogActivity_ViewBinding(BookListDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookListDialogActivity_ViewBinding(BookListDialogActivity target, View source) {
    this.target = target;

    target.tv_player_top_title = Utils.findRequiredViewAsType(source, R.id.tv_player_top_title, "field 'tv_player_top_title'", TextView.class);
    // The list is looked up under fm_list, the same id the radio list dialog binds.
    target.mBookList = Utils.findRequiredViewAsType(source, R.id.fm_list, "field 'mBookList'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    BookListDialogActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_player_top_title = null;
    target.mBookList = null;
  }
}
