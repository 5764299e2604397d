/*
 * Looks up nine views of the book fragment's layout inside a given root view and assigns them to
 * the fragment's fields, so the fragment can use them right after binding. Each lookup uses the
 * ButterKnife helper, which needs the id to exist and the view to match the stated class, and
 * fails with a message naming the field otherwise. unbind works once: it drops the fragment
 * reference and nulls every bound field, and a second call throws IllegalStateException.
 */
package com.garveto.hdbaiting.ui.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;

public class BookFragmentHD_ViewBinding implements Unbinder {
	private BookFragmentHD target;

	/**
	 * Only a two-argument constructor exists here, so the caller must supply the inflated fragment
	 * view as source.
	 */
	public BookFragmentHD_ViewBinding(BookFragmentHD target, View source) {
		this.target = target;

		target.book_cover = Utils.findRequiredViewAsType(source,
				R.id.book_cover, "field 'book_cover'", ImageView.class);
		target.iv_book_status = Utils.findRequiredViewAsType(source,
				R.id.iv_book_status, "field 'iv_book_status'", ImageView.class);
		target.book_buy = Utils.findRequiredViewAsType(source, R.id.book_buy,
				"field 'book_buy'", TextView.class);
		target.tv_price_now = Utils.findRequiredViewAsType(source,
				R.id.tv_price_now, "field 'tv_price_now'", TextView.class);
		target.tv_prices = Utils.findRequiredViewAsType(source,
				R.id.tv_prices, "field 'tv_prices'", TextView.class);
		target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back,
				"field 'tv_back'", LinearLayout.class);
		target.book_hd = Utils.findRequiredViewAsType(source, R.id.book_hd,
				"field 'book_hd'", LinearLayout.class);
		target.book_hd_tab = Utils.findRequiredViewAsType(source,
				R.id.book_hd_tab, "field 'book_hd_tab'", TabLayout.class);
		target.book_hd_vp = Utils.findRequiredViewAsType(source,
				R.id.book_hd_vp, "field 'book_hd_vp'", ViewPager.class);
	}

	@Override
	public void unbind() {
		BookFragmentHD target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.book_cover = null;
		target.iv_book_status = null;
		target.book_buy = null;
		target.tv_price_now = null;
		target.tv_prices = null;
		target.tv_back = null;
		target.book_hd = null;
		target.book_hd_tab = null;
		target.book_hd_vp = null;
	}
}
