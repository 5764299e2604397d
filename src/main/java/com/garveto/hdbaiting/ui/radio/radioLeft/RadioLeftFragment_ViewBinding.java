/*
 * Binds six views of RadioLeftFragment from a supplied root: the hot and new tab texts, mRlFmBar,
 * a plain view, the pull-to-refresh list and a RelativeLayout. unbind nulls each of them.
 */
package com.garveto.hdbaiting.ui.radio.radioLeft;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class RadioLeftFragment_ViewBinding implements Unbinder {
  private RadioLeftFragment target;

  public RadioLeftFragment_ViewBinding(RadioLeftFragment target, View source) {
    this.target = target;

    target.mTvFmBarHot = Utils.findRequiredViewAsType(source, R.id.tv_fm_bar_hot, "field 'mTvFmBarHot'", TextView.class);
    target.mTvFmBarNew = Utils.findRequiredViewAsType(source, R.id.tv_fm_bar_new, "field 'mTvFmBarNew'", TextView.class);
    // mRlFmBar must be a LinearLayout in the layout, or binding throws.
    target.mRlFmBar = Utils.findRequiredViewAsType(source, R.id.rl_fm_bar, "field 'mRlFmBar'", LinearLayout.class);
    // mVi1 accepts any View, so its lookup fails only if the id is missing.
    target.mVi1 = Utils.findRequiredViewAsType(source, R.id.vi1, "field 'mVi1'", View.class);
    target.mLvfmList = Utils.findRequiredViewAsType(source, R.id.lvfm_list, "field 'mLvfmList'", PullToRefreshListView.class);
    target.mRadioLeft = Utils.findRequiredViewAsType(source, R.id.radio_left, "field 'mRadioLeft'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RadioLeftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind throws.
    this.target = null;

    target.mTvFmBarHot = null;
    target.mTvFmBarNew = null;
    target.mRlFmBar = null;
    target.mVi1 = null;
    target.mLvfmList = null;
    target.mRadioLeft = null;
  }
}
