package com.garveto.hdbaiting.eventBus;

/**
 * Playback paused (true) or playing (false).
 */
public class IsPauseEvent {
    boolean isPause;

    public IsPauseEvent(boolean isPause) {
        this.isPause = isPause;
    }

    public boolean isPause() {
        return isPause;
    }
}
