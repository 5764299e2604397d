/*
 * ButterKnife binding for TmallCouponsActivity. It finds the six views by id under the given root
 * and assigns them to the activity's fields. findRequiredViewAsType fails on a view that is
 * missing or of the wrong type. unbind() nulls the same six fields and drops the target, so it can
 * be called only once.
 */
package com.garveto.hdbaiting.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class TmallCouponsActivity_ViewBinding implements Unbinder {
  private TmallCouponsActivity target;

  public TmallCouponsActivity_ViewBinding(TmallCouponsActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TmallCouponsActivity_ViewBinding(TmallCouponsActivity target, View source) {
    this.target = target;

    target.pagename = Utils.findRequiredViewAsType(source, R.id.nav_tv_page_name, "field 'pagename'", TextView.class);
    target.nav_tv_back = Utils.findRequiredViewAsType(source, R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvGoTmall = Utils.findRequiredViewAsType(source, R.id.tv_go_tmall, "field 'tvGoTmall'", TextView.class);
    target.tv_go_detail = Utils.findRequiredViewAsType(source, R.id.tv_go_detail, "field 'tv_go_detail'", TextView.class);
  }

  @Override
  public void unbind() {
    TmallCouponsActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagename = null;
    target.nav_tv_back = null;
    target.llTitle = null;
    target.tvDescription = null;
    target.tvGoTmall = null;
    target.tv_go_detail = null;
  }
}
