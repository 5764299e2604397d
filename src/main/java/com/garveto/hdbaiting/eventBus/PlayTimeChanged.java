package com.garveto.hdbaiting.eventBus;

/**
 * Playback progress of the book shown.
 */
public class PlayTimeChanged {
    int progress;

    public PlayTimeChanged(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
