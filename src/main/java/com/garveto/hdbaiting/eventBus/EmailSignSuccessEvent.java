package com.garveto.hdbaiting.eventBus;

/**
 * A sign-up or sign-in finished; the sign-up screens close.
 */
public class EmailSignSuccessEvent {
    int i;

    public EmailSignSuccessEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
