package com.garveto.hdbaiting.eventBus;

/**
 * Asks the player to play: the book or radio id, its type ("section" or "episode"), the section or
 * episode id (-1 for the first) and the start position in ms.
 */
public class PlayEvent {
    int position;
    String id;
    String type;
    String subId;

    public PlayEvent(int position, String id, String type, String subId) {
        this.position = position;
        this.id = id;
        this.type = type;
        this.subId = subId;
    }

    public PlayEvent(int position, String id, String type, long subId) {
        this(position, id, type, String.valueOf(subId));
    }

    public PlayEvent(int position, long id, String type, long subId) {
        this(position, String.valueOf(id), type, String.valueOf(subId));
    }

    public PlayEvent(int position, long id, String type, String subId) {
        this(position, String.valueOf(id), type, subId);
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSubId() {
        return subId;
    }
}
