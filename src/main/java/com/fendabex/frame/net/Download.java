package com.fendabex.frame.net;

import com.fendabex.frame.exception.FileDownloadException;
import com.fendabex.frame.exception.NotHaveMemoryException;
import com.fendabex.frame.task.ProgressUpAble;
import com.fendabex.frame.task.StopAble;

import java.io.IOException;

/**
 * Downloads a URL into a file, reporting progress and stopping when asked.
 */
public interface Download {

	/**
	 * Downloads the bytes from start to end (0 for the end: to the end of the file), appending to
	 * the file when the server answers with a part.
	 */
	public boolean download(String url, long start, long end, String path,
			ProgressUpAble<ProgressData> cb, StopAble sa) throws FileDownloadException, IOException, NotHaveMemoryException;

	public boolean download(String url, String path,
			ProgressUpAble<ProgressData> cb, StopAble sa) throws FileDownloadException, IOException, NotHaveMemoryException;

	/**
	 * Bytes downloaded out of the total, for the URL and the file it goes to.
	 */
	public static class ProgressData {
		public int downsize;
		public int total;
		public String url;
		public String savepath;
	}
}
