package com.garveto.hdbaiting.eventBus;

/**
 * A message to show: i is 1 for a long toast, 2 for a short one.
 */
public class ToastEvent {
    String s;
    int i;

    public ToastEvent(String s, int i) {
        this.s = s;
        this.i = i;
    }

    public String getS() {
        return s;
    }

    public int getI() {
        return i;
    }
}
