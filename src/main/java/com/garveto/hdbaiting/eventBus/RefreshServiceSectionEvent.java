package com.garveto.hdbaiting.eventBus;

/**
 * The sections of the book with this id changed; the player service reloads them.
 */
public class RefreshServiceSectionEvent {
    long bookId;

    public RefreshServiceSectionEvent(long bookId) {
        this.bookId = bookId;
    }

    public long getBookId() {
        return bookId;
    }
}
