/*
 * Wires the fragment's three layout views into its annotated fields: bind looks each id up in
 * source, casts the view to the field's type and assigns it, and unbind nulls the same fields so
 * the fragment keeps no views afterwards.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.garveto.hdbaiting.R;

public class BookListFragment$$ViewBinder<T extends BookListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife reports if this id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.tv_book_type, "field 'tvBookType'");
    target.tvBookType = finder.castView(view, R.id.tv_book_type, "field 'tvBookType'");
    view = finder.findRequiredView(source, R.id.rl_choice, "field 'rlChoice'");
    target.rlChoice = finder.castView(view, R.id.rl_choice, "field 'rlChoice'");
    view = finder.findRequiredView(source, R.id.mgridview, "field 'mgridview'");
    target.mgridview = finder.castView(view, R.id.mgridview, "field 'mgridview'");
  }

  @Override
  public void unbind(T target) {
    target.tvBookType = null;
    target.rlChoice = null;
    target.mgridview = null;
  }
}
