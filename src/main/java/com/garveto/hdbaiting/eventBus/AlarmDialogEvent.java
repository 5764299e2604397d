package com.garveto.hdbaiting.eventBus;

/**
 * Stop timer picked in the alarm dialog: minutes until playback stops, 0 to switch the timer off,
 * -1 to stop at the end of the section.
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
