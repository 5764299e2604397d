/*
 * Carries one isOffline boolean, set by the constructor and read or changed through isOffline and
 * setOffline.
 */
package com.garveto.hdbaiting.eventBus;

public class PadspOfflineEvent {

    boolean isOffline;

    public PadspOfflineEvent(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }
}
