package com.garveto.hdbaiting.eventBus;

/**
 * Asks the comment screen to delete the user's comment with this id.
 */
public class DeleteMyCommentEvent {
    String id;

    public DeleteMyCommentEvent(String id) {
        this.id = id;
    }

    public DeleteMyCommentEvent(long id) {
        this(String.valueOf(id));
    }

    public String getId() {
        return id;
    }
}
