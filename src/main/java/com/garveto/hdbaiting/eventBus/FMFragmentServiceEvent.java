/*
 * Event object handing over an IPlayerService reference; the constructor stores it and the
 * accessors read or swap it.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.IPlayerService;

public class FMFragmentServiceEvent {
    public IPlayerService mService;

    public IPlayerService getService() {
        return mService;
    }

    public void setService(IPlayerService mService) {
        this.mService = mService;
    }

    public FMFragmentServiceEvent(IPlayerService mService) {
        this.mService = mService;
    }
}
