package com.fendabex.frame.task;

/**
 * Work that can be told to stop: the same contract as the download package's StopAble of the
 * program.
 */
public interface StopAble extends com.garveto.hdbaiting.download.StopAble {

	/**
	 * Continues until cancel() is called; cancel runs the cancel observer.
	 */
	public class StopAbleImpl extends com.garveto.hdbaiting.download.StopAble.StopAbleImpl implements StopAble {
	}
}
