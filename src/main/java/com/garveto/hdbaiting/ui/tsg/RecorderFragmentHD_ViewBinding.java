/*
 * Attaches RecorderFragmentHD's four view fields from the fragment's root view and detaches them
 * on unbind. Each lookup is required, so a layout that lacks any of these ids, or holds a view of
 * another type under one, fails the binding.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class RecorderFragmentHD_ViewBinding implements Unbinder {
  private RecorderFragmentHD target;

  public RecorderFragmentHD_ViewBinding(RecorderFragmentHD target, View source) {
    this.target = target;

    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.nav_tv_page_name = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'nav_tv_page_name'", TextView.class);
    target.recorder_xrecycler = Utils.findRequiredViewAsType(source, R.id.recorder_xrecycler, "field 'recorder_xrecycler'", XRecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecorderFragmentHD target = this.target;
    // target is cleared just below, so a second unbind throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_tv_back = null;
    target.nav_tv_page_name = null;
    target.recorder_xrecycler = null;
    target.ll = null;
  }
}
