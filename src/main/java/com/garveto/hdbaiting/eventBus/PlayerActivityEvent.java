/*
 * Wraps an IPlayerService reference in a private field, given to the constructor and read or
 * replaced only through getService and setService.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.IPlayerService;

public class PlayerActivityEvent {
    public PlayerActivityEvent(IPlayerService mService) {
        this.mService = mService;
    }

    public IPlayerService getService() {
        return mService;
    }

    public void setService(IPlayerService mService) {
        this.mService = mService;
    }

    private IPlayerService mService ;
}
