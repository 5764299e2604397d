/*
 * Wraps a single boolean flag, set at construction and read through isB or replaced by setB.
 */
package com.garveto.hdbaiting.eventBus;

public class LrcFinishEvent {

    boolean b;

    public boolean isB() {
        return b;
    }

    public void setB(boolean b) {
        this.b = b;
    }

    public LrcFinishEvent(boolean b) {
        this.b = b;
    }
}
