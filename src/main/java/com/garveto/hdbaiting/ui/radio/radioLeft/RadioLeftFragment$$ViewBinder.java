/*
 * Finds the six views of the radio list layout by id and assigns each to its fragment field,
 * casting it to that field's type. findRequiredView fails on any missing id, and unbind sets every
 * field back to null.
 */
package com.garveto.hdbaiting.ui.radio.radioLeft;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class RadioLeftFragment$$ViewBinder<T extends RadioLeftFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fm_bar_hot, "field 'mTvFmBarHot'");
    target.mTvFmBarHot = finder.castView(view, R.id.tv_fm_bar_hot, "field 'mTvFmBarHot'");
    view = finder.findRequiredView(source, R.id.tv_fm_bar_new, "field 'mTvFmBarNew'");
    target.mTvFmBarNew = finder.castView(view, R.id.tv_fm_bar_new, "field 'mTvFmBarNew'");
    view = finder.findRequiredView(source, R.id.rl_fm_bar, "field 'mRlFmBar'");
    target.mRlFmBar = finder.castView(view, R.id.rl_fm_bar, "field 'mRlFmBar'");
    // mVi1 is declared as a plain View, so it is assigned directly without going through castView.
    view = finder.findRequiredView(source, R.id.vi1, "field 'mVi1'");
    target.mVi1 = view;
    view = finder.findRequiredView(source, R.id.lvfm_list, "field 'mLvfmList'");
    target.mLvfmList = finder.castView(view, R.id.lvfm_list, "field 'mLvfmList'");
    view = finder.findRequiredView(source, R.id.radio_left, "field 'mRadioLeft'");
    target.mRadioLeft = finder.castView(view, R.id.radio_left, "field 'mRadioLeft'");
  }

  /**
   * After this, the fragment no longer holds references to any of the bound views.
   */
  @Override public void unbind(T target) {
    target.mTvFmBarHot = null;
    target.mTvFmBarNew = null;
    target.mRlFmBar = null;
    target.mVi1 = null;
    target.mLvfmList = null;
    target.mRadioLeft = null;
  }
}
