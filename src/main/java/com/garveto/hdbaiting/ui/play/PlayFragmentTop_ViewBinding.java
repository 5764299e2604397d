/*
 * Binds fourteen view fields of PlayFragmentTop from a root view the caller supplies; there is no
 * constructor that looks in a window. unbind clears the held target and then sets every one of
 * those fields back to null.
 */
package com.garveto.hdbaiting.ui.play;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.garveto.hdbaiting.widget.CircleView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class PlayFragmentTop_ViewBinding implements Unbinder {
  private PlayFragmentTop target;

  /**
   * Each lookup throws if its id is missing from source or the view has another type, so one
   * absent id fails the whole bind, while fields assigned before it stay set.
   */
  public PlayFragmentTop_ViewBinding(PlayFragmentTop target, View source) {
    this.target = target;

    target.mTvSessionName = Utils.findRequiredViewAsType(source, R.id.tv_session_name, "field 'mTvSessionName'", TextView.class);
    target.mTvSessionTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tv_session_time_current, "field 'mTvSessionTimeCurrent'", TextView.class);
    // mTvSessionTime is checked as a LinearLayout, so the view under tv_session_time must be one
    // or a subclass.
    target.mTvSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_session_time, "field 'mTvSessionTime'", LinearLayout.class);
    target.mIvPlayerAlbums = Utils.findRequiredViewAsType(source, R.id.iv_player_albums, "field 'mIvPlayerAlbums'", CircleView.class);
    target.mTvPlayerFmTitle = Utils.findRequiredViewAsType(source, R.id.tv_player_fm_title, "field 'mTvPlayerFmTitle'", TextView.class);
    target.mTvPlayerFmSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_player_fm_subscribe, "field 'mTvPlayerFmSubscribe'", TextView.class);
    target.mLlPlayerFm = Utils.findRequiredViewAsType(source, R.id.ll_player_fm, "field 'mLlPlayerFm'", LinearLayout.class);
    // Both quick-action views must be FrameLayouts; a changed tag in the layout has to be matched
    // here.
    target.ff_quick_list = Utils.findRequiredViewAsType(source, R.id.ff_quick_list, "field 'ff_quick_list'", FrameLayout.class);
    target.ff_quick_collect = Utils.findRequiredViewAsType(source, R.id.ff_quick_collect, "field 'ff_quick_collect'", FrameLayout.class);
    target.mIvPlayerLike = Utils.findRequiredViewAsType(source, R.id.iv_player_like, "field 'mIvPlayerLike'", ImageView.class);
    target.mLlPlayerLike = Utils.findRequiredViewAsType(source, R.id.ll_player_like, "field 'mLlPlayerLike'", LinearLayout.class);
    target.mIvPlayerMore = Utils.findRequiredViewAsType(source, R.id.iv_player_more, "field 'mIvPlayerMore'", ImageView.class);
    target.mLlPlayermore = Utils.findRequiredViewAsType(source, R.id.ll_player_more, "field 'mLlPlayermore'", LinearLayout.class);
    target.mLlPlayerBar = Utils.findRequiredViewAsType(source, R.id.ll_player_bar, "field 'mLlPlayerBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayFragmentTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind finds null and throws instead of
    // clearing again.
    this.target = null;

    // Clearing every bound field lets the views be collected while the target object lives on.
    target.mTvSessionName = null;
    target.mTvSessionTimeCurrent = null;
    target.mTvSessionTime = null;
    target.mIvPlayerAlbums = null;
    target.mTvPlayerFmTitle = null;
    target.mTvPlayerFmSubscribe = null;
    target.mLlPlayerFm = null;
    target.ff_quick_list = null;
    target.ff_quick_collect = null;
    target.mIvPlayerLike = null;
    target.mLlPlayerLike = null;
    target.mIvPlayerMore = null;
    target.mLlPlayermore = null;
    target.mLlPlayerBar = null;
  }
}
