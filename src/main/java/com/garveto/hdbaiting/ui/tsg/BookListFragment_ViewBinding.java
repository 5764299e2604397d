/*
 * Fills BookListFragment's three view fields from its layout root and nulls them on unbind.
 * Construct it after the layout is inflated, and unbind it once.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.garveto.hdbaiting.R;

public class BookListFragment_ViewBinding implements Unbinder {
  private BookListFragment target;

  public BookListFragment_ViewBinding(BookListFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an IllegalStateException that names the
    // field, so this layout and these fields must change together.
    target.tvBookType = Utils.findRequiredViewAsType(source, R.id.tv_book_type, "field 'tvBookType'", TextView.class);
    target.rlChoice = Utils.findRequiredViewAsType(source, R.id.rl_choice, "field 'rlChoice'", RelativeLayout.class);
    target.mgridview = Utils.findRequiredViewAsType(source, R.id.mgridview, "field 'mgridview'", PullToRefreshGridView.class);
  }

  @Override
  public void unbind() {
    BookListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookType = null;
    target.rlChoice = null;
    target.mgridview = null;
  }
}
