/*
 * Connects the activity's three view fields to views found by resource id, and clears them again.
 * bind looks up each id as a required view and casts it to the field's type, so a missing id or a
 * wrong view type fails when bind runs. unbind sets the same three fields back to null.
 */
package com.garveto.hdbaiting.ui.radio.radioRight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class FmAlbumDetailActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.radio.radioRight.FmAlbumDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; the quoted field name is the description passed to each
    // lookup and cast.
    View view;
    view = finder.findRequiredView(source, R.id.lvfm_albums_details_list, "field 'mLvfmAlbumsDetailsList'");
    target.mLvfmAlbumsDetailsList = finder.castView(view, R.id.lvfm_albums_details_list, "field 'mLvfmAlbumsDetailsList'");

    view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'mTvPlayerTopTitle'");
    target.mTvPlayerTopTitle = finder.castView(view, R.id.tv_player_top_title, "field 'mTvPlayerTopTitle'");

    view = finder.findRequiredView(source, R.id.ll_fm_albums_top_bar, "field 'mLlFmAlbumsTopBar'");
    target.mLlFmAlbumsTopBar = finder.castView(view, R.id.ll_fm_albums_top_bar, "field 'mLlFmAlbumsTopBar'");
  }

  @Override
  public void unbind(T target) {
    target.mLvfmAlbumsDetailsList = null;
    target.mTvPlayerTopTitle = null;
    target.mLlFmAlbumsTopBar = null;
  }
}
