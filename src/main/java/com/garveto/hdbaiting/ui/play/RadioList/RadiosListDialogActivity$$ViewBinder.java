/*
 * Fills the radio list activity's title TextView and pull-to-refresh list fields. bind looks up
 * each required id and casts the view into the target field, so both ids must be present in the
 * inflated layout. unbind clears the two fields, releasing the views.
 */
package com.garveto.hdbaiting.ui.play.RadioList;

import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class RadiosListDialogActivity$$ViewBinder<T extends RadiosListDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'tv_player_top_title'");
    target.tv_player_top_title = finder.castView(view, R.id.tv_player_top_title, "field 'tv_player_top_title'");
    view = finder.findRequiredView(source, R.id.fm_list, "field 'mFmList'");
    target.mFmList = finder.castView(view, R.id.fm_list, "field 'mFmList'");
  }

  @Override
  public void unbind(T target) {
    target.tv_player_top_title = null;
    target.mFmList = null;
  }
}
