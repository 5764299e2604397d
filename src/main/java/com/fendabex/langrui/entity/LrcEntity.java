package com.fendabex.langrui.entity;

/**
 * One line of lyrics: the time (ms from the start) at which it is sung and its text.
 */
public class LrcEntity {

	private int lrcTime;
	private String lrcStr;

	public LrcEntity(int lrcTime, String lrcStr) {
		this.lrcTime = lrcTime;
		this.lrcStr = lrcStr;
	}

	public int getLrcTime() {
		return lrcTime;
	}

	public String getLrcStr() {
		return lrcStr;
	}
}
