/*
 * Connects BookListActivity's four view fields to the views of an inflated layout, and later
 * clears them. bind looks up each view by its resource id as a required view, casts it to the
 * field's declared type and stores it on the target. unbind sets the same four fields back to
 * null, so the activity no longer holds the views.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class BookListActivity$$ViewBinder<T extends BookListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if source has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_player_top_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.ll_top_back, "field 'llTopBack'");
    target.llTopBack = finder.castView(view, R.id.ll_top_back, "field 'llTopBack'");
    view = finder.findRequiredView(source, R.id.ff_top_right, "field 'ffTopRight'");
    target.ffTopRight = finder.castView(view, R.id.ff_top_right, "field 'ffTopRight'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.content = null;
    target.llTopBack = null;
    target.ffTopRight = null;
  }
}
