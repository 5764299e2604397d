package com.garveto.hdbaiting.eventBus;

/**
 * The user declined to pay for the section the player reached.
 */
public class CanclePaySectionEvent {
    boolean cancle;

    public CanclePaySectionEvent(boolean cancle) {
        this.cancle = cancle;
    }

    public boolean isCancle() {
        return cancle;
    }
}
