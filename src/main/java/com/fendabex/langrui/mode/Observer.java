/*
 * Callback contract for following playback state: start and end times, progress and its maximum,
 * play status, alarms, view updates and service readiness.
 */
package com.fendabex.langrui.mode;

public interface Observer {
	public final static String Observername=Observer.class.getSimpleName();
	void onMaxProgressSet(int progress);
	void begin(String obj);
	void play(boolean start);
	void onAlarmSet();
	void onStartTimeSet(int time);
	void onEndTimeSet(int time);
	void onProgressSet(int time);
	void onProgressUpdate(int progress);
	void onPlayStatusSet(int status);
	void onViewUpdateReceive();
	void onServiceReady();
}
