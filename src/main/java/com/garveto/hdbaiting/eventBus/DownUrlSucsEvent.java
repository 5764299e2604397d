package com.garveto.hdbaiting.eventBus;

/**
 * A lyric file was downloaded to this path.
 */
public class DownUrlSucsEvent {
    String path;

    public DownUrlSucsEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
