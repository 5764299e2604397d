/*
 * Holds a single int totalTime, set at construction and read or replaced through getTotalTime and
 * setTotalTime.
 */
package com.garveto.hdbaiting.eventBus;

public class SetTimesEvent {

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    int totalTime;

    public SetTimesEvent(int totalTime) {
        this.totalTime = totalTime;
    }
}
