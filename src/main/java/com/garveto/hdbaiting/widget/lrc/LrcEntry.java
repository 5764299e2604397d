package com.garveto.hdbaiting.widget.lrc;

/**
 * One timed line of a lyric file: when it starts, in ms, and its text as shown, ending in a line
 * break so that the lines of a file can be shown one after another.
 */
public class LrcEntry implements Comparable<LrcEntry> {
    private final long time;
    public String text;

    public LrcEntry(long time, String text) {
        this.time = time;
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int compareTo(LrcEntry other) {
        return Long.compare(time, other.time);
    }
}
