/*
 * Connects PlayActivity to the thirty views it reads by finding each one by id under a root view
 * and storing it in the matching activity field; unbind later sets every one of those fields back
 * to null. The one-argument constructor uses the window's decor view as the root, so it can only
 * succeed once the activity's content view holds all thirty ids. An instance binds once, at
 * construction, and can be unbound once.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity. Setting it to null marks the binding as cleared
   * and drops this object's reference to the activity.
   */
  private PlayActivity target;

  /**
   * Delegates with the decor view as the root; it spans the whole window, so any id in the
   * activity's content layout can be found.
   */
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first id that is missing, or that names a view of another type,
   * throws and stops the constructor. The fields before it stay assigned and the rest stay
   * untouched.
   */
  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    this.target = target;

    target.play_lrc_guide = Utils.findRequiredViewAsType(source, R.id.play_lrc_guide, "field 'play_lrc_guide'", RelativeLayout.class);
    target.guide_btn = Utils.findRequiredViewAsType(source, R.id.guide_btn, "field 'guide_btn'", Button.class);
    target.play_ll_back = Utils.findRequiredViewAsType(source, R.id.play_ll_back, "field 'play_ll_back'", LinearLayout.class);
    target.play_tv_book_name = Utils.findRequiredViewAsType(source, R.id.play_tv_book_name, "field 'play_tv_book_name'", TextView.class);
    target.play_iv_share = Utils.findRequiredViewAsType(source, R.id.play_iv_share, "field 'play_iv_share'", ImageView.class);
    target.play_rb_point1 = Utils.findRequiredViewAsType(source, R.id.play_rb_point1, "field 'play_rb_point1'", RadioButton.class);
    target.play_rb_point2 = Utils.findRequiredViewAsType(source, R.id.play_rb_point2, "field 'play_rb_point2'", RadioButton.class);
    target.play_rb_point3 = Utils.findRequiredViewAsType(source, R.id.play_rb_point3, "field 'play_rb_point3'", RadioButton.class);
    target.play_rg_point = Utils.findRequiredViewAsType(source, R.id.play_rg_point, "field 'play_rg_point'", RadioGroup.class);
    // The view at this id must be the androidx ViewPager class or a subclass of it, or the type
    // check throws.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_quick_play_curr_time = Utils.findRequiredViewAsType(source, R.id.tv_quick_play_curr_time, "field 'tv_quick_play_curr_time'", TextView.class);
    target.tv_quick_play_middle_time = Utils.findRequiredViewAsType(source, R.id.tv_quick_play_middle_time, "field 'tv_quick_play_middle_time'", TextView.class);
    target.tv_quick_play_end_time = Utils.findRequiredViewAsType(source, R.id.tv_quick_play_end_time, "field 'tv_quick_play_end_time'", TextView.class);
    target.sb_quick_player_bar = Utils.findRequiredViewAsType(source, R.id.sb_quick_player_bar, "field 'sb_quick_player_bar'", SeekBar.class);
    // ff_pre_5s, ff_quick_play, ff_quick_previous, ff_quick_next and ff_next_5s are typed as
    // FrameLayout, not Button or ImageView. The layout nodes at these ids must therefore be
    // FrameLayout or a subclass.
    target.ff_pre_5s = Utils.findRequiredViewAsType(source, R.id.ff_pre_5s, "field 'ff_pre_5s'", FrameLayout.class);
    target.iv_quick_play = Utils.findRequiredViewAsType(source, R.id.iv_quick_play, "field 'iv_quick_play'", ImageView.class);
    target.ff_quick_play = Utils.findRequiredViewAsType(source, R.id.ff_quick_play, "field 'ff_quick_play'", FrameLayout.class);
    target.ff_quick_previous = Utils.findRequiredViewAsType(source, R.id.ff_quick_previous, "field 'ff_quick_previous'", FrameLayout.class);
    target.ff_quick_next = Utils.findRequiredViewAsType(source, R.id.ff_quick_next, "field 'ff_quick_next'", FrameLayout.class);
    target.ff_next_5s = Utils.findRequiredViewAsType(source, R.id.ff_next_5s, "field 'ff_next_5s'", FrameLayout.class);
    target.play_add_mark = Utils.findRequiredViewAsType(source, R.id.play_add_mark, "field 'play_add_mark'", LinearLayout.class);
    target.play_add_like = Utils.findRequiredViewAsType(source, R.id.play_add_like, "field 'play_add_like'", LinearLayout.class);
    target.play_comment = Utils.findRequiredViewAsType(source, R.id.play_comment, "field 'play_comment'", LinearLayout.class);
    target.play_time = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'play_time'", LinearLayout.class);
    target.play_list = Utils.findRequiredViewAsType(source, R.id.play_list, "field 'play_list'", LinearLayout.class);
    target.play_speed = Utils.findRequiredViewAsType(source, R.id.play_speed, "field 'play_speed'", LinearLayout.class);
    // play_tv_speed is a TextView nested apart from the play_speed LinearLayout. Both are bound,
    // so the activity can change the label text and handle the container separately.
    target.play_tv_speed = Utils.findRequiredViewAsType(source, R.id.play_tv_speed, "field 'play_tv_speed'", TextView.class);
    target.play_iv_like = Utils.findRequiredViewAsType(source, R.id.play_iv_like, "field 'play_iv_like'", ImageView.class);
    target.play_ll_btn = Utils.findRequiredViewAsType(source, R.id.play_ll_btn, "field 'play_ll_btn'", LinearLayout.class);
    target.fl_play = Utils.findRequiredViewAsType(source, R.id.fl_play, "field 'fl_play'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local first, so the null check and the clearing act on the same
    // reference. Setting this.target to null before touching the views makes any later unbind
    // throw instead of clearing twice.
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its view tree through these fields.
    // Activity code that reads any of them after unbind gets null.
    target.play_lrc_guide = null;
    target.guide_btn = null;
    target.play_ll_back = null;
    target.play_tv_book_name = null;
    target.play_iv_share = null;
    target.play_rb_point1 = null;
    target.play_rb_point2 = null;
    target.play_rb_point3 = null;
    target.play_rg_point = null;
    target.view_pager = null;
    target.tv_quick_play_curr_time = null;
    target.tv_quick_play_middle_time = null;
    target.tv_quick_play_end_time = null;
    target.sb_quick_player_bar = null;
    target.ff_pre_5s = null;
    target.iv_quick_play = null;
    target.ff_quick_play = null;
    target.ff_quick_previous = null;
    target.ff_quick_next = null;
    target.ff_next_5s = null;
    target.play_add_mark = null;
    target.play_add_like = null;
    target.play_comment = null;
    target.play_time = null;
    target.play_list = null;
    target.play_speed = null;
    target.play_tv_speed = null;
    target.play_iv_like = null;
    target.play_ll_btn = null;
    target.fl_play = null;
  }
}
