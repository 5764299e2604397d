/*
 * Stores nine views from the given root into TsgFragment fields: the tab layout, the ViewPager,
 * the ll_viewpager_content container, the rl_net_state layout, the not_net, tv_net_tips,
 * tv_net_check and not_data texts, and the category icon. Every lookup is required and typed, so a
 * missing id or a view of another class throws during construction. unbind clears all nine fields,
 * and it may be called once.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;

public class TsgFragment_ViewBinding implements Unbinder {
  private TsgFragment target;

  public TsgFragment_ViewBinding(TsgFragment target, View source) {
    this.target = target;

    target.tab_findFragment_title = Utils.findRequiredViewAsType(source, R.id.tab_findFragment_title, "field 'tab_findFragment_title'", TabLayout.class);
    target.ll_viewpager_content = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_content, "field 'll_viewpager_content'", LinearLayout.class);
    target.not_net = Utils.findRequiredViewAsType(source, R.id.not_net, "field 'not_net'", TextView.class);
    target.rl_net_state = Utils.findRequiredViewAsType(source, R.id.rl_net_state, "field 'rl_net_state'", RelativeLayout.class);
    target.tv_net_tips = Utils.findRequiredViewAsType(source, R.id.tv_net_tips, "field 'tv_net_tips'", TextView.class);
    target.tv_net_check = Utils.findRequiredViewAsType(source, R.id.tv_net_check, "field 'tv_net_check'", TextView.class);
    target.not_data = Utils.findRequiredViewAsType(source, R.id.not_data, "field 'not_data'", TextView.class);
    target.icon_category = Utils.findRequiredViewAsType(source, R.id.icon_category, "field 'icon_category'", ImageView.class);
    // The field name differs from the layout id; the pager is looked up as vp_findFragment_pager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_findFragment_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TsgFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of the nine views, so it must not touch them until they
    // are bound again.
    target.tab_findFragment_title = null;
    target.ll_viewpager_content = null;
    target.not_net = null;
    target.rl_net_state = null;
    target.tv_net_tips = null;
    target.tv_net_check = null;
    target.not_data = null;
    target.icon_category = null;
    target.mViewPager = null;
  }
}
