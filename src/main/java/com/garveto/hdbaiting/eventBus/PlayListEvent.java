/*
 * Wraps one IPlayerService in a public field, mService; the constructor, getService and setService
 * all work on that same reference.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.IPlayerService;

public class PlayListEvent {

    public IPlayerService getService() {
        return mService;
    }

    public void setService(IPlayerService mService) {
        this.mService = mService;
    }

    public PlayListEvent(IPlayerService mService) {
        this.mService = mService;
    }

    public IPlayerService mService ;
}
