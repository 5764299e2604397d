package com.garveto.hdbaiting.eventBus;

/**
 * Asks the book detail screen to add the book to the favourites (type and id as the favourites API
 * takes them).
 */
public class AddBookCollectEvent {
    String type;
    String id;

    public AddBookCollectEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public AddBookCollectEvent(String type, long id) {
        this(type, String.valueOf(id));
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
