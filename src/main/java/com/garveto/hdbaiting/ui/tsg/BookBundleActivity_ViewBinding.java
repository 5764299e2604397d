/*
 * Butter Knife binding for BookBundleActivity. The one-argument constructor binds against the
 * window's decor view, and the constructor fills the three view fields, throwing if an id is
 * missing or has another type. unbind nulls those fields.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class BookBundleActivity_ViewBinding implements Unbinder {
  private BookBundleActivity target;

  public BookBundleActivity_ViewBinding(BookBundleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookBundleActivity_ViewBinding(BookBundleActivity target, View source) {
    this.target = target;

    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.xRecyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
  }

  @Override
  public void unbind() {
    BookBundleActivity target = this.target;
    // The first unbind clears target, so any later call throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, which must not be used
    // after this.
    target.xRecyclerview = null;
    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
  }
}
