/*
 * Connects a ChooseChannelFragment to its layout: the constructor finds the RecyclerView and the
 * collapse icon inside source, assigns the list to the fragment's field, and sends debounced icon
 * clicks to the fragment's onClick. unbind clears both references and the listener, and a second
 * call throws.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garveto.hdbaiting.R;

public class ChooseChannelFragment_ViewBinding implements Unbinder {
  private ChooseChannelFragment target;

  private View iconCollapseView;

  public ChooseChannelFragment_ViewBinding(final ChooseChannelFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_collapse, "method 'onClick'");
    iconCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseChannelFragment target = this.target;
    // The cleared target marks that the binding has already been undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops later clicks from reaching the fragment after unbinding.
    iconCollapseView.setOnClickListener(null);
    iconCollapseView = null;
  }
}
