/*
 * Adds a helper that binds a page into the list helper with an amount that decides whether paging
 * continues.
 */
package com.fendabex.langrui.ui;

import android.util.Log;

import com.fendabex.comlib.help.CollectionHelp;

import java.util.Collection;

public abstract class LoadListFragmentM<P> extends LoadListFragment<P> {

	protected int getAmount(boolean hasNextPage, Collection resoulist, Collection newls) {
		// For example, hasNextPage true with 5 new items gives Integer.MAX_VALUE. An empty new
		// list, or no next page, with 25 items in total gives 25.
		boolean isAppend = hasNextPage && !CollectionHelp.isEmpty(newls);
		return isAppend ? Integer.MAX_VALUE : CollectionHelp.getSize(resoulist);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void binDataAuto(Collection resoulist, Collection newls, boolean hasNextPage) {
		Log.d(getTag(), "size = " + resoulist.size());
		getListViewHelp().binDataAuto(resoulist, newls, getAmount(hasNextPage, resoulist, newls));
	}
}
