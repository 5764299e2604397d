/*
 * Notification listener: getFlage gives the key it registers under, and onReceiver gets each
 * payload sent on that key.
 */
package com.garveto.hdbaiting.download;

public interface Receiver<T> {
	void onReceiver(T data);

	String getFlage();
}
