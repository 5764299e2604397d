package com.garveto.hdbaiting.eventBus;

/**
 * Asks the player list to delete the bookmark with this id.
 */
public class DeleteFmMarkEvent {
    long id;

    public DeleteFmMarkEvent(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
