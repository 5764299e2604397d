package com.garveto.hdbaiting.eventBus;

/**
 * Asks the book detail to show the playback progress.
 */
public class ProgressEvent {
    int i;

    public ProgressEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
