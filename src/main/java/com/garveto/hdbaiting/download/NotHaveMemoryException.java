/*
 * Checked exception for too little storage, carrying the number of bytes needed. Building one
 * broadcasts its location on the NotHaveMemory_NotifiFlage key, so receivers are told even if the
 * exception is never thrown.
 */
package com.garveto.hdbaiting.download;

public class NotHaveMemoryException extends Exception {

	public static final String NotHaveMemory_NotifiFlage = "com.fendabex.frame.exception.NotHaveMemoryException";
	String Message;

	public long getMustSize() {
		return mustSize;
	}

	long mustSize;

	public NotHaveMemoryException(String message, long mustSize) {
		this(message, null, mustSize);
	}

	/**
	 * 测试 广播
	 */
	public NotHaveMemoryException(String s,
			FileSystem.FileLocal dataLocal, long mustSize) {
		Message = s;
		this.mustSize = mustSize;
		Notification.sendBroadcast(NotHaveMemory_NotifiFlage, dataLocal);
	}

	@Override
	public String getMessage() {
		return "NotHaveMemoryException " + "没有内存了" + Message;
	}

	@Override
	public StackTraceElement[] getStackTrace() {

		return super.getStackTrace();
	}

}
