package com.garveto.hdbaiting.eventBus;

/**
 * Playback progress in ms, for the section images.
 */
public class IvseekEvent {
    int progress;

    public IvseekEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
