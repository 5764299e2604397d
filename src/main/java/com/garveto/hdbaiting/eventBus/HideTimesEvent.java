package com.garveto.hdbaiting.eventBus;

/**
 * Hides the stop timer label.
 */
public class HideTimesEvent {
    int i;

    public HideTimesEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
