/*
 * Checks that a callback registered through addBaskCall while another thread runs a BackcallS
 * dispatch is left out of that dispatch and called on the next one. The test holds the BackcallS
 * monitor so the adding thread blocks, dispatches 1 meanwhile, then dispatches 2 once the add has
 * finished.
 */
package com.fendabex.frame.task;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class BackcallSTest {

	private final List<String> calls = new ArrayList<String>();

	private final Task.BackCall callback = new Task.BackCall() {
		@Override
		public void onPreExecute(Task task) {
		}

		@Override
		public void onProgresing(Task task, ProgressData pr) {
		}

		@Override
		public void onFinish(Task task, Object r) {
			calls.add("finish " + r);
		}

		@Override
		public void onCancel(Task task) {
		}
	};

	@Test
	public void callbackAddedWhileAnotherThreadDispatchesIsCalledNextTime() throws Exception {
		final BackcallS bs = new BackcallS();
		Thread adder;
		// Holding the lock stops the add at it; a dispatch here runs while the add waits.
		synchronized (bs) {
			adder = new Thread(new Runnable() {
				@Override
				public void run() {
					bs.addBaskCall(callback);
				}
			});
			adder.start();
			// Polls until the adder is BLOCKED, stopped at the monitor this thread holds, so the
			// dispatch of 1 comes before the add.
			while (adder.getState() != Thread.State.BLOCKED) {
				Thread.sleep(1);
			}
			bs.onFinish(null, 1);
		}
		adder.join();
		bs.onFinish(null, 2);
		// Only 2 is recorded, so the dispatch of 1 did not reach the late callback.
		assertEquals("[finish 2]", calls.toString());
	}
}
