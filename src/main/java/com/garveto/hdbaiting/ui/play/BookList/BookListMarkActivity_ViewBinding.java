/*
 * Finds the tab strip, pager and close label of BookListMarkActivity by id and assigns them to its
 * fields, and clears them again on unbind. The single-argument constructor searches the window's
 * decor view, so it must run after the content view is set. A missing id or a view of another type
 * throws, naming the field.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;

public class BookListMarkActivity_ViewBinding implements Unbinder {
  private BookListMarkActivity target;

  public BookListMarkActivity_ViewBinding(BookListMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookListMarkActivity_ViewBinding(BookListMarkActivity target, View source) {
    this.target = target;

    target.list_tab = Utils.findRequiredViewAsType(source, R.id.list_tab, "field 'list_tab'", TabLayout.class);
    target.list_vp = Utils.findRequiredViewAsType(source, R.id.list_vp, "field 'list_vp'", ViewPager.class);
    target.list_mark_tv_close = Utils.findRequiredViewAsType(source, R.id.list_mark_tv_close, "field 'list_mark_tv_close'", TextView.class);
  }

  @Override
  public void unbind() {
    BookListMarkActivity target = this.target;
    // Unbind works once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_tab = null;
    target.list_vp = null;
    target.list_mark_tv_close = null;
  }
}
