/*
 * Binds each view field of an FmAlbumDetailAdapter.ViewHolder to the child of a row view with the
 * matching resource id, and clears those fields again on unbind. The constructor looks up all
 * thirteen fields at once and keeps the holder as target. unbind takes the holder from target,
 * sets target to null and then nulls the same thirteen fields. Because target is null after the
 * first unbind, unbind works only once per binding.
 */
package com.garveto.hdbaiting.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class FmAlbumDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it is set back to null by unbind, which is how a second
   * unbind call is detected.
   */
  private FmAlbumDetailAdapter.ViewHolder target;

  public FmAlbumDetailAdapter$ViewHolder_ViewBinding(FmAlbumDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no child with this id or the child is not of the
    // given class, and the quoted field name goes into that error message.
    target.mTvFmAlbumsItemIndex = Utils.findRequiredViewAsType(source, R.id.tv_fm_albums_item_index, "field 'mTvFmAlbumsItemIndex'", TextView.class);
    target.mTvFmAlbumsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_fm_albums_item_title, "field 'mTvFmAlbumsItemTitle'", TextView.class);
    target.mTvFmAlbumsItemTime = Utils.findRequiredViewAsType(source, R.id.tv_fm_albums_item_time, "field 'mTvFmAlbumsItemTime'", TextView.class);
    target.mTvFmAlbumsItemPlayCountTips = Utils.findRequiredViewAsType(source, R.id.tv_fm_albums_item_play_count_tips, "field 'mTvFmAlbumsItemPlayCountTips'", TextView.class);
    target.mTvFmAlbumsItemPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_fm_albums_item_play_count, "field 'mTvFmAlbumsItemPlayCount'", TextView.class);
    target.mLlFmAlbumsItemMore = Utils.findRequiredViewAsType(source, R.id.ll_fm_albums_item_more, "field 'mLlFmAlbumsItemMore'", FrameLayout.class);
    target.mRlFmAlbumsDetailsItme = Utils.findRequiredViewAsType(source, R.id.rl_fm_albums_details_itme, "field 'mRlFmAlbumsDetailsItme'", RelativeLayout.class);
    // mVi1 is declared as a plain View, so it is looked up without a type check.
    target.mVi1 = Utils.findRequiredView(source, R.id.vi1, "field 'mVi1'");
    target.mIvFmAlbums = Utils.findRequiredViewAsType(source, R.id.iv_fm_albums, "field 'mIvFmAlbums'", ImageView.class);
    target.mLlFmAlbumsQuickLick = Utils.findRequiredViewAsType(source, R.id.ll_fm_albums_quick_lick, "field 'mLlFmAlbumsQuickLick'", LinearLayout.class);
    target.mLlFmAlbumsQuickComment = Utils.findRequiredViewAsType(source, R.id.ll_fm_albums_quick_comment, "field 'mLlFmAlbumsQuickComment'", LinearLayout.class);
    target.mLlFmAlbumsQuickShare = Utils.findRequiredViewAsType(source, R.id.ll_fm_albums_quick_share, "field 'mLlFmAlbumsQuickShare'", LinearLayout.class);
    target.mLlFmAlbumsItemQuickBar = Utils.findRequiredViewAsType(source, R.id.ll_fm_albums_item_quick_bar, "field 'mLlFmAlbumsItemQuickBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the holder's fields can still be cleared after the target field is
    // nulled.
    FmAlbumDetailAdapter.ViewHolder target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFmAlbumsItemIndex = null;
    target.mTvFmAlbumsItemTitle = null;
    target.mTvFmAlbumsItemTime = null;
    target.mTvFmAlbumsItemPlayCountTips = null;
    target.mTvFmAlbumsItemPlayCount = null;
    target.mLlFmAlbumsItemMore = null;
    target.mRlFmAlbumsDetailsItme = null;
    target.mVi1 = null;
    target.mIvFmAlbums = null;
    target.mLlFmAlbumsQuickLick = null;
    target.mLlFmAlbumsQuickComment = null;
    target.mLlFmAlbumsQuickShare = null;
    target.mLlFmAlbumsItemQuickBar = null;
  }
}
