/*
 * Counterpart to Observer: observers are attached and detached together with a tag string, and
 * each notify method matches one Observer callback by name, such as notifyRequestViewUpdate with
 * onViewUpdateReceive and notifyPlay with play.
 */
package com.fendabex.langrui.mode;

public interface Subject {
	void attach(Observer o,String tag);
	void detach(Observer o,String tag);
	void notifyAlarmSet();
	public void notifyStartTimeSet(int startTime);
	public void notifyEndTimeSet(int endTime);
	public void notifyProgressSet(int Progress);
	public void notifyProgressUpdate(int progress);
	public void notifyPlayStatusSet(int status);
	public void notifyRequestViewUpdate();
	public void notifyPlay(boolean start);
	public void notifyBegin(String obj);
	public void notifyMaxProgressSet(int obj);
	public void notifyServiceReady();
}
