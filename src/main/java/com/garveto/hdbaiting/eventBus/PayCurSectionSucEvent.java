package com.garveto.hdbaiting.eventBus;

/**
 * The section now playing was paid for; the player reloads the book.
 */
public class PayCurSectionSucEvent {
    long bookId;

    public PayCurSectionSucEvent(long bookId) {
        this.bookId = bookId;
    }

    public long getBookId() {
        return bookId;
    }
}
