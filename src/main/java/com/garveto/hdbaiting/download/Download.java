/*
 * Contract for fetching a URL, whole or between start and end, to a path while reporting progress
 * through ProgressData and checking a StopAble. Callers turn downsize over total into a
 * percentage.
 */
package com.garveto.hdbaiting.download;

import java.io.IOException;

public interface Download {
	public boolean download(String url, long start, long end, String path,
			ProgressUpAble<ProgressData> cb, StopAble sa) throws FileDownloadException, IOException, NotHaveMemoryException;

	public boolean download(String url,  String path,
			ProgressUpAble<ProgressData> cb, StopAble sa) throws FileDownloadException, IOException, NotHaveMemoryException;

	public static class ProgressData{
		public int downsize;
		public int total;
		public String url;
		public String savepath;
	}
}
