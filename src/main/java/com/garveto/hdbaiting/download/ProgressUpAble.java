/*
 * Progress sink: the downloader gets one data object, with copy false, and passes it back on each
 * update.
 */
package com.garveto.hdbaiting.download;

public interface ProgressUpAble<T extends Object> {

	T getDataInstance(boolean copy);

	void progressUpdate(T data);

}
