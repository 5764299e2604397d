/*
 * Binds twelve views from one root view to the fields of PlayTitleLargeFragment and clears them
 * all on unbind. The layout holds two parallel sets, numbered 1 and 2, each made of a head
 * ImageView, a section TextView and a LinearLayout, plus a scroll view, three further text views
 * and a RelativeLayout. Every one of these ids must be present under the root for binding to
 * succeed.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.R;

public class PlayTitleLargeFragment_ViewBinding implements Unbinder {
  private PlayTitleLargeFragment target;

  /**
   * Each id must resolve to a view of the listed type, or construction stops with an exception at
   * the first failure. The scroll view must be the pull-to-refresh library's
   * PullToRefreshScrollView class.
   */
  public PlayTitleLargeFragment_ViewBinding(PlayTitleLargeFragment target, View source) {
    this.target = target;

    target.play_head1 = Utils.findRequiredViewAsType(source, R.id.play_head1, "field 'play_head1'", ImageView.class);
    target.tv_section1 = Utils.findRequiredViewAsType(source, R.id.tv_section1, "field 'tv_section1'", TextView.class);
    target.play_lrc1 = Utils.findRequiredViewAsType(source, R.id.play_lrc1, "field 'play_lrc1'", LinearLayout.class);
    target.play_head2 = Utils.findRequiredViewAsType(source, R.id.play_head2, "field 'play_head2'", ImageView.class);
    target.tv_section2 = Utils.findRequiredViewAsType(source, R.id.tv_section2, "field 'tv_section2'", TextView.class);
    // lv_lrc, scrollView, lrc_tv_buy_sub, lrc_tv_buy_book and lrc_buy use the same ids and types
    // as LrcFragment_ViewBinding. Whichever layout defines these ids must declare them with those
    // types for both bindings to succeed.
    target.lv_lrc = Utils.findRequiredViewAsType(source, R.id.lv_lrc, "field 'lv_lrc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.tv_tit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tv_tit'", TextView.class);
    target.lrc_tv_buy_sub = Utils.findRequiredViewAsType(source, R.id.lrc_tv_buy_sub, "field 'lrc_tv_buy_sub'", TextView.class);
    target.lrc_tv_buy_book = Utils.findRequiredViewAsType(source, R.id.lrc_tv_buy_book, "field 'lrc_tv_buy_book'", TextView.class);
    target.lrc_buy = Utils.findRequiredViewAsType(source, R.id.lrc_buy, "field 'lrc_buy'", RelativeLayout.class);
    target.play_lrc2 = Utils.findRequiredViewAsType(source, R.id.play_lrc2, "field 'play_lrc2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw instead of nulling the fields a
    // second time.
    PlayTitleLargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play_head1 = null;
    target.tv_section1 = null;
    target.play_lrc1 = null;
    target.play_head2 = null;
    target.tv_section2 = null;
    target.lv_lrc = null;
    target.scrollView = null;
    target.tv_tit = null;
    target.lrc_tv_buy_sub = null;
    target.lrc_tv_buy_book = null;
    target.lrc_buy = null;
    target.play_lrc2 = null;
  }
}
