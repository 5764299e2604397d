package com.garveto.hdbaiting.eventBus;

/**
 * Asks the lyric screen to refresh its seek bar.
 */
public class LrcSeekBarRefreshEvent {
    int i;

    public LrcSeekBarRefreshEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
