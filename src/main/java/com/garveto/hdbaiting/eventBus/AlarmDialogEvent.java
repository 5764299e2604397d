package com.garveto.hdbaiting.eventBus;

/**
 * Stop timer picked in the alarm dialog: stop time in ms, 0 to switch off, -1 for the end of the section.
 */
public class AlarmDialogEvent {
    int stopTime;

    public AlarmDialogEvent(int stopTime) {
        this.stopTime = stopTime;
    }

    public int getStopTime() {
        return stopTime;
    }
}
