/*
 * Holds a single int seekPosition, set in the constructor and read or replaced through its getter
 * and setter.
 */
package com.garveto.hdbaiting.eventBus;

public class LrcseekEvent {

    public int getSeekPosition() {
        return seekPosition;
    }

    public void setSeekPosition(int seekPosition) {
        this.seekPosition = seekPosition;
    }

    int seekPosition;

    public LrcseekEvent(int seekPosition) {
        this.seekPosition = seekPosition;
    }
}
