/*
 * Ties AddCommentActivity's four annotated view fields to layout views by id, and releases them
 * again. The one-argument constructor searches the activity's decor view. unbind clears the stored
 * target first and then each field, and it refuses a second call.
 */
package com.garveto.hdbaiting.ui.commom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.EditViewClearable;

public class AddCommentActivity_ViewBinding implements Unbinder {
  private AddCommentActivity target;

  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    // Searches the whole window's view tree, so any id in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommentActivity_ViewBinding(AddCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another class. ed_add_comment must be
    // an EditViewClearable.
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.ed_add_comment = Utils.findRequiredViewAsType(source, R.id.ed_add_comment, "field 'ed_add_comment'", EditViewClearable.class);
    target.tv_send_comment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tv_send_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCommentActivity target = this.target;
    // Throws on a repeated unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.ed_add_comment = null;
    target.tv_send_comment = null;
  }
}
