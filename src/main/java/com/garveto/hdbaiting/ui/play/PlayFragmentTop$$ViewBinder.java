/*
 * Wires the PlayFragmentTop view fields to views in an inflated layout, and later clears them.
 * bind looks up fourteen ids in the source through the ButterKnife Finder, casts each found view
 * to the field's declared type and stores it on the target. unbind sets the same fourteen fields
 * back to null. A field added to the fragment needs both a matching lookup pair in bind and a
 * reset in unbind.
 */
package com.garveto.hdbaiting.ui.play;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.CircleView;

/**
 * The bound T lets this binder serve PlayFragmentTop and any subclass, because it only touches
 * fields declared on PlayFragmentTop.
 */
public class PlayFragmentTop$$ViewBinder<T extends PlayFragmentTop> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source instead of returning null, and the
   * quoted text names the field being bound. castView then checks the view against the declared
   * type, so a layout whose view class changes breaks here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_session_name, "field 'mTvSessionName'");
    target.mTvSessionName = (TextView) finder.castView(view, R.id.tv_session_name, "field 'mTvSessionName'");
    view = finder.findRequiredView(source, R.id.tv_session_time_current, "field 'mTvSessionTimeCurrent'");
    target.mTvSessionTimeCurrent = (TextView) finder.castView(view, R.id.tv_session_time_current, "field 'mTvSessionTimeCurrent'");
    view = finder.findRequiredView(source, R.id.tv_session_time, "field 'mTvSessionTime'");
    // The field is declared as LinearLayout, so the view with this id must be one or the cast
    // fails.
    target.mTvSessionTime = (LinearLayout) finder.castView(view, R.id.tv_session_time, "field 'mTvSessionTime'");
    view = finder.findRequiredView(source, R.id.iv_player_albums, "field 'mIvPlayerAlbums'");
    target.mIvPlayerAlbums = (CircleView) finder.castView(view, R.id.iv_player_albums, "field 'mIvPlayerAlbums'");
    view = finder.findRequiredView(source, R.id.tv_player_fm_title, "field 'mTvPlayerFmTitle'");
    target.mTvPlayerFmTitle = (TextView) finder.castView(view, R.id.tv_player_fm_title, "field 'mTvPlayerFmTitle'");
    view = finder.findRequiredView(source, R.id.tv_player_fm_subscribe, "field 'mTvPlayerFmSubscribe'");
    target.mTvPlayerFmSubscribe = (TextView) finder.castView(view, R.id.tv_player_fm_subscribe, "field 'mTvPlayerFmSubscribe'");
    view = finder.findRequiredView(source, R.id.ll_player_fm, "field 'mLlPlayerFm'");
    target.mLlPlayerFm = (LinearLayout) finder.castView(view, R.id.ll_player_fm, "field 'mLlPlayerFm'");
    view = finder.findRequiredView(source, R.id.ff_quick_list, "field 'ff_quick_list'");
    target.ff_quick_list = (FrameLayout) finder.castView(view, R.id.ff_quick_list, "field 'ff_quick_list'");
    view = finder.findRequiredView(source, R.id.ff_quick_collect, "field 'ff_quick_collect'");
    target.ff_quick_collect = (FrameLayout) finder.castView(view, R.id.ff_quick_collect, "field 'ff_quick_collect'");
    view = finder.findRequiredView(source, R.id.iv_player_like, "field 'mIvPlayerLike'");
    target.mIvPlayerLike = (ImageView) finder.castView(view, R.id.iv_player_like, "field 'mIvPlayerLike'");
    view = finder.findRequiredView(source, R.id.ll_player_like, "field 'mLlPlayerLike'");
    target.mLlPlayerLike = (LinearLayout) finder.castView(view, R.id.ll_player_like, "field 'mLlPlayerLike'");
    view = finder.findRequiredView(source, R.id.iv_player_more, "field 'mIvPlayerMore'");
    target.mIvPlayerMore = (ImageView) finder.castView(view, R.id.iv_player_more, "field 'mIvPlayerMore'");
    view = finder.findRequiredView(source, R.id.ll_player_more, "field 'mLlPlayermore'");
    target.mLlPlayermore = (LinearLayout) finder.castView(view, R.id.ll_player_more, "field 'mLlPlayermore'");
    view = finder.findRequiredView(source, R.id.ll_player_bar, "field 'mLlPlayerBar'");
    target.mLlPlayerBar = (LinearLayout) finder.castView(view, R.id.ll_player_bar, "field 'mLlPlayerBar'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so the target keeps no references
   * to the old view hierarchy after unbinding.
   */
  @Override public void unbind(T target) {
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
