package com.garveto.hdbaiting.eventBus;

/**
 * A reply row was tapped; position is the row's.
 */
public class ClickReplayEvent {
    int position;

    public ClickReplayEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
