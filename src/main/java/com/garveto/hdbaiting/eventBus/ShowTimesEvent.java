/*
 * Holds a single int stopTime, set at construction and read or replaced through getStopTime and
 * setStopTime.
 */
package com.garveto.hdbaiting.eventBus;

public class ShowTimesEvent {

    public int getStopTime() {
        return stopTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    int stopTime;

    public ShowTimesEvent(int stopTime) {
        this.stopTime = stopTime;
    }
}
