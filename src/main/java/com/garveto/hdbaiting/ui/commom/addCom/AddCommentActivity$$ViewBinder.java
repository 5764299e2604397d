/*
 * Binds the add-comment screen's views to the fields of AddCommentActivity and releases them
 * again. bind looks up seven ids as required views and casts each one to its field's declared
 * type. The quoted field name is the text ButterKnife uses when it reports a missing view. unbind
 * sets the same seven fields to null so the activity stops holding the views.
 */
package com.garveto.hdbaiting.ui.commom.addCom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.EditViewClearable;

public class AddCommentActivity$$ViewBinder<T extends com.garveto.hdbaiting.ui.commom.addCom.AddCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for the ids. The order of the lookups does not
   * matter, because each pair of lines only fills its own field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'mClose'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    view = finder.findRequiredView(source, R.id.general_star, "field 'mGeneralStar'");
    target.mGeneralStar = finder.castView(view, R.id.general_star, "field 'mGeneralStar'");
    view = finder.findRequiredView(source, R.id.author_star, "field 'mAuthorStar'");
    target.mAuthorStar = finder.castView(view, R.id.author_star, "field 'mAuthorStar'");
    view = finder.findRequiredView(source, R.id.recorder_star, "field 'mRecorderStar'");
    target.mRecorderStar = finder.castView(view, R.id.recorder_star, "field 'mRecorderStar'");
    view = finder.findRequiredView(source, R.id.ll1, "field 'mLl1'");
    target.mLl1 = finder.castView(view, R.id.ll1, "field 'mLl1'");
    view = finder.findRequiredView(source, R.id.ed_add_comment, "field 'mEdAddComment'");
    target.mEdAddComment = finder.castView(view, R.id.ed_add_comment, "field 'mEdAddComment'");
    view = finder.findRequiredView(source, R.id.tv_send_comment, "field 'mTvSendComment'");
    target.mTvSendComment = finder.castView(view, R.id.tv_send_comment, "field 'mTvSendComment'");
  }

  /**
   * Clears every field that bind set, so any view access after this point meets null.
   */
  @Override public void unbind(T target) {
    target.mClose = null;
    target.mGeneralStar = null;
    target.mAuthorStar = null;
    target.mRecorderStar = null;
    target.mLl1 = null;
    target.mEdAddComment = null;
    target.mTvSendComment = null;
  }
}
