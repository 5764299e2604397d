/*
 * Event carrying one start flag; the constructor sets it and isStart reads it.
 */
package com.garveto.hdbaiting.eventBus;

public class CircleAnimationEvent {
    boolean isStart;

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public CircleAnimationEvent(boolean isStart) {
        this.isStart = isStart;
    }
}
