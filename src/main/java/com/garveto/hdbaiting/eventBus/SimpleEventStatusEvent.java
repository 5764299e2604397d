/*
 * Wraps one SimpleEventStatus in the public field mSimpleEventStatus. The constructor sets it, and
 * getSimpleEventStatus and setSimpleEventStatus read and replace the same reference, so field
 * access and the accessors always agree.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.entity.SimpleEventStatus;

public class SimpleEventStatusEvent {
    public SimpleEventStatus getSimpleEventStatus() {
        return mSimpleEventStatus;
    }

    public void setSimpleEventStatus(SimpleEventStatus simpleEventStatus) {
        this.mSimpleEventStatus = simpleEventStatus;
    }

    public SimpleEventStatusEvent(SimpleEventStatus simpleEventStatus) {
        this.mSimpleEventStatus = simpleEventStatus;
    }

    public SimpleEventStatus mSimpleEventStatus;
}
