package com.garveto.hdbaiting.eventBus;

/**
 * Asks the bookmark list to delete the bookmark with this id.
 */
public class DeleteBookMarkEvent {
    String id;

    public DeleteBookMarkEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
