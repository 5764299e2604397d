/*
 * Fills six view fields of a FeedBackActivity from the given source in bind, and sets the same six
 * fields back to null in unbind. For each field, findRequiredView looks up the id in the source,
 * castView converts the result to the field's declared type, and the quoted text names that field
 * in any failure message. Every lookup is required, so bind must run after the activity's content
 * view exists.
 */
package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.garveto.hdbaiting.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_feed_back_count, "field 'mTvFeedCount'");
    target.mTvFeedCount = finder.castView(view, R.id.tv_feed_back_count, "field 'mTvFeedCount'");
    view = finder.findRequiredView(source, R.id.ed_feed_back, "field 'mEdFeed'");
    target.mEdFeed = finder.castView(view, R.id.ed_feed_back, "field 'mEdFeed'");
    view = finder.findRequiredView(source, R.id.ed_feed_contract, "field 'mEdContract'");
    target.mEdContract = finder.castView(view, R.id.ed_feed_contract, "field 'mEdContract'");
    view = finder.findRequiredView(source, R.id.nav_tv_back, "field 'navTvBack'");
    target.navTvBack = finder.castView(view, R.id.nav_tv_back, "field 'navTvBack'");
    view = finder.findRequiredView(source, R.id.nav_tv_page_name, "field 'navTvPageName'");
    target.navTvPageName = finder.castView(view, R.id.nav_tv_page_name, "field 'navTvPageName'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, so any use of them after
   * this point sees null.
   */
  @Override public void unbind(T target) {
    target.mTvFeedCount = null;
    target.mEdFeed = null;
    target.mEdContract = null;
    target.navTvBack = null;
    target.navTvPageName = null;
    target.btnConfirm = null;
  }
}
