/*
 * ButterKnife binding for AuthorDetailsActivity: the constructors look up each annotated view by
 * its ID and assign it to the matching activity field, and unbind clears those fields again. The
 * fields stay null until a constructor has run, and only one unbind is allowed per binding.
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

public class AuthorDetailsActivity_ViewBinding implements Unbinder {
  private AuthorDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity layout can be found.
   */
  public AuthorDetailsActivity_ViewBinding(AuthorDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws an exception naming the field when an ID is missing or has
   * another view type, so a layout change fails here at bind time rather than later.
   */
  public AuthorDetailsActivity_ViewBinding(AuthorDetailsActivity target, View source) {
    this.target = target;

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
    AuthorDetailsActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views once unbound.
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
