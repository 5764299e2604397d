/*
 * Carries one island boolean, set at construction, read through the island() method and changed by
 * setIsland.
 */
package com.garveto.hdbaiting.eventBus;

public class SetRefarralViewHEvent {

    public SetRefarralViewHEvent(boolean s) {
       this.island = s;
    }

    boolean island;

    public boolean island() {
        return island;
    }

    public void setIsland(boolean island) {
        this.island = island;
    }
}
