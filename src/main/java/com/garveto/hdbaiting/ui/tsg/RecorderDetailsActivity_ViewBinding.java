/*
 * Connects RecorderDetailsActivity's annotated view fields to the views of its layout and releases
 * them on unbind. The one-argument constructor searches the activity's decor view, so it must run
 * after the content view is set; the two-argument form searches any root it is given. Every lookup
 * is required, so a missing id or a view of the wrong type fails the whole binding. unbind may run
 * once and clears target before it nulls the fields.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.widget.GridViewNoScroll;

public class RecorderDetailsActivity_ViewBinding implements Unbinder {
  private RecorderDetailsActivity target;

  public RecorderDetailsActivity_ViewBinding(RecorderDetailsActivity target) {
    // Delegates with the window's decor view as the search root, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecorderDetailsActivity_ViewBinding(RecorderDetailsActivity target, View source) {
    this.target = target;

    // Each string names its field for the error raised when the view is missing or of the wrong
    // type; the lookups are independent of each other, so their order does not matter.
    target.mNavTvBack = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'mNavTvBack'", TextView.class);
    target.mNavTvPageName = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'mNavTvPageName'", TextView.class);
    target.mIvUserDetailsFace = Utils.findRequiredViewAsType(source, R.id.iv_user_details_face, "field 'mIvUserDetailsFace'", ImageView.class);
    target.mTvUserDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_user_details_name, "field 'mTvUserDetailsName'", TextView.class);
    target.mTvUserDetailsHonor = Utils.findRequiredViewAsType(source, R.id.tv_user_details_honor, "field 'mTvUserDetailsHonor'", TextView.class);
    target.mTvUserDetailsSummary = Utils.findRequiredViewAsType(source, R.id.tv_user_details_summary, "field 'mTvUserDetailsSummary'", TextView.class);
    target.mTvUserDetailsWorks = Utils.findRequiredViewAsType(source, R.id.tv_user_details_works, "field 'mTvUserDetailsWorks'", TextView.class);
    target.mLlUserDetailsBar = Utils.findRequiredViewAsType(source, R.id.ll_user_details_bar, "field 'mLlUserDetailsBar'", LinearLayout.class);
    target.mTvUserDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_details_info, "field 'mTvUserDetailsInfo'", TextView.class);
    target.mGvUserDetailsInfo = Utils.findRequiredViewAsType(source, R.id.gv_user_details_info, "field 'mGvUserDetailsInfo'", GridViewNoScroll.class);
    target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLlList'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", PullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    RecorderDetailsActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, and any later use of them
    // in the activity throws NullPointerException.
    target.mNavTvBack = null;
    target.mNavTvPageName = null;
    target.mIvUserDetailsFace = null;
    target.mTvUserDetailsName = null;
    target.mTvUserDetailsHonor = null;
    target.mTvUserDetailsSummary = null;
    target.mTvUserDetailsWorks = null;
    target.mLlUserDetailsBar = null;
    target.mTvUserDetailsInfo = null;
    target.mGvUserDetailsInfo = null;
    target.mLlList = null;
    target.scroll_view = null;
  }
}
