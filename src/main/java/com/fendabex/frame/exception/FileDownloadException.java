package com.fendabex.frame.exception;

/**
 * A download failed (the server answered with an unexpected status). The same exception as the
 * download package of the program.
 */
public class FileDownloadException extends com.garveto.hdbaiting.download.FileDownloadException {

	public FileDownloadException(String message) {
		super(message);
	}
}
