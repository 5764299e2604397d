package com.garveto.hdbaiting.eventBus;

/**
 * Switches the booklist detail to the page with this number.
 */
public class BooklistDetailChangePageEvent {
    int i;

    public BooklistDetailChangePageEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
