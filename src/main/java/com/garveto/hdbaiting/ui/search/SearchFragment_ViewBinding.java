/*
 * Binds eight views of SearchFragment from a supplied root: the auto-complete search box, four
 * option texts, the pull-to-refresh result list, the title text and a LinearLayout. unbind nulls
 * each of them.
 */
package com.garveto.hdbaiting.ui.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // atvSearch must be an AutoCompleteTextView; a plain EditText under atv_search would fail the
    // type check.
    target.atvSearch = Utils.findRequiredViewAsType(source, R.id.atv_search, "field 'atvSearch'", AutoCompleteTextView.class);
    // Each of tv_op1 to tv_op4 must be present, as every lookup here is required.
    target.mTvOp1 = Utils.findRequiredViewAsType(source, R.id.tv_op1, "field 'mTvOp1'", TextView.class);
    target.mTvOp2 = Utils.findRequiredViewAsType(source, R.id.tv_op2, "field 'mTvOp2'", TextView.class);
    target.mTvOp3 = Utils.findRequiredViewAsType(source, R.id.tv_op3, "field 'mTvOp3'", TextView.class);
    target.mTvOp4 = Utils.findRequiredViewAsType(source, R.id.tv_op4, "field 'mTvOp4'", TextView.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", PullToRefreshListView.class);
    // tvTopTitle is found under tv_player_top_title, the same title id the list and lyrics screens
    // bind.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_player_top_title, "field 'tvTopTitle'", TextView.class);
    target.llMyCollectExpand = Utils.findRequiredViewAsType(source, R.id.ll_my_collect_expand, "field 'llMyCollectExpand'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind sees target already null and throws.
    this.target = null;

    target.atvSearch = null;
    target.mTvOp1 = null;
    target.mTvOp2 = null;
    target.mTvOp3 = null;
    target.mTvOp4 = null;
    target.mlistview = null;
    target.tvTopTitle = null;
    target.llMyCollectExpand = null;
  }
}
