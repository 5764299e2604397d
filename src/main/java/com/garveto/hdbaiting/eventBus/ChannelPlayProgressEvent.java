package com.garveto.hdbaiting.eventBus;

/**
 * Playback in a channel list started or moved on.
 */
public class ChannelPlayProgressEvent {
    int i;

    public ChannelPlayProgressEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
