package com.garveto.hdbaiting.eventBus;

/**
 * A tab of the bottom menu was tapped; id is the tapped view's id.
 */
public class TabPlayerClickEvent {
    int id;

    public TabPlayerClickEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
