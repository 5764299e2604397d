package com.garveto.hdbaiting.eventBus;

/**
 * Switches the book detail to a tab: 1 catalogue, 2 comments.
 */
public class ChangePageEvent {
    int i;

    public ChangePageEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
