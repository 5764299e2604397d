/*
 * Pairs an int newPosition with an LrcEntry. Both fields are public and are also exposed through
 * getters and setters, so direct field access and the accessors read and change the same values.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.widget.lrc.LrcEntry;

public class LrcMoveEvent {


    public int getNewPosition() {
        return newPosition;
    }

    public void setNewPosition(int newPosition) {
        this.newPosition = newPosition;
    }

    public LrcEntry getLrcEntry() {
        return lrcEntry;
    }

    public void setLrcEntry(LrcEntry lrcEntry) {
        this.lrcEntry = lrcEntry;
    }

    public int newPosition ;
    public LrcEntry lrcEntry;

    public LrcMoveEvent(int newPosition,LrcEntry lrcEntry) {
        this.newPosition = newPosition;
        this.lrcEntry = lrcEntry;
    }
}
