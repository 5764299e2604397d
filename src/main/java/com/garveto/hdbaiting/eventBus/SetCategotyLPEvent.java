/*
 * Carries one public boolean, island, set by the constructor.
 */
package com.garveto.hdbaiting.eventBus;

public class SetCategotyLPEvent {

    public SetCategotyLPEvent(boolean s) {
       this.island = s;
    }

    public boolean island;
}
