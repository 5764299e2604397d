/*
 * Its one int is stored as given and returned by getI.
 */
package com.garveto.hdbaiting.eventBus;

/**
 * The user signed in.
 */
public class LoginSuccessEvent {
    int i;

    public LoginSuccessEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
