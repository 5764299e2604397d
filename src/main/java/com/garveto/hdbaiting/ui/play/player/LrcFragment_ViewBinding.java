/*
 * Looks up the six views that LrcFragment uses under a given root view and stores each in the
 * matching fragment field, then clears those fields again on unbind. Binding happens once, in the
 * constructor, and unbind can succeed only once; a second call throws.
 */
package com.garveto.hdbaiting.ui.play.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.R;

public class LrcFragment_ViewBinding implements Unbinder {
  private LrcFragment target;

  /**
   * Each lookup throws if source has no view with that id or the view is of another type. The
   * quoted text names the field in that error. Lookups run in order, so a failure leaves the
   * earlier fields already assigned.
   */
  public LrcFragment_ViewBinding(LrcFragment target, View source) {
    this.target = target;

    target.lv_lrc = Utils.findRequiredViewAsType(source, R.id.lv_lrc, "field 'lv_lrc'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PullToRefreshScrollView.class);
    target.lrc_view = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrc_view'", FrameLayout.class);
    target.lrc_tv_buy_sub = Utils.findRequiredViewAsType(source, R.id.lrc_tv_buy_sub, "field 'lrc_tv_buy_sub'", TextView.class);
    target.lrc_tv_buy_book = Utils.findRequiredViewAsType(source, R.id.lrc_tv_buy_book, "field 'lrc_tv_buy_book'", TextView.class);
    target.lrc_buy = Utils.findRequiredViewAsType(source, R.id.lrc_buy, "field 'lrc_buy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LrcFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_lrc = null;
    target.scrollView = null;
    target.lrc_view = null;
    target.lrc_tv_buy_sub = null;
    target.lrc_tv_buy_book = null;
    target.lrc_buy = null;
  }
}
