/*
 * Connects PlayBarFragment's playback bar fields to views looked up by id in a source view, and
 * sets them to null on unbind. The constructor assigns all twenty-seven fields in one pass. Each
 * lookup requires its id to exist with the stated widget type, so the fragment's layout must
 * contain every one of them. unbind drops the fragment and all view references once, after which
 * these fields no longer hold the views.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class PlayBarFragment_ViewBinding implements Unbinder {
  /**
   * Holds a value only between construction and unbind; null afterwards marks the binding as
   * cleared.
   */
  private PlayBarFragment target;

  /**
   * Assignments run in order, so a missing id stops the constructor at that field, and the fields
   * after it stay unassigned.
   */
  public PlayBarFragment_ViewBinding(PlayBarFragment target, View source) {
    this.target = target;

    // The cover is requested as a plain ImageView, so any ImageView subclass in the layout
    // satisfies the lookup.
    target.playbar_riv_play_cover = Utils.findRequiredViewAsType(source, R.id.playbar_riv_play_cover, "field 'playbar_riv_play_cover'", ImageView.class);
    // The previous, play and next controls are bound as ImageViews.
    target.playbar_iv_pre = Utils.findRequiredViewAsType(source, R.id.playbar_iv_pre, "field 'playbar_iv_pre'", ImageView.class);
    target.playbar_iv_play = Utils.findRequiredViewAsType(source, R.id.playbar_iv_play, "field 'playbar_iv_play'", ImageView.class);
    target.playbar_iv_next = Utils.findRequiredViewAsType(source, R.id.playbar_iv_next, "field 'playbar_iv_next'", ImageView.class);
    // These are the title, book title, current time, playbar_tv_gang and total time text views.
    target.playbar_tv_play_title = Utils.findRequiredViewAsType(source, R.id.playbar_tv_play_title, "field 'playbar_tv_play_title'", TextView.class);
    target.playbar_tv_play_book_title = Utils.findRequiredViewAsType(source, R.id.playbar_tv_play_book_title, "field 'playbar_tv_play_book_title'", TextView.class);
    target.playbar_tv_play_time = Utils.findRequiredViewAsType(source, R.id.playbar_tv_play_time, "field 'playbar_tv_play_time'", TextView.class);
    target.playbar_tv_gang = Utils.findRequiredViewAsType(source, R.id.playbar_tv_gang, "field 'playbar_tv_gang'", TextView.class);
    target.playbar_tv_total_time = Utils.findRequiredViewAsType(source, R.id.playbar_tv_total_time, "field 'playbar_tv_total_time'", TextView.class);
    // This is the progress SeekBar; the volume SeekBar is bound separately at the end.
    target.playbar_sseekbar = Utils.findRequiredViewAsType(source, R.id.playbar_sseekbar, "field 'playbar_sseekbar'", SeekBar.class);
    // play_speed is a LinearLayout container and play_tv_speed is the text inside it, bound as two
    // separate fields.
    target.play_speed = Utils.findRequiredViewAsType(source, R.id.play_speed, "field 'play_speed'", LinearLayout.class);
    target.play_tv_speed = Utils.findRequiredViewAsType(source, R.id.play_tv_speed, "field 'play_tv_speed'", TextView.class);
    // The zan, comment, mark, clock and list entries each pair a LinearLayout with an ImageView,
    // giving separate fields for the row and its icon; playbar_ll_float has no icon field.
    target.playbar_ll_zan = Utils.findRequiredViewAsType(source, R.id.playbar_ll_zan, "field 'playbar_ll_zan'", LinearLayout.class);
    target.playbar_iv_zan = Utils.findRequiredViewAsType(source, R.id.playbar_iv_zan, "field 'playbar_iv_zan'", ImageView.class);
    target.playbar_ll_comment = Utils.findRequiredViewAsType(source, R.id.playbar_ll_comment, "field 'playbar_ll_comment'", LinearLayout.class);
    target.playbar_iv_comment = Utils.findRequiredViewAsType(source, R.id.playbar_iv_comment, "field 'playbar_iv_comment'", ImageView.class);
    target.playbar_ll_float = Utils.findRequiredViewAsType(source, R.id.playbar_ll_float, "field 'playbar_ll_float'", LinearLayout.class);
    target.playbar_ll_mark = Utils.findRequiredViewAsType(source, R.id.playbar_ll_mark, "field 'playbar_ll_mark'", LinearLayout.class);
    target.playbar_iv_mark = Utils.findRequiredViewAsType(source, R.id.playbar_iv_mark, "field 'playbar_iv_mark'", ImageView.class);
    target.playbar_ll_clock = Utils.findRequiredViewAsType(source, R.id.playbar_ll_clock, "field 'playbar_ll_clock'", LinearLayout.class);
    target.playbar_iv_clock = Utils.findRequiredViewAsType(source, R.id.playbar_iv_clock, "field 'playbar_iv_clock'", ImageView.class);
    target.playbar_ll_list = Utils.findRequiredViewAsType(source, R.id.playbar_ll_list, "field 'playbar_ll_list'", LinearLayout.class);
    target.playbar_iv_list = Utils.findRequiredViewAsType(source, R.id.playbar_iv_list, "field 'playbar_iv_list'", ImageView.class);
    // The remaining fields close the list; if every lookup succeeds, the fragment holds all
    // twenty-seven views.
    target.tv_quick_play_middle_time = Utils.findRequiredViewAsType(source, R.id.tv_quick_play_middle_time, "field 'tv_quick_play_middle_time'", TextView.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    target.playbar_ll_voice = Utils.findRequiredViewAsType(source, R.id.playbar_ll_voice, "field 'playbar_ll_voice'", LinearLayout.class);
    target.playbar_voice_bar = Utils.findRequiredViewAsType(source, R.id.playbar_voice_bar, "field 'playbar_voice_bar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    PlayBarFragment target = this.target;
    // Calling unbind twice throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so any later use of them in the
    // fragment gets null.
    target.playbar_riv_play_cover = null;
    target.playbar_iv_pre = null;
    target.playbar_iv_play = null;
    target.playbar_iv_next = null;
    target.playbar_tv_play_title = null;
    target.playbar_tv_play_book_title = null;
    target.playbar_tv_play_time = null;
    target.playbar_tv_gang = null;
    target.playbar_tv_total_time = null;
    target.playbar_sseekbar = null;
    target.play_speed = null;
    target.play_tv_speed = null;
    target.playbar_ll_zan = null;
    target.playbar_iv_zan = null;
    target.playbar_ll_comment = null;
    target.playbar_iv_comment = null;
    target.playbar_ll_float = null;
    target.playbar_ll_mark = null;
    target.playbar_iv_mark = null;
    target.playbar_ll_clock = null;
    target.playbar_iv_clock = null;
    target.playbar_ll_list = null;
    target.playbar_iv_list = null;
    target.tv_quick_play_middle_time = null;
    target.ll_button = null;
    target.playbar_ll_voice = null;
    target.playbar_voice_bar = null;
  }
}
