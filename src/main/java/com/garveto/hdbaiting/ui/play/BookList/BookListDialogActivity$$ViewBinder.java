/*
 * Fills the activity's title TextView and pull-to-refresh list fields from the view tree. bind
 * looks up each required id and casts the view into the matching target field, so both ids must
 * exist in whichever layout was inflated. unbind clears both fields so the target stops holding
 * the views.
 */
package com.garveto.hdbaiting.ui.play.BookList;

import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class BookListDialogActivity$$ViewBinder<T extends BookListDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'tv_player_top_title'");
    target.tv_player_top_title = finder.castView(view, R.id.tv_player_top_title, "field 'tv_player_top_title'");
    view = finder.findRequiredView(source, R.id.fm_list, "field 'mBookList'");
    target.mBookList = finder.castView(view, R.id.fm_list, "field 'mBookList'");
  }

  @Override
  public void unbind(T target) {
    target.tv_player_top_title = null;
    target.mBookList = null;
  }
}
