/*
 * Unchecked exception whose message starts with a fixed prefix, except in the constructor that
 * wraps another exception, which takes its message from the cause.
 */
package com.garveto.hdbaiting.download;

import android.util.AndroidRuntimeException;

public class NotRunOnUiThreadException extends AndroidRuntimeException{
	private static final long serialVersionUID = 1L;
	private static final String notRunOnUiThreadMessage = "不是运行在线程";
	public NotRunOnUiThreadException(String detailMessage) {
		super(notRunOnUiThreadMessage + detailMessage);
	}
	public NotRunOnUiThreadException() {
		super(notRunOnUiThreadMessage);
	}
	public NotRunOnUiThreadException(Exception e) {
		super(e);
	}
	public NotRunOnUiThreadException(String detailMessage,
			Throwable throwable) {
		super(notRunOnUiThreadMessage+detailMessage, throwable);
	}
}
