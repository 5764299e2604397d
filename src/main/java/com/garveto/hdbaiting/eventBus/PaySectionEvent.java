package com.garveto.hdbaiting.eventBus;

/**
 * Asks a screen showing the book to pay for the section with this id (type "section").
 */
public class PaySectionEvent {
    String type;
    String id;
    String bookId;

    public PaySectionEvent(String type, String id, String bookId) {
        this.type = type;
        this.id = id;
        this.bookId = bookId;
    }

    public PaySectionEvent(String type, String id) {
        this(type, id, null);
    }

    public PaySectionEvent(String type, long id) {
        this(type, String.valueOf(id), null);
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getBookId() {
        return bookId;
    }
}
