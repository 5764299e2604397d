/*
 * Binds FmAlbumDetailActivity's pull-to-refresh detail list, top title and top bar, looked up in
 * the decor view unless a root is passed, and nulls all three on unbind.
 */
package com.garveto.hdbaiting.ui.radio.radioRight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class FmAlbumDetailActivity_ViewBinding implements Unbinder {
  private FmAlbumDetailActivity target;

  public FmAlbumDetailActivity_ViewBinding(FmAlbumDetailActivity target) {
    // Looks in the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FmAlbumDetailActivity_ViewBinding(FmAlbumDetailActivity target, View source) {
    this.target = target;

    // Binding stops at the first id that is missing or of another type, throwing with the field
    // name given in the description.
    target.mLvfmAlbumsDetailsList = Utils.findRequiredViewAsType(source, R.id.lvfm_albums_details_list, "field 'mLvfmAlbumsDetailsList'", PullToRefreshListView.class);
    target.mTvPlayerTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_player_top_title, "field 'mTvPlayerTopTitle'", TextView.class);
    target.mLlFmAlbumsTopBar = Utils.findRequiredViewAsType(source, R.id.ll_fm_albums_top_bar, "field 'mLlFmAlbumsTopBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FmAlbumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.mLvfmAlbumsDetailsList = null;
    target.mTvPlayerTopTitle = null;
    target.mLlFmAlbumsTopBar = null;
  }
}
