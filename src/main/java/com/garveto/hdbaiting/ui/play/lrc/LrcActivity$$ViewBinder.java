/*
 * Wires the lyric screen's views from its layout into the fields of LrcActivity and clears those
 * fields again. bind must run before the activity touches any of these fields, and unbind drops
 * the references once the screen goes away.
 */
package com.garveto.hdbaiting.ui.play.lrc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.R;

/**
 * T is bounded by LrcActivity, so one binder serves the activity and any subclass; the fields it
 * writes must stay visible outside the class, which is why LrcActivity leaves them non-private.
 */
public class LrcActivity$$ViewBinder<T extends LrcActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id inside source and casts the view to the declared type of
   * the matching field on target; the quoted text only names the field for error messages.
   * findRequiredView fails when the id is absent, so the layout and this list must change
   * together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_lrc, "field 'mLvLrc'");
    target.mLvLrc = finder.castView(view, R.id.lv_lrc, "field 'mLvLrc'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_top_back, "field 'll_top_back'");
    target.ll_top_back = finder.castView(view, R.id.ll_top_back, "field 'll_top_back'");
    view = finder.findRequiredView(source, R.id.ff_top_right, "field 'ff_top_right'");
    target.ff_top_right = finder.castView(view, R.id.ff_top_right, "field 'ff_top_right'");
    view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'tv_player_top_title'");
    target.tv_player_top_title = finder.castView(view, R.id.tv_player_top_title, "field 'tv_player_top_title'");
    view = finder.findRequiredView(source, R.id.playbar_riv_play_cover, "field 'mPlaybarRivPlayCover'");
    target.mPlaybarRivPlayCover = finder.castView(view, R.id.playbar_riv_play_cover, "field 'mPlaybarRivPlayCover'");
    view = finder.findRequiredView(source, R.id.playbar_tv_play_section_title, "field 'mPlaybarTvPlaySectionTitle'");
    target.mPlaybarTvPlaySectionTitle = finder.castView(view, R.id.playbar_tv_play_section_title, "field 'mPlaybarTvPlaySectionTitle'");
    view = finder.findRequiredView(source, R.id.playbar_tv_play_time, "field 'mPlaybarTvPlayTime'");
    target.mPlaybarTvPlayTime = finder.castView(view, R.id.playbar_tv_play_time, "field 'mPlaybarTvPlayTime'");
    view = finder.findRequiredView(source, R.id.playbar_tv_total_time, "field 'mPlaybarTvTotalTime'");
    target.mPlaybarTvTotalTime = finder.castView(view, R.id.playbar_tv_total_time, "field 'mPlaybarTvTotalTime'");
    view = finder.findRequiredView(source, R.id.playbar_sb_quick_player_bar, "field 'mPlaybarSbQuickPlayerBar'");
    target.mPlaybarSbQuickPlayerBar = finder.castView(view, R.id.playbar_sb_quick_player_bar, "field 'mPlaybarSbQuickPlayerBar'");
    view = finder.findRequiredView(source, R.id.playbar_iv_play, "field 'mPlaybarIvPlay'");
    target.mPlaybarIvPlay = finder.castView(view, R.id.playbar_iv_play, "field 'mPlaybarIvPlay'");
    view = finder.findRequiredView(source, R.id.ll_fm_albums_top_bar, "field 'll_fm_albums_top_bar'");
    target.ll_fm_albums_top_bar = finder.castView(view, R.id.ll_fm_albums_top_bar, "field 'll_fm_albums_top_bar'");
    view = finder.findRequiredView(source, R.id.ll_bar, "field 'll_bar'");
    target.ll_bar = finder.castView(view, R.id.ll_bar, "field 'll_bar'");
    view = finder.findRequiredView(source, R.id.lrc_view, "field 'lrc_view'");
    target.lrc_view = finder.castView(view, R.id.lrc_view, "field 'lrc_view'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity stops holding its
   * views; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mLvLrc = null;
    target.scrollView = null;
    target.ll_top_back = null;
    target.ff_top_right = null;
    target.tv_player_top_title = null;
    target.mPlaybarRivPlayCover = null;
    target.mPlaybarTvPlaySectionTitle = null;
    target.mPlaybarTvPlayTime = null;
    target.mPlaybarTvTotalTime = null;
    target.mPlaybarSbQuickPlayerBar = null;
    target.mPlaybarIvPlay = null;
    target.ll_fm_albums_top_bar = null;
    target.ll_bar = null;
    target.lrc_view = null;
  }
}
