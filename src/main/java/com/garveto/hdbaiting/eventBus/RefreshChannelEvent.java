package com.garveto.hdbaiting.eventBus;

/**
 * The channel list changed; the channel tabs reload.
 */
public class RefreshChannelEvent {
    int position;

    public RefreshChannelEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
