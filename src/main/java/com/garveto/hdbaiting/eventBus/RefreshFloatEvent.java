/*
 * Bundles three strings fixed by the constructor and read back through their getters; nothing here
 * checks them or derives one from another.
 */
package com.garveto.hdbaiting.eventBus;

/**
 * Title, cover and section title for the floating play bar.
 */
public class RefreshFloatEvent {
    String title;
    String cover;
    /**
     * Stored as passed, null included.
     */
    String sectionTitle;

    public RefreshFloatEvent(String title, String cover, String sectionTitle) {
        this.title = title;
        this.cover = cover;
        this.sectionTitle = sectionTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }
}
