/*
 * Drives an MListViewHelp through refresh and append requests and uses the calls list to check
 * which callbacks fire and in what order.
 */
package com.fendabex.comlib.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MListViewHelpTest {

	private final List<String> calls = new ArrayList<String>();

	private final MListViewHelp help = new MListViewHelp() {
		@Override
		public View getFooterLoadItem() {
			return null;
		}

		@Override
		public void onRefresh() {
			calls.add("refresh");
		}

		@Override
		public void onAppend() {
			// Records the page being requested, which is one past the current index.
			calls.add("append " + (getPage().getPageIndex() + 1));
		}

		@Override
		public void onNone() {
			calls.add("none");
		}
	};

	@Test
	public void oneRequestAtATimeAndAppendAddsThePageAfter() {
		List<String> items = new ArrayList<String>(Arrays.asList("old"));
		help.getPage().setPageSize(2);
		assertTrue(help.requestRefresh(help.getPage().getFirstPageIndex()));
		// A second request is refused while the first is still pending.
		assertFalse(help.requestRefresh(1));
		assertFalse(help.requestAppend());
		help.binDataAuto(items, Arrays.asList("a", "b"), Integer.MAX_VALUE);
		assertEquals(Arrays.asList("a", "b"), items);

		assertTrue(help.requestAppend());
		// A failed append keeps the page index at 1, so the retry asks for page 2 again.
		help.binDataFail();
		assertEquals(1, help.getPage().getPageIndex());

		assertTrue(help.requestAppend());
		help.binDataAuto(items, Arrays.asList("c"), 3);
		assertEquals(Arrays.asList("a", "b", "c"), items);
		assertEquals(2, help.getPage().getPageIndex());
		// 2 pages of 2 cover the 3 items: no page follows
		assertFalse(help.requestAppend());
		// The test expects one onNone after each finished or failed load and no callback for a
		// refused request.
		assertEquals(Arrays.asList("refresh", "none", "append 2", "none", "append 2", "none"), calls);
	}
}
