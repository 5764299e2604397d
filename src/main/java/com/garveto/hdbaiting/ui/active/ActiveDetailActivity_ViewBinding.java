/*
 * Wires ActiveDetailActivity's thirteen annotated view fields to views of a given tree and
 * releases them on unbind. The one-argument constructor searches the activity window's decor view,
 * so the content view must already be set. Each lookup throws when an id is missing or its view
 * has the wrong type. The back and title views are not covered here; the activity looks them up
 * itself in initView.
 */
package com.garveto.hdbaiting.ui.active;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  private ActiveDetailActivity target;

  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is assigned from its resource id; the quoted field label is used only in the error
   * message when a lookup fails.
   */
  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target, View source) {
    this.target = target;

    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.tv_event_date = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tv_event_date'", TextView.class);
    target.ivEventCover = Utils.findRequiredViewAsType(source, R.id.iv_event_cover, "field 'ivEventCover'", ImageView.class);
    target.tv_event_content = Utils.findRequiredViewAsType(source, R.id.tv_event_content, "field 'tv_event_content'", TextView.class);
    target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_bar_like_count, "field 'mTvLikeCount'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_bar_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.rl_activity_details_bar_like = Utils.findRequiredViewAsType(source, R.id.rl_activity_details_bar_like, "field 'rl_activity_details_bar_like'", RelativeLayout.class);
    target.rl_activity_details_bar_comment = Utils.findRequiredViewAsType(source, R.id.rl_activity_details_bar_comment, "field 'rl_activity_details_bar_comment'", RelativeLayout.class);
    target.rl_activity_details_bar_collect = Utils.findRequiredViewAsType(source, R.id.rl_activity_details_bar_collect, "field 'rl_activity_details_bar_collect'", RelativeLayout.class);
    target.mTvCollcetCount = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_bar_collect_count, "field 'mTvCollcetCount'", TextView.class);
    target.tv_go_detail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tv_go_detail'", TextView.class);
    target.mIvLikeCount = Utils.findRequiredViewAsType(source, R.id.iv_activity_details_bar_like_icon, "field 'mIvLikeCount'", ImageView.class);
    target.mIvCollcetCount = Utils.findRequiredViewAsType(source, R.id.iv_activity_details_bar_collect_icon, "field 'mIvCollcetCount'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActiveDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_event_title = null;
    target.tv_event_date = null;
    target.ivEventCover = null;
    target.tv_event_content = null;
    target.mTvLikeCount = null;
    target.mTvCommentCount = null;
    target.rl_activity_details_bar_like = null;
    target.rl_activity_details_bar_comment = null;
    target.rl_activity_details_bar_collect = null;
    target.mTvCollcetCount = null;
    target.tv_go_detail = null;
    target.mIvLikeCount = null;
    target.mIvCollcetCount = null;
  }
}
