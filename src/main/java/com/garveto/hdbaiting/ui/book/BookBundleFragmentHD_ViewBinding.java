/*
 * Binds the fragment's view fields to the views in an inflated layout in ButterKnife's style and
 * clears them again. The constructor looks up each required view in the source view by id, checks
 * its type and writes it into the fragment's package-visible field; unbind drops the target and
 * nulls every field it set.
 */
package com.garveto.hdbaiting.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.garveto.hdbaiting.R;

public class BookBundleFragmentHD_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private BookBundleFragmentHD target;

  public BookBundleFragmentHD_ViewBinding(BookBundleFragmentHD target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing or the view has another
    // type, and the quoted field name appears in that error.
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", LinearLayout.class);
    target.book_cover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'book_cover'", ImageView.class);
    target.iv_book_status = Utils.findRequiredViewAsType(source, R.id.iv_book_status, "field 'iv_book_status'", ImageView.class);
    target.book_iv_play = Utils.findRequiredViewAsType(source, R.id.book_iv_play, "field 'book_iv_play'", ImageView.class);
    target.book_tv_play_now = Utils.findRequiredViewAsType(source, R.id.book_tv_play_now, "field 'book_tv_play_now'", TextView.class);
    target.book_tv_play_section = Utils.findRequiredViewAsType(source, R.id.book_tv_play_section, "field 'book_tv_play_section'", TextView.class);
    target.book_tv_play_time = Utils.findRequiredViewAsType(source, R.id.book_tv_play_time, "field 'book_tv_play_time'", TextView.class);
    target.play_bar = Utils.findRequiredViewAsType(source, R.id.play_bar, "field 'play_bar'", LinearLayout.class);
    target.book_buy = Utils.findRequiredViewAsType(source, R.id.book_buy, "field 'book_buy'", TextView.class);
    target.tv_price_now = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'tv_price_now'", TextView.class);
    target.tv_prices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tv_prices'", TextView.class);
    target.book_bundle_xrecycler = Utils.findRequiredViewAsType(source, R.id.book_bundle_xrecycler, "field 'book_bundle_xrecycler'", XRecyclerView.class);
    target.book_hd = Utils.findRequiredViewAsType(source, R.id.book_hd, "field 'book_hd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookBundleFragmentHD target = this.target;
    // A second unbind call fails fast instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, so any later unbind call hits the check above.
    this.target = null;

    target.tv_back = null;
    target.book_cover = null;
    target.iv_book_status = null;
    target.book_iv_play = null;
    target.book_tv_play_now = null;
    target.book_tv_play_section = null;
    target.book_tv_play_time = null;
    target.play_bar = null;
    target.book_buy = null;
    target.tv_price_now = null;
    target.tv_prices = null;
    target.book_bundle_xrecycler = null;
    target.book_hd = null;
  }
}
