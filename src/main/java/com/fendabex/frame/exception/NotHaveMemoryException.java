package com.fendabex.frame.exception;

/**
 * The storage lacks the free space a file needs.
 */
public class NotHaveMemoryException extends Exception {

	private final long mustSize;

	public NotHaveMemoryException(String message, long mustSize) {
		super(message);
		this.mustSize = mustSize;
	}

	/**
	 * The bytes that were asked for.
	 */
	public long getMustSize() {
		return mustSize;
	}
}
