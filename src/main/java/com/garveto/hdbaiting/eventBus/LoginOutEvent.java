/*
 * Carries only an int that the constructor stores and getI returns unchanged.
 */
package com.garveto.hdbaiting.eventBus;

/**
 * The user signed out.
 */
public class LoginOutEvent {
    int i;

    public LoginOutEvent(int i) {
        this.i = i;
    }

    public int getI() {
        return i;
    }
}
