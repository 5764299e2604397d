package com.garveto.hdbaiting.eventBus;

/**
 * A comment was added, liked or deleted: open comment lists reload. The id is the new like's id
 * where the poster has one.
 */
public class AddComSuccessEvent {
    int id;

    public AddComSuccessEvent(int id) {
        this.id = id;
    }

    public AddComSuccessEvent() {
    }

    public int getId() {
        return id;
    }
}
