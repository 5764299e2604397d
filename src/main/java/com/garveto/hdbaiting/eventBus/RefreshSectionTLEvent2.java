package com.garveto.hdbaiting.eventBus;

/**
 * The title of the section now playing.
 */
public class RefreshSectionTLEvent2 {
    String title;

    public RefreshSectionTLEvent2(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
