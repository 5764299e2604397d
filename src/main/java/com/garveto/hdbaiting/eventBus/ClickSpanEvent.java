package com.garveto.hdbaiting.eventBus;

/**
 * A lyric line was tapped: time is where that line starts, in ms.
 */
public class ClickSpanEvent {
    long time;

    public ClickSpanEvent(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
