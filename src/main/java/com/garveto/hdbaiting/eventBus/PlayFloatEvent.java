/*
 * Holds one IPlayerService reference in a public field that getService and setService also read
 * and replace, so both paths share one value.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.IPlayerService;

public class PlayFloatEvent {

    public PlayFloatEvent(IPlayerService mService) {
        this.mService = mService;
    }

    public IPlayerService getService() {
        return mService;
    }

    public void setService(IPlayerService mService) {
        this.mService = mService;
    }

    public IPlayerService mService;

}
