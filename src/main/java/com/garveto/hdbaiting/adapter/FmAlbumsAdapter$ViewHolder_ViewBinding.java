/*
 * Fills the five view fields of an FmAlbumsAdapter.ViewHolder from a row view by resource id and
 * nulls them again on unbind. The stored target doubles as a flag, so unbind can be called only
 * once per binding.
 */
package com.garveto.hdbaiting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class FmAlbumsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FmAlbumsAdapter.ViewHolder target;

  public FmAlbumsAdapter$ViewHolder_ViewBinding(FmAlbumsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong class.
    target.mIvFmListImg = Utils.findRequiredViewAsType(source, R.id.iv_fm_list_img, "field 'mIvFmListImg'", ImageView.class);
    target.mTvFmListMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_fm_list_main_title, "field 'mTvFmListMainTitle'", TextView.class);
    target.mTvFmListSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_fm_list_second_title, "field 'mTvFmListSecondTitle'", TextView.class);
    target.mTvFmListAnchor = Utils.findRequiredViewAsType(source, R.id.tv_fm_list_anchor, "field 'mTvFmListAnchor'", TextView.class);
    target.mTvFmListPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_fm_list_play_count, "field 'mTvFmListPlayCount'", TextView.class);
  }

  @Override
  public void unbind() {
    FmAlbumsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFmListImg = null;
    target.mTvFmListMainTitle = null;
    target.mTvFmListSecondTitle = null;
    target.mTvFmListAnchor = null;
    target.mTvFmListPlayCount = null;
  }
}
