/*
 * Checked exception for download failures. Its getMessage, and so toString, puts a fixed text
 * before the given message, which is kept in its own field rather than passed to Exception.
 */
package com.garveto.hdbaiting.download;

public class FileDownloadException extends Exception {
	String Message;

	public FileDownloadException(String message) {
		this.Message = message;
	}

	@Override
	public String getMessage() {
		return "FileDownloadException 下载的时候出问题" + Message;
	}

	@Override
	public StackTraceElement[] getStackTrace() {

		return super.getStackTrace();
	}
}
