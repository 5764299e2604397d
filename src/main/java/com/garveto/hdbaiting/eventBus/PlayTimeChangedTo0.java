package com.garveto.hdbaiting.eventBus;

/**
 * Playback moved to another book: the shown book's progress goes back to 0.
 */
public class PlayTimeChangedTo0 {
    int progress;

    public PlayTimeChangedTo0(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
