/*
 * Binds the book details activity's back label, page-name label, tab strip and pager from a view
 * tree to the activity's fields, and clears those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the source, so the activity's content must already
 * be set. Each lookup fails if its view id is missing or the view is of another type.
 */
package com.garveto.hdbaiting.ui.book;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garveto.hdbaiting.R;

public class BookDetailsActivity_ViewBinding implements Unbinder {
	private BookDetailsActivity target;

	public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
		this(target, target.getWindow()
				.getDecorView());
	}

	public BookDetailsActivity_ViewBinding(BookDetailsActivity target,
	                                       View source) {
		this.target = target;

		target.nav_tv_back = Utils.findRequiredViewAsType(source,
				R.id.nav_tv_back, "field 'nav_tv_back'", TextView.class);
		target.nav_tv_page_name = Utils.findRequiredViewAsType(source,
				R.id.nav_tv_page_name, "field 'nav_tv_page_name'",
				TextView.class);
		target.book_tab = Utils.findRequiredViewAsType(source, R.id.book_tab,
				"field 'book_tab'", TabLayout.class);
		target.book_vp = Utils.findRequiredViewAsType(source, R.id.book_vp,
				"field 'book_vp'", ViewPager.class);
	}

	@Override
	public void unbind() {
		BookDetailsActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw instead of running again.
		this.target = null;

		target.nav_tv_back = null;
		target.nav_tv_page_name = null;
		target.book_tab = null;
		target.book_vp = null;
	}
}
