/*
 * Binds eight views of the feedback screen (counters, the text input, the image grid, the nav bar
 * views and the confirm button) into fields of a FeedBackActivity, and clears them again. Each
 * lookup throws if the id is missing under the root view or the view has another type. unbind()
 * can run only once per binding.
 */
package com.garveto.hdbaiting.ui.my.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.mTvFeedCount = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_count, "field 'mTvFeedCount'", TextView.class);
    target.mEdFeed = Utils.findRequiredViewAsType(source, R.id.ed_feed_back, "field 'mEdFeed'", EditText.class);
    target.navTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'navTvBack'", TextView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.tv_feed_back_image_count = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_image_count, "field 'tv_feed_back_image_count'", TextView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.mGridview, "field 'mGridview'", RecyclerView.class);
    target.navTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'navTvPageName'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // The target is dropped on the first unbind, so a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mTvFeedCount = null;
    target.mEdFeed = null;
    target.navTvBack = null;
    target.tv_content_title = null;
    target.tv_feed_back_image_count = null;
    target.mGridview = null;
    target.navTvPageName = null;
    target.btnConfirm = null;
  }
}
