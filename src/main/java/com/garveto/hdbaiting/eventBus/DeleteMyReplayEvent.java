package com.garveto.hdbaiting.eventBus;

/**
 * Asks the comment screen to delete the user's reply with this id.
 */
public class DeleteMyReplayEvent {
    String id;

    public DeleteMyReplayEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
