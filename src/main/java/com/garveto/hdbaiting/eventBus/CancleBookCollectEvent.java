package com.garveto.hdbaiting.eventBus;

/**
 * Asks the book detail screen to remove the favourite with this id.
 */
public class CancleBookCollectEvent {
    String id;

    public CancleBookCollectEvent(String id) {
        this.id = id;
    }

    public CancleBookCollectEvent(long id) {
        this(String.valueOf(id));
    }

    public String getId() {
        return id;
    }
}
