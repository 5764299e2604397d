package com.fendabex.frame.exception;

/**
 * The storage lacks the free space a file needs.
 */
public class NotHaveMemoryException extends Exception {

	/**
	 * @param mustSize the bytes that were asked for
	 */
	public NotHaveMemoryException(String message, long mustSize) {
		super(message + " (" + mustSize + " bytes needed)");
	}
}
