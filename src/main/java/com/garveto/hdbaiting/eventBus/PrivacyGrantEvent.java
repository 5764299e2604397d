/*
 * Carries one isAgree boolean, set at construction and read or changed through isAgree and
 * setAgree.
 */
package com.garveto.hdbaiting.eventBus;

public class PrivacyGrantEvent {
    private boolean isAgree;

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public PrivacyGrantEvent(boolean isAgree) {
        this.isAgree = isAgree;
    }
}
