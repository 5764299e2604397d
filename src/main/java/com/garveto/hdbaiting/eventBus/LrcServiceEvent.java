/*
 * Carries one IPlayerService reference, given to the constructor and replaceable through
 * setService; the event keeps the reference itself.
 */
package com.garveto.hdbaiting.eventBus;

import com.garveto.hdbaiting.IPlayerService;

public class LrcServiceEvent {
    IPlayerService service;


    public IPlayerService getService() {
        return service;
    }

    public void setService(IPlayerService service) {
        this.service = service;
    }

    public LrcServiceEvent(IPlayerService service) {
        this.service = service;
    }
}
