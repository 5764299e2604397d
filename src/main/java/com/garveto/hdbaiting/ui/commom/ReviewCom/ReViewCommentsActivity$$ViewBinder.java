/*
 * ButterKnife binder for ReViewCommentsActivity: bind looks up four required views in source by id
 * and casts each into the activity's matching @Bind field, and unbind sets those same fields back
 * to null. Ids and field names here must stay in step with the @Bind annotations in the activity.
 */
package com.garveto.hdbaiting.ui.commom.ReviewCom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class ReViewCommentsActivity$$ViewBinder<T extends ReViewCommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name is the text ButterKnife uses in its error when a required view is not
    // found or cannot be cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'mTvPlayerTopTitle'");
    target.mTvPlayerTopTitle = finder.castView(view, R.id.tv_player_top_title, "field 'mTvPlayerTopTitle'");
    view = finder.findRequiredView(source, R.id.ll_fm_albums_top_bar, "field 'mLlFmAlbumsTopBar'");
    target.mLlFmAlbumsTopBar = finder.castView(view, R.id.ll_fm_albums_top_bar, "field 'mLlFmAlbumsTopBar'");
    view = finder.findRequiredView(source, R.id.pl_book_detail, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.pl_book_detail, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.view_input, "field 'mViewInput'");
    target.mViewInput = finder.castView(view, R.id.view_input, "field 'mViewInput'");
  }

  @Override
  public void unbind(T target) {
    target.mTvPlayerTopTitle = null;
    target.mLlFmAlbumsTopBar = null;
    target.mListView = null;
    target.mViewInput = null;
  }
}
