/*
 * Carries one public boolean, isMMinit, set by the constructor and read as a field.
 */
package com.garveto.hdbaiting.eventBus;

public class MMInitEvent {
    public boolean isMMinit;

    public MMInitEvent(boolean isMMinit) {
        this.isMMinit = isMMinit;
    }
}
