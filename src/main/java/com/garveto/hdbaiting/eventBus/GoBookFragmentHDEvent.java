package com.garveto.hdbaiting.eventBus;

/**
 * Opens the book (or the book bundle when isBundle) with this id in the tablet layout.
 */
public class GoBookFragmentHDEvent {
    String id;
    boolean isBundle;

    public GoBookFragmentHDEvent(String id, boolean isBundle) {
        this.id = id;
        this.isBundle = isBundle;
    }

    public String getId() {
        return id;
    }

    public boolean isBundle() {
        return isBundle;
    }
}
