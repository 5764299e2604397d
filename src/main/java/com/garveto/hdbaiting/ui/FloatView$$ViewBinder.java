/*
 * ButterKnife binder for FloatView: bind looks up the required playbar_iv_play view in the source
 * and stores it, cast to ImageView, in mPlaybarIvPlay, and unbind clears that field again.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class FloatView$$ViewBinder<T extends com.garveto.hdbaiting.ui.FloatView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent from source.
    view = (View) finder.findRequiredView(source, R.id.playbar_iv_play, "field 'mPlaybarIvPlay'");
    target.mPlaybarIvPlay = (ImageView) finder.castView(view, R.id.playbar_iv_play, "field 'mPlaybarIvPlay'");
  }

  @Override
  public void unbind(T target) {
    target.mPlaybarIvPlay = null;
  }
}
