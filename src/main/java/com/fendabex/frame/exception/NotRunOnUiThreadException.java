package com.fendabex.frame.exception;

/**
 * Thrown by a method that must run on the UI thread. The same exception as the download package of
 * the program.
 */
public class NotRunOnUiThreadException extends com.garveto.hdbaiting.download.NotRunOnUiThreadException {

	public NotRunOnUiThreadException() {
		super();
	}
}
