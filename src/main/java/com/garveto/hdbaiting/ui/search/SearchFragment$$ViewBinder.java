/*
 * Connects the search fragment's fields to views in its layout. bind looks up each of eight ids in
 * source through the finder, casts the view to the field's type and assigns it to the matching
 * field on target. unbind sets the same eight fields back to null, so the fragment holds no views
 * once they are gone. bind must run before the fragment touches these fields.
 */
package com.garveto.hdbaiting.ui.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error naming the quoted field when the id is absent from source.
    view = finder.findRequiredView(source, R.id.atv_search, "field 'atvSearch'");
    target.atvSearch = finder.castView(view, R.id.atv_search, "field 'atvSearch'");
    view = finder.findRequiredView(source, R.id.tv_op1, "field 'mTvOp1'");
    target.mTvOp1 = finder.castView(view, R.id.tv_op1, "field 'mTvOp1'");
    view = finder.findRequiredView(source, R.id.tv_op2, "field 'mTvOp2'");
    target.mTvOp2 = finder.castView(view, R.id.tv_op2, "field 'mTvOp2'");
    view = finder.findRequiredView(source, R.id.tv_op3, "field 'mTvOp3'");
    target.mTvOp3 = finder.castView(view, R.id.tv_op3, "field 'mTvOp3'");
    view = finder.findRequiredView(source, R.id.tv_op4, "field 'mTvOp4'");
    target.mTvOp4 = finder.castView(view, R.id.tv_op4, "field 'mTvOp4'");
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = finder.castView(view, R.id.mlistview, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.tv_player_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_player_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.ll_my_collect_expand, "field 'llMyCollectExpand'");
    target.llMyCollectExpand = finder.castView(view, R.id.ll_my_collect_expand, "field 'llMyCollectExpand'");
  }

  @Override public void unbind(T target) {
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
