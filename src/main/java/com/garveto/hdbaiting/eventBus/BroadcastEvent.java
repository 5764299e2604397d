package com.garveto.hdbaiting.eventBus;

/**
 * A message from the player service; isFinish asks the showing screen to close.
 */
public class BroadcastEvent {
    boolean isFinish;
    String message;

    public BroadcastEvent(boolean isFinish, String message) {
        this.isFinish = isFinish;
        this.message = message;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public String getMessage() {
        return message;
    }
}
