package com.garveto.hdbaiting.eventBus;

/**
 * Asks the comment screen to take back the like with this id.
 */
public class CancelComLikeEvent {
    String id;

    public CancelComLikeEvent(String id) {
        this.id = id;
    }

    public CancelComLikeEvent(long id) {
        this(String.valueOf(id));
    }

    public String getId() {
        return id;
    }
}
