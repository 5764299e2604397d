package com.garveto.hdbaiting.eventBus;

/**
 * The book with this id changed (bought, paid); screens showing it reload.
 */
public class RefreshBookEvent {
    String i;

    public RefreshBookEvent(String i) {
        this.i = i;
    }

    public RefreshBookEvent(long i) {
        this(String.valueOf(i));
    }

    public String getI() {
        return i;
    }
}
