package com.garveto.hdbaiting.eventBus;

/**
 * A comment action: 1 cancel the like with this id, 2 like the comment with this id, 3 delete it.
 */
public class ReviewFavorEvent {
    int type;
    String id;

    public ReviewFavorEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
