/*
 * Wraps only an IPlayerService reference, with no detail objects or position. It is set at
 * construction and read or replaced through getService and setService.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.IPlayerService;

public class PlayerServiceEvent2 {
    private IPlayerService mService ;

    public IPlayerService getService() {
        return mService;
    }

    public void setService(IPlayerService mService) {
        this.mService = mService;
    }

    public PlayerServiceEvent2(IPlayerService mService) {
        this.mService = mService;
    }
}
