/*
 * Looks up 34 views of HdPlayActivity by id, checks each against its field's declared type and
 * assigns it, then nulls all 34 fields on unbind. The single-argument constructor searches the
 * window's decor view, so it needs the content view to be set first. Each lookup throws with the
 * quoted field description in the message when the id is missing or the view has another type.
 * Changing a view's class in the layout therefore requires changing the matching field type and
 * the class passed here.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.view.View;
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

public class HdPlayActivity_ViewBinding implements Unbinder {
  private HdPlayActivity target;

  public HdPlayActivity_ViewBinding(HdPlayActivity target) {
    // Uses the whole window as the search root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public HdPlayActivity_ViewBinding(HdPlayActivity target, View source) {
    // Kept so unbind can clear the fields of this same activity later.
    this.target = target;

    // Lookups run in order and the first failure throws, leaving any later fields unassigned.
    target.play_ll_back = Utils.findRequiredViewAsType(source, R.id.play_ll_back, "field 'play_ll_back'", LinearLayout.class);
    target.play_tv_book_name = Utils.findRequiredViewAsType(source, R.id.play_tv_book_name, "field 'play_tv_book_name'", TextView.class);
    // play_iv_share is required to be a LinearLayout; the cast check fails for any other view
    // class.
    target.play_iv_share = Utils.findRequiredViewAsType(source, R.id.play_iv_share, "field 'play_iv_share'", LinearLayout.class);
    // The three time labels are all bound as TextViews.
    target.tv_quick_play_curr_time = Utils.findRequiredViewAsType(source, R.id.tv_quick_play_curr_time, "field 'tv_quick_play_curr_time'", TextView.class);
    target.tv_quick_play_middle_time = Utils.findRequiredViewAsType(source, R.id.tv_quick_play_middle_time, "field 'tv_quick_play_middle_time'", TextView.class);
    target.tv_quick_play_end_time = Utils.findRequiredViewAsType(source, R.id.tv_quick_play_end_time, "field 'tv_quick_play_end_time'", TextView.class);
    target.rl_quick_play_times = Utils.findRequiredViewAsType(source, R.id.rl_quick_play_times, "field 'rl_quick_play_times'", RelativeLayout.class);
    // sb_quick_player_bar must be a SeekBar.
    target.sb_quick_player_bar = Utils.findRequiredViewAsType(source, R.id.sb_quick_player_bar, "field 'sb_quick_player_bar'", SeekBar.class);
    // ff_pre_5s, ff_quick_previous, ff_quick_play, ff_quick_next and ff_next_5s are all
    // FrameLayouts, while iv_quick_play and imageView2 are ImageViews.
    target.ff_pre_5s = Utils.findRequiredViewAsType(source, R.id.ff_pre_5s, "field 'ff_pre_5s'", FrameLayout.class);
    target.ff_quick_previous = Utils.findRequiredViewAsType(source, R.id.ff_quick_previous, "field 'ff_quick_previous'", FrameLayout.class);
    target.iv_quick_play = Utils.findRequiredViewAsType(source, R.id.iv_quick_play, "field 'iv_quick_play'", ImageView.class);
    target.ff_quick_play = Utils.findRequiredViewAsType(source, R.id.ff_quick_play, "field 'ff_quick_play'", FrameLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.ff_quick_next = Utils.findRequiredViewAsType(source, R.id.ff_quick_next, "field 'ff_quick_next'", FrameLayout.class);
    target.ff_next_5s = Utils.findRequiredViewAsType(source, R.id.ff_next_5s, "field 'ff_next_5s'", FrameLayout.class);
    // rl_quick_bar and rl_bottm_quick_bar are both required to be LinearLayouts.
    target.rl_quick_bar = Utils.findRequiredViewAsType(source, R.id.rl_quick_bar, "field 'rl_quick_bar'", LinearLayout.class);
    target.play_add_mark = Utils.findRequiredViewAsType(source, R.id.play_add_mark, "field 'play_add_mark'", LinearLayout.class);
    target.play_iv_like = Utils.findRequiredViewAsType(source, R.id.play_iv_like, "field 'play_iv_like'", ImageView.class);
    target.play_add_like = Utils.findRequiredViewAsType(source, R.id.play_add_like, "field 'play_add_like'", LinearLayout.class);
    target.play_comment = Utils.findRequiredViewAsType(source, R.id.play_comment, "field 'play_comment'", LinearLayout.class);
    target.play_time = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'play_time'", LinearLayout.class);
    target.play_list = Utils.findRequiredViewAsType(source, R.id.play_list, "field 'play_list'", LinearLayout.class);
    target.play_ll_btn = Utils.findRequiredViewAsType(source, R.id.play_ll_btn, "field 'play_ll_btn'", LinearLayout.class);
    target.rl_bottm_quick_bar = Utils.findRequiredViewAsType(source, R.id.rl_bottm_quick_bar, "field 'rl_bottm_quick_bar'", LinearLayout.class);
    target.fl_play = Utils.findRequiredViewAsType(source, R.id.fl_play, "field 'fl_play'", FrameLayout.class);
    target.playbar_ll_voice = Utils.findRequiredViewAsType(source, R.id.playbar_ll_voice, "field 'playbar_ll_voice'", LinearLayout.class);
    target.ll_button = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'll_button'", LinearLayout.class);
    // playbar_voice_bar is a second SeekBar, bound apart from sb_quick_player_bar.
    target.playbar_voice_bar = Utils.findRequiredViewAsType(source, R.id.playbar_voice_bar, "field 'playbar_voice_bar'", SeekBar.class);
    // The two radio buttons and their group are each looked up by their own id; the group is not
    // derived from the buttons.
    target.play_rb_point1 = Utils.findRequiredViewAsType(source, R.id.play_rb_point1, "field 'play_rb_point1'", RadioButton.class);
    target.play_rb_point2 = Utils.findRequiredViewAsType(source, R.id.play_rb_point2, "field 'play_rb_point2'", RadioButton.class);
    target.play_rg_point = Utils.findRequiredViewAsType(source, R.id.play_rg_point, "field 'play_rg_point'", RadioGroup.class);
    // view_pager must be an androidx ViewPager.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.play_speed = Utils.findRequiredViewAsType(source, R.id.play_speed, "field 'play_speed'", LinearLayout.class);
    target.play_tv_speed = Utils.findRequiredViewAsType(source, R.id.play_tv_speed, "field 'play_tv_speed'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields below can still be cleared and
    // a repeated unbind throws.
    HdPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every field is null, so the activity must not use these views again.
    target.play_ll_back = null;
    target.play_tv_book_name = null;
    target.play_iv_share = null;
    target.tv_quick_play_curr_time = null;
    target.tv_quick_play_middle_time = null;
    target.tv_quick_play_end_time = null;
    target.rl_quick_play_times = null;
    target.sb_quick_player_bar = null;
    target.ff_pre_5s = null;
    target.ff_quick_previous = null;
    target.iv_quick_play = null;
    target.ff_quick_play = null;
    target.imageView2 = null;
    target.ff_quick_next = null;
    target.ff_next_5s = null;
    target.rl_quick_bar = null;
    target.play_add_mark = null;
    target.play_iv_like = null;
    target.play_add_like = null;
    target.play_comment = null;
    target.play_time = null;
    target.play_list = null;
    target.play_ll_btn = null;
    target.rl_bottm_quick_bar = null;
    target.fl_play = null;
    target.playbar_ll_voice = null;
    target.ll_button = null;
    target.playbar_voice_bar = null;
    target.play_rb_point1 = null;
    target.play_rb_point2 = null;
    target.play_rg_point = null;
    target.view_pager = null;
    target.play_speed = null;
    target.play_tv_speed = null;
  }
}
