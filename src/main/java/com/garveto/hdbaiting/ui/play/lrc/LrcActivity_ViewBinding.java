/*
 * Binds fourteen views of LrcActivity: the lrc text, top-bar views, a play bar with cover, section
 * title, current and total time, seek bar and play button, and a pull-to-refresh scroll view.
 * Lookup runs over the decor view unless a root is passed, and unbind nulls all of them.
 */
package com.garveto.hdbaiting.ui.play.lrc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class LrcActivity_ViewBinding implements Unbinder {
  private LrcActivity target;

  public LrcActivity_ViewBinding(LrcActivity target) {
    // The decor view only holds these ids once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LrcActivity_ViewBinding(LrcActivity target, View source) {
    this.target = target;

    // mLvLrc is checked as a TextView, so the view under lv_lrc must be a TextView or a subclass.
    target.mLvLrc = Utils.findRequiredViewAsType(source, R.id.lv_lrc, "field 'mLvLrc'", TextView.class);
    target.ll_top_back = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'll_top_back'", LinearLayout.class);
    target.ff_top_right = Utils.findRequiredViewAsType(source, R.id.ff_top_right, "field 'ff_top_right'", FrameLayout.class);
    target.tv_player_top_title = Utils.findRequiredViewAsType(source, R.id.tv_player_top_title, "field 'tv_player_top_title'", TextView.class);
    // The cover is checked only as an ImageView, so any ImageView subclass in the layout fits.
    target.mPlaybarRivPlayCover = Utils.findRequiredViewAsType(source, R.id.playbar_riv_play_cover, "field 'mPlaybarRivPlayCover'", ImageView.class);
    target.mPlaybarTvPlaySectionTitle = Utils.findRequiredViewAsType(source, R.id.playbar_tv_play_section_title, "field 'mPlaybarTvPlaySectionTitle'", TextView.class);
    target.mPlaybarTvPlayTime = Utils.findRequiredViewAsType(source, R.id.playbar_tv_play_time, "field 'mPlaybarTvPlayTime'", TextView.class);
    target.mPlaybarTvTotalTime = Utils.findRequiredViewAsType(source, R.id.playbar_tv_total_time, "field 'mPlaybarTvTotalTime'", TextView.class);
    // Must be a SeekBar or a subclass; a mismatch throws, and the description string puts
    // mPlaybarSbQuickPlayerBar in the error message.
    target.mPlaybarSbQuickPlayerBar = Utils.findRequiredViewAsType(source, R.id.playbar_sb_quick_player_bar, "field 'mPlaybarSbQuickPlayerBar'", SeekBar.class);
    target.mPlaybarIvPlay = Utils.findRequiredViewAsType(source, R.id.playbar_iv_play, "field 'mPlaybarIvPlay'", ImageView.class);
    target.ll_fm_albums_top_bar = Utils.findRequiredViewAsType(source, R.id.ll_fm_albums_top_bar, "field 'll_fm_albums_top_bar'", LinearLayout.class);
    target.ll_bar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'll_bar'", LinearLayout.class);
    target.lrc_view = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrc_view'", LinearLayout.class);
    // scrollView is the pull-to-refresh library's scroll view, found under the id scrollView as
    // written.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    LrcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.mLvLrc = null;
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
    target.scrollView = null;
  }
}
