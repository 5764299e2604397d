/*
 * Connects the seven view fields of ReplyCommentActivity to views looked up by id under a root
 * view, and nulls them again in unbind. The one-argument constructor uses the window's decor view
 * as root, so it must run after the layout is set or the lookups fail. Every lookup is required,
 * so both layouts chosen in getLayoutId must carry all seven ids. A missing id makes binding fail
 * instead of leaving a null field.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.EditViewClearable;

public class ReplyCommentActivity_ViewBinding implements Unbinder {
  private ReplyCommentActivity target;

  public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyCommentActivity_ViewBinding(ReplyCommentActivity target, View source) {
    this.target = target;

    target.edAddComment = Utils.findRequiredViewAsType(source, R.id.ed_add_comment, "field 'edAddComment'", EditViewClearable.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llstar1 = Utils.findRequiredViewAsType(source, R.id.llstar1, "field 'llstar1'", LinearLayout.class);
    target.llstar2 = Utils.findRequiredViewAsType(source, R.id.llstar2, "field 'llstar2'", LinearLayout.class);
    target.llstar3 = Utils.findRequiredViewAsType(source, R.id.llstar3, "field 'llstar3'", LinearLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReplyCommentActivity target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edAddComment = null;
    target.tvSendComment = null;
    target.tvTitle = null;
    target.llstar1 = null;
    target.llstar2 = null;
    target.llstar3 = null;
    target.close = null;
  }
}
