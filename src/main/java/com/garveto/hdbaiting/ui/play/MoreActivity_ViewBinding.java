/*
 * Fills and clears the view fields of MoreActivity. ButterKnife.bind(activity) creates this class
 * through the one-argument constructor, which looks the views up under the window's decor view.
 * Each lookup throws if its id is missing or the view has another type, and unbind() nulls the
 * same seven fields.
 */
package com.garveto.hdbaiting.ui.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is absent from the layout or the
    // view is not a LinearLayout.
    target.mLlQuickAlarm = Utils.findRequiredViewAsType(source, R.id.ll_quick_alarm, "field 'mLlQuickAlarm'", LinearLayout.class);
    target.mIvPlayerComment = Utils.findRequiredViewAsType(source, R.id.iv_player_comment, "field 'mIvPlayerComment'", ImageView.class);
    target.mTvPlayerCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_player_comment_count, "field 'mTvPlayerCommentCount'", TextView.class);
    target.mLlPlayerComment = Utils.findRequiredViewAsType(source, R.id.ll_player_comment, "field 'mLlPlayerComment'", LinearLayout.class);
    target.mIvPlayerBookmark = Utils.findRequiredViewAsType(source, R.id.iv_player_bookmark, "field 'mIvPlayerBookmark'", ImageView.class);
    target.mTvPlayerBookmark = Utils.findRequiredViewAsType(source, R.id.tv_player_bookmark, "field 'mTvPlayerBookmark'", TextView.class);
    target.mLlPlayerBookmarkList = Utils.findRequiredViewAsType(source, R.id.ll_player_bookmark_list, "field 'mLlPlayerBookmarkList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // A second unbind() finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlQuickAlarm = null;
    target.mIvPlayerComment = null;
    target.mTvPlayerCommentCount = null;
    target.mLlPlayerComment = null;
    target.mIvPlayerBookmark = null;
    target.mTvPlayerBookmark = null;
    target.mLlPlayerBookmarkList = null;
  }
}
