/*
 * Pairs a private noWifiPlay flag with a private long id behind getters and setters; the
 * constructor takes the flag first and the id second.
 */
package com.garveto.hdbaiting.eventBus;

public class NoWifiPlayEvent {
    private boolean noWifiPlay;
    private long ID;

    public boolean isNoWifiPlay() {
        return noWifiPlay;
    }

    public void setNoWifiPlay(boolean isMMinit) {
        this.noWifiPlay = isMMinit;
    }

    public long getId() {
        return ID;
    }

    public void setId(long id) {
        this.ID = id;
    }

    public NoWifiPlayEvent(boolean noPlay,long id) {
        this.ID = id;
        this.noWifiPlay = noPlay;
    }
}
