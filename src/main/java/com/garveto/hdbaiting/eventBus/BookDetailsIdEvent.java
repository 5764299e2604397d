/*
 * Event object carrying a book id as a String; the constructor sets it.
 */
package com.garveto.hdbaiting.eventBus;

public class BookDetailsIdEvent {
    /**
     * Package-private; outside code uses the accessors.
     */
    String bookId;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public BookDetailsIdEvent(String bookId) {
        this.bookId = bookId;
    }
}
