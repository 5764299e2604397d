package com.garveto.hdbaiting.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garveto.hdbaiting.R;

/**
 * Binds mListView to R.id.list (the list of right_listview.xml) and clears it again on unbind.
 */
public class DownloadManagerActivity_ViewBinding implements Unbinder {
  private DownloadManagerActivity target;

  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target) {
    // With no root given, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    DownloadManagerActivity target = this.target;
    // Unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
