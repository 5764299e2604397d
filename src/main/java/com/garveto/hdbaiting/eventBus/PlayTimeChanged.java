package com.garveto.hdbaiting.eventBus;

/**
 * Playback progress of the book shown, in ms.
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
