package com.garveto.hdbaiting.eventBus;

/**
 * Asks the comment screen to like the comment with this id.
 */
public class AddComLikeEvent {
    String id;

    public AddComLikeEvent(String id) {
        this.id = id;
    }

    public AddComLikeEvent(long id) {
        this(String.valueOf(id));
    }

    public String getId() {
        return id;
    }
}
